class LaterCommand extends Command {
	private final BuyScreen screen;

	LaterCommand(BuyScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}

	public void activate() {
      screen.display.showScreen(0);
      screen.display.onOption(1);
	}
}
