/*
 * Shows the message for a failed activation SMS as wrapped, centered text. Both the Back command
 * and the right soft key return to the main menu with option 1 selected.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ActivationErrorScreen extends BaseScreen {

	public ActivationErrorScreen(GameCanvas display) {
		super("ACTIVATION ERROR", display);
		setComponents(createCommands());
	}

	public void paintExtras(Graphics g) {
		Font f = ActivationImages.smallFont;
		g.setFont(f);
		
		StringBuffer text = new StringBuffer();
      text.append("Message couldn't be sent. Make sure messaging permissions are allowed for this app.");
		String[] lines = layout.wrapText(text.toString(), f, display.screenWidth - layout.getMediumGap());
		
		for (int i=0; i < lines.length; i++) {
			// Lines start a quarter of the way down and are spaced by font height plus line
			// spacing: with height 320, font 14 and spacing 2, line i sits at y 80 + 16i.
			g.drawString(lines[i], display.screenWidth/2, display.screenHeight/4+i*(f.getHeight() + layout.getLineSpacing()), Graphics.HCENTER | Graphics.TOP);
		}
	}

	public void moveFocus(boolean up) { }

	public void onRightSoftKey() {
      display.showScreen(0);
      display.onOption(1);
	}

	private Command[] createCommands() {
		return new Command[] {
				new BackCommand(this, "Back", 1),
		};
	}
}
