/**
 * Back command of the about screen: reopens the main menu, screen 0, with option 2, About,
 * selected.
 */
class AboutBackCommand extends Command {
	private final AboutScreen screen;

	AboutBackCommand(AboutScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}

	public void activate() {
      screen.display.showScreen(0);
      screen.display.onOption(2);
	}
}
