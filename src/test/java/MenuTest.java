/*
 * Drives the menu of a freshly launched MIDlet through key codes, touches and direct calls, then
 * checks the screen shown, the selected entry and the MIDlet's state. The entries are 0 Try, 1
 * Buy, 2 About and 3 Quit, and the menu opens on Buy. The resize test changes the emulated display
 * and checks that the canvas size, the cached background and the rendered image follow.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.Rectangle;
import org.microemu.device.j2se.J2SEDeviceDisplay;

/** The jobs a user reaches from the menu, each through a freshly started MIDlet. */
public class MenuTest {
	static final int UP = -1, DOWN = -2, FIRE = -5, RIGHT_SOFT = -7;

	StartScreen m;

	@Before
	public void start() throws Exception {
		m = Harness.launch();
	}

	Widget command(int i) throws Exception {
		return Harness.screen(m).components[i];
	}

	@Test
	public void keysWrapRoundBuyAboutQuitAndTouchOnTryDoesNothing() throws Exception {
		int[] moves = {DOWN, DOWN, DOWN, UP, UP};
		// Starting on Buy (1), down goes to 2, 3 and then wraps to 1, skipping Try; up goes to 3,
		// then 2.
		int[] expected = {2, 3, 1, 3, 2};
		for (int i = 0; i < moves.length; i++) {
			Harness.keys(m, moves[i]);
			assertEquals("after move " + i, expected[i], Harness.selected(m));
		}
		BaseScreen menu = Harness.screen(m);
		// A touch on Try leaves the same screen, keeps About selected and does not start the game.
		Harness.touch(m, Harness.menuButton(m, 0));
		assertSame(menu, Harness.screen(m));
		assertEquals(2, Harness.selected(m));
		assertFalse(m.isStarted());
	}

	@Test
	public void tryDoesNothingWithoutTheLicence() throws Exception {
		int starts = m.getStartsUsed();
		Widget tryItem = Harness.menuButton(m, 0);
		// Called directly on the event thread, Try without a licence counts no start and leaves
		// the canvas shown.
		Harness.onEventThread(m, () -> tryItem.activate());
		assertEquals(starts, m.getStartsUsed());
		assertFalse(m.isStarted());
		assertSame(Harness.canvas(m), Harness.current(m));
	}

	@Test
	public void buyShowsTheCountrysTermsAndScrolls() throws Exception {
		Harness.keys(m, FIRE);
		BuyScreen buy = (BuyScreen) Harness.screen(m);
		assertEquals("LIKED THE TRIAL?", buy.title);
		// The scroll image must be as tall as the UK payment image built from the same strings.
		Image uk = buy.layout.createUkPaymentImage(m.getStrings());
		assertEquals(uk.getHeight(), buy.getScrollImage().getHeight());
		Harness.keys(m, DOWN, DOWN);
		assertEquals(2, buy.getScrollStep());
		Harness.keys(m, UP);
		assertEquals(1, buy.getScrollStep());
	}

	@Test
	public void buyYesUndeliveredShowsActivationErrorAndBackSelectsBuy() throws Exception {
		// Buy, then Yes: the SMS service refuses to send, so an activation error shows and nothing
		// is marked purchased.
		Harness.keys(m, FIRE, FIRE);
		assertTrue(Harness.screen(m) instanceof ActivationErrorScreen);
		assertFalse(SoundManager.getInstance().isPurchased());
		Harness.keys(m, RIGHT_SOFT);
		assertTrue(Harness.screen(m) instanceof MainMenu);
		assertEquals(1, Harness.selected(m));
	}

	@Test
	public void buyNoAndRightSoftKeyReturnToBuy() throws Exception {
		Harness.keys(m, FIRE);
		// Touching No, and then the right soft key on a reopened buy screen, both bring back the
		// menu on Buy.
		Harness.touch(m, command(1));
		assertTrue(Harness.screen(m) instanceof MainMenu);
		assertEquals(1, Harness.selected(m));
		Harness.keys(m, FIRE, RIGHT_SOFT);
		assertTrue(Harness.screen(m) instanceof MainMenu);
		assertEquals(1, Harness.selected(m));
	}

	@Test
	public void aboutShowsFullVersionTermsAndBackSelectsAbout() throws Exception {
		Harness.keys(m, DOWN, FIRE);
		AboutScreen about = (AboutScreen) Harness.screen(m);
		assertEquals("ABOUT", about.title);
		assertSamePixels(about.layout.createFullVersionImage(m.getStrings()), about.getScrollImage());
		Harness.touch(m, command(0));
		assertTrue(Harness.screen(m) instanceof MainMenu);
		assertEquals(2, Harness.selected(m));
	}

	@Test
	public void quitDestroysTheMidlet() throws Exception {
		Harness.keys(m, DOWN, DOWN, FIRE);
		assertTrue(Harness.destroyed(m));
	}

	@Test
	public void resizeRebuildsMenuAndBuyScreen() throws Exception {
		J2SEDeviceDisplay display = (J2SEDeviceDisplay) DeviceFactory.getDevice().getDeviceDisplay();
		Rectangle old = display.getDisplayRectangle();
		try {
			resize(display, 240, 320);
			// The buy screen opened between the resizes must rebuild too, including for a change
			// of height alone.
			Harness.keys(m, FIRE);
			// A change of height alone
			resize(display, 240, 400);
			resize(display, old.width, old.height);
		} finally {
			// Restores the emulated display even when an assertion fails, so later tests see the
			// old size.
			display.setDisplayRectangle(old);
		}
	}

	private void resize(J2SEDeviceDisplay display, int width, int height) throws Exception {
		// Captured first so that the assertion below can show the resize made a new background.
		Image background = ImageCache.getInstance().getBackground();
		display.setDisplayRectangle(new Rectangle(0, 0, width, height));
		Harness.onEventThread(m, () -> MIDletBridge.getMIDletAccess(m).getDisplayAccess().sizeChanged());
		assertEquals(width, GameCanvas.screenWidth);
		assertEquals(height, GameCanvas.screenHeight);
		assertNotSame(background, ImageCache.getInstance().getBackground());
		Image shown = Harness.screen(m).render();
		assertEquals(width, shown.getWidth());
		assertEquals(height, shown.getHeight());
	}

	static void assertSamePixels(Image expected, Image actual) {
		assertEquals(expected.getWidth(), actual.getWidth());
		assertEquals(expected.getHeight(), actual.getHeight());
		int[] a = new int[expected.getWidth() * expected.getHeight()];
		int[] b = new int[a.length];
		expected.getRGB(a, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
		actual.getRGB(b, 0, actual.getWidth(), 0, 0, actual.getWidth(), actual.getHeight());
		assertArrayEquals(a, b);
	}
}
