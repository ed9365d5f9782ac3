class Option2Command extends Command {
	private final AboutScreen screen;

	Option2Command(AboutScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}

	public void activate() {
      screen.display.showScreen(0);
      screen.display.onOption(2);
	}
}
