/*
 * Checks one paid purchase end to end: the SMS goes to the descriptor's number with the keyword
 * first, the activation is stored, and later starts go straight to the game without counting.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** Buying with the SMS service switched to deliver; runs in a JVM of its own (Surefire reuseForks=false). */
public class PurchaseTest {
	static final int FIRE = -5;

	@Test
	public void buyYesDeliveredActivatesAndTheGameStartsAtOnceAfterwards() throws Exception {
		// Switched before launch so that the purchase SMS is delivered.
		org.microemu.cldc.sms.Connection.deliver(true);
		StartScreen m = Harness.launch();
		GameCanvas canvas = Harness.canvas(m);
		// Part of the expected text depends on touch support and the canvas size.
		String ranks = "q" + (canvas.hasPointerEvents() ? "ts" : "nts") + "q9q" + canvas.getWidth() + "x" + canvas.getHeight();
		Harness.keys(m, FIRE, FIRE);

		assertEquals(m.getStrings()[1], org.microemu.cldc.sms.Connection.getLastAddress());
		assertEquals(m.getStrings()[0] + " 0" + ranks + "qsofqofex0q0q0", org.microemu.cldc.sms.Connection.getLastText());
		assertTrue(Harness.screen(m) instanceof CongratulationsScreen);
		Harness.reloadUsage();
		assertTrue(SoundManager.getInstance().isPurchased());

		Harness.keys(m, FIRE);
		assertTrue(Harness.current(m) instanceof Application);
		assertEquals(0, m.getStartsUsed());

		// With the canvas shown again, init must go straight to the game and count no start.
		Harness.onEventThread(m, () -> javax.microedition.lcdui.Display.getDisplay(m).setCurrent(canvas));
		m.init();
		assertTrue(Harness.current(m) instanceof Application);
		assertEquals(0, m.getStartsUsed());
	}
}
