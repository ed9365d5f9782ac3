/**
 * OK button for the corrupted-app screen: it calls notifyDestroyed on the start screen.
 */
class ExitCommand extends Command {
	private final AppCorruptedScreen screen;

	ExitCommand(AppCorruptedScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}
	
	public void activate() {
      screen.display.getStartScreen().notifyDestroyed();
	}
}
