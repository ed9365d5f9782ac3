/**
 * Scrollable screen showing a payment image built from the start-screen strings, with another
 * title before the start screen has started. The Yes and No labels are localized by the fourth
 * string. refresh rebuilds the image for a new size and measures the window without the footer
 * image. Unlike the base class, it adds no extra steps. The right soft key returns to the main
 * menu with option 1 selected.
 */
public class BuyScreen extends ScrollableScreen {

	public BuyScreen(GameCanvas display) {
		super("GET ME NOW!", ActivationImages.getInstance().createPaymentImage(display.getStartScreen().getStrings()), display);
		
		if (!display.getStartScreen().isStarted()) {
			setTitle("LIKED THE TRIAL?");
		}
		
		setComponents(createCommands());
	}
	
	public void refresh() {
		super.refresh();
		
      setScrollImage(ActivationImages.getInstance().createPaymentImage(display.getStartScreen().getStrings()));
      windowHeight = display.screenHeight-footerImage.getHeight()-layout.getInfoHeight();
      scrollSteps = scrollImage.getHeight()-windowHeight <= 0 ? 0 : layout.tileCount(scrollImage.getHeight()-windowHeight, 20);
      textHeight = scrollImage.getHeight();
	}

	public void onRightSoftKey() {
      display.showScreen(0);
      display.onOption(1);
	}
	
	private Command[] createCommands() {
		return new Command[] {
				new BuyCommand(this, Labels.yesLabel(getStartScreen().getStrings()[3]), 0),
				new LaterCommand(this, Labels.noLabel(getStartScreen().getStrings()[3]), 1)
		};
	}
}
