/**
 * Scrollable ABOUT screen that shows the full-version image made from the payment strings; its
 * Back command and its right soft key both reopen the menu with About selected.
 */
public class AboutScreen extends ScrollableScreen {

	public AboutScreen(GameCanvas display) {
		super("ABOUT", ActivationImages.getInstance().createFullVersionImage(display.getStartScreen().getStrings()), display);
		setComponents(createCommands());
	}

	public void onRightSoftKey() {
      display.showScreen(0);
      display.onOption(2);
	}

	private Command[] createCommands() {
		return new Command[] {
				new AboutBackCommand(this, "Back", 1),
		};
	}
}
