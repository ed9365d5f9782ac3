/*
 * Hosts one screen at a time, builds screens by number and routes paint, key and pointer events to
 * the current one. The static screen size and pointer flag set here are read by widgets, commands
 * and the image cache. Switching screens drops the old screen and runs a collection before the new
 * one is built. A size change releases the cached images and refreshes the current screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends Canvas {
   public static int screenWidth;
   public static int screenHeight;
   public static boolean pointerEvents;

	private StartScreen startScreen;
	private BaseScreen currentScreen;
	private ActivationImages theme;
	
	// Pointer event handling
	private int lastPointerY = -1;

	public GameCanvas(StartScreen app, int screen) {
		super();
      setFullScreenMode(true);
		startScreen = app;
      // These statics are set before setInitialScreen because screen and widget constructors read
      // them.
      screenWidth = getWidth();
      screenHeight = getHeight();
      pointerEvents = hasPointerEvents();
      theme = ActivationImages.getInstance();
		setInitialScreen(screen);
	}
	
	private void setInitialScreen(int screen) {
		currentScreen = createScreen(screen);
	}

	
	protected void paint(Graphics g) {
		g.drawImage(currentScreen.render(), 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	private void repaintIfNeeded() {
		if (currentScreen != null) repaint();
	}

	protected void sizeChanged(int width, int height) {
		if (screenWidth != width || screenHeight != height) {
			screenWidth = getWidth();
			screenHeight = getHeight();

			theme.setSize(screenWidth, screenHeight);
			// Cached buttons and icons were built for the old size, so they are dropped and
			// rebuilt on the next request.
			ImageCache.getInstance().releaseImages();
			currentScreen.refresh();
			repaintIfNeeded();
		}
	}
	
	public void showScreen(int screen) {
		clearScreen();
		currentScreen = createScreen(screen);
		if (currentScreen instanceof MainMenu && !startScreen.isStarted()) {
			((MainMenu)currentScreen).ensureSelection();
		}
		repaintIfNeeded();
	}
	

	public void keyPressed(int k) {
		// Device-specific key codes.
		switch (k) {
		// The codes are grouped by action: the first pair moves focus down, the second up, the
		// third triggers the right soft key, and the last four activate the first ready component.
		case -31:
		case -2:
			currentScreen.moveFocus(false);
			break;
		case -30:
		case -1:
			currentScreen.moveFocus(true);
			break;
		case -22:
		case -7:
			currentScreen.onRightSoftKey();
			break;
		case -21:
		case -10:
		case -6:
		case -5:
			currentScreen.activateFirstReady();
			break;
      default:
         break;
		}
		repaintIfNeeded();
	}

	protected void pointerReleased(int x, int y) {
		lastPointerY = -1;
		if (currentScreen != null) {
			currentScreen.handlePointer(x, y, this);
		}
		repaintIfNeeded();
	}

	protected void pointerDragged(int x, int y) {
		if (currentScreen instanceof ScrollableScreen) {
			((ScrollableScreen)currentScreen).scrollByPixels(lastPointerY-y);
			lastPointerY = y;
			repaintIfNeeded();
		}
	}

	protected void pointerPressed(int x, int y) {
		lastPointerY = y;
	}
	
	public StartScreen getStartScreen() {
		return startScreen;
	}

	private BaseScreen createScreen(int screen) {
		switch (screen) {
		case 0:
			return new MainMenu("Train Tycoon", this);
		case 1:
			return new BuyScreen(this);
		case 2:
			return new AboutScreen(this);
		case 3:
			return new CongratulationsScreen(this);
		case 4:
			return new NoSimScreen(this);
		case 5:
			return new AppCorruptedScreen(this);
		case 6:
			return new ActivationErrorScreen(this);
		default:
			return new MainMenu("Train Tycoon", this);
		}
	}
	
	public void clearScreen() {
		currentScreen = null;
		
		System.gc();
		Thread.yield();
	}
	
	public void restart() {
		clearScreen();
		startScreen.start();
	}

   /**
    * Only acts on the main menu, so callers run showScreen(0) first.
    */
   public void onOption(int option) {
		if (currentScreen instanceof MainMenu) {
         ((MainMenu)currentScreen).setSelected(option);
		}
   }
}
