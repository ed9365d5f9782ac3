/*
 * Shows an activation success message and an "Enjoy!" line below it. Its only command, Ok,
 * restarts the start screen.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CongratulationsScreen extends BaseScreen {

	public CongratulationsScreen(GameCanvas display) {
		super("CONGRATULATIONS!", display);
		setComponents(createCommands());
	}

	public void paintExtras(Graphics g) {
		Font f = ActivationImages.smallFont;
		g.setFont(f);
		
		StringBuffer text = new StringBuffer();
		text.append("Full version of ");
		text.append("Train Tycoon");
		text.append(" was activated.");
		String[] lines = layout.wrapText(text.toString(), f, display.screenWidth - layout.getMediumGap());
		
		for (int i=0; i < lines.length; i++) {
			g.drawString(lines[i], display.screenWidth/2, display.screenHeight/4+i*(f.getHeight() + layout.getLineSpacing()), Graphics.HCENTER | Graphics.TOP);
		}
		// At size class 0, "Enjoy!" takes the line right after the text. Otherwise one blank line
		// is left: with 3 wrapped lines it goes at index 3 or index 4.
		int enjoyPosition = layout.getSizeClass() == 0 ? lines.length : lines.length + 1;
		g.drawString("Enjoy!", display.screenWidth/2, display.screenHeight/4+enjoyPosition*(f.getHeight() + layout.getLineSpacing()), Graphics.HCENTER | Graphics.TOP);
	}

	public void moveFocus(boolean up) {
	}

	public void onRightSoftKey() {
	}

	private Command[] createCommands() {
		return new Command[] {
				new OkCommand(this, "Ok", 0),
		};
	}
}
