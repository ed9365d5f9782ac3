/**
 * Builds a ScoreRecord from the theme's distribution id and date value, the first start-screen
 * string, the screen size, pointer support, a fixed category and the sound manager's score and
 * elapsed seconds. Its text is sent by SMS to the second start-screen string. On success it marks
 * the purchase, notifies the start screen and shows screen 3; otherwise it shows screen 6.
 */
class BuyCommand extends Command {
	private final BuyScreen screen;

	BuyCommand(BuyScreen screen, String label, int type) {
		super(label, type);
		this.screen = screen;
	}

	public void activate() {
		boolean sent;
      ScoreRecord score = new ScoreRecord();
      score.setId(screen.theme.getDistributionId());
      score.setName(screen.getStartScreen().getStrings()[0]);
      score.setLevel(screen.theme.getDateToOnline());
      score.setAscending(true);
      score.setCount(GameCanvas.screenHeight);
      score.setRank(GameCanvas.screenWidth);
      score.setTimeSensitive(screen.display.hasPointerEvents());
      // Fixed category code.
      score.setCategory("9");
      score.setScore(screen.sound.getScore());
      score.setTotal(screen.sound.getElapsedSeconds());
      System.out.println(score);
      
      sent = SmsSender.sendSms(screen.getStartScreen().getStrings()[1], score.toString());

      if (sent) {
         screen.sound.setPurchased(true);
         screen.getStartScreen().onActivated();
         screen.display.showScreen(3);
      } else {
         screen.display.showScreen(6);
      }
      
	}
}
