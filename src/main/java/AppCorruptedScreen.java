/*
 * Shows a reinstall message as wrapped, centered text. Both the OK command and the right soft key
 * call notifyDestroyed on the start screen.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class AppCorruptedScreen extends BaseScreen {

	public AppCorruptedScreen(GameCanvas display) {
		super("APP CORRUPTED", display);
      setComponents(createCommands());
	}

	public void paintExtras(Graphics g) {
		Font f = ActivationImages.smallFont;
		g.setFont(f);
		
		String text = "Some files are missing in the archive. Please re-install the application and try again.";

		// Each line is centered at half the screen width, so the wrap width leaves at most half a
		// medium gap free on each side.
		String[] lines = layout.wrapText(text, f, display.screenWidth - layout.getMediumGap());
		
		for (int i=0; i < lines.length; i++) {
			g.drawString(lines[i], display.screenWidth/2, display.screenHeight/4+i*(f.getHeight() + layout.getLineSpacing()), Graphics.HCENTER | Graphics.TOP);
		}
	}

	public void moveFocus(boolean up) { }

	public void onRightSoftKey() {
      display.getStartScreen().notifyDestroyed();
   }
   
	private Command[] createCommands() {
		return new Command[] {
				new ExitCommand(this, "OK", 0),
		};
	}
}
