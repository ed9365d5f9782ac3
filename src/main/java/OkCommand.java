class OkCommand extends Command {
	private final CongratulationsScreen screen;

	OkCommand(CongratulationsScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}

	public void activate() {
		screen.display.getStartScreen().start();
	}
}
