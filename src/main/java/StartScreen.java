/*
 * Runs the trial front before the game. startApp starts a StartupTask thread once. For a purchased
 * copy, init starts the game at once; otherwise it picks the canvas's first screen from the
 * descriptor and the SIM's message centre. start counts a start and runs the countdown only for
 * unpurchased copies, and onCountdownEnd brings the canvas back on screen 1.
 */
import javax.microedition.lcdui.Display;

/**
 * The MIDlet the descriptor names: the trial and activation front that runs before the game.
 */
public class StartScreen extends MainMidlet {
	// Descriptor attributes read into strings, in this order: keyword, number, price, country.
	private static final String[] ATTRIBUTES = {"Payment-Keyword", "Payment-Number", "Payment-Price", "Payment-Country"};

	private final String[] strings = new String[ATTRIBUTES.length];
	private final LicenceChecker licence = LicenceChecker.getInstance();
	private boolean initialized = false;
	private GameCanvas canvas;

	public void startApp() {
		if (!initialized) {
			initialized = true;
			new Thread(new StartupTask(this)).start();
		}
	}

	public void init() {
		if (SoundManager.getInstance().isPurchased()) {
			start();
			return;
		}
		// 0 is the menu; 5 follows any missing attribute, and 4 follows a missing message-centre
		// number, which is checked only when all attributes are present.
		int screen = 0;
		for (int i = 0; i < ATTRIBUTES.length; i++) {
			strings[i] = getAppProperty(ATTRIBUTES[i]);
			if (strings[i] == null) {
				screen = 5;
			}
		}
		if (screen == 0 && new SmscConfig(System.getProperty("wireless.messaging.sms.smsc")).getNumber() == null) {
			screen = 4;
		}
		canvas = new GameCanvas(this, screen);
		Display.getDisplay(this).setCurrent(canvas);
	}

	public String[] getStrings() {
		return strings;
	}

	public boolean isLicensed() {
		// A limit of 0 means no limit; with a starts limit of 5, this turns false once 5 starts
		// are recorded.
		return licence.isLicensed()
				&& (getStartsLimit() == 0 || getStartsUsed() < getStartsLimit())
				&& (getTimeLimit() == 0 || getTimeUsed() < getTimeLimit());
	}

	public int getStartsLimit() {
		return licence.getStartsLimit();
	}

	public int getTimeLimit() {
		return licence.getTimeLimit();
	}

	public int getStartsUsed() {
		return SoundManager.getInstance().getScore();
	}

	public int getTimeUsed() {
		return SoundManager.getInstance().getElapsedSeconds();
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (!SoundManager.getInstance().isPurchased()) {
			SoundManager.getInstance().recordStart();
			if (getTimeLimit() != 0) {
				new CountdownTimer(this).start();
			}
		}
		// A second start re-shows the game's canvas instead of running MainMidlet's startup again.
		if (started) {
			Display.getDisplay(this).setCurrent(app);
		} else {
			super.startApp();
		}
	}

	public long getEndTime() {
		return getTimeLimit();
	}

	public void onCountdownEnd() {
		canvas.showScreen(1);
		Display.getDisplay(this).setCurrent(canvas);
	}

	public void onActivated() {
		SoundManager.getInstance().save();
	}
}
