/*
 * Checks that the countdown end replaces the running game with the buy screen on the canvas, and
 * that elapsed seconds add up and survive a reload of the usage record.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/** The trial countdown and the seconds it records; runs in a JVM of its own (Surefire reuseForks=false). */
public class CountdownTest {
	@Test
	public void countdownEndShowsBuyAndElapsedSecondsAreKept() throws Exception {
		StartScreen m = Harness.launch();
		Harness.keys(m, -2, -5);
		assertTrue(Harness.screen(m) instanceof AboutScreen);
		// Puts the game on screen so that the countdown end has something to replace.
		Harness.onEventThread(m, () -> javax.microedition.lcdui.Display.getDisplay(m).setCurrent(new Application()));
		assertTrue(Harness.current(m) instanceof Application);

		new CountdownTimer(m).start();
		// Polls at most 100 times, 50 ms apart: five seconds.
		for (int i = 0; i < 100 && !(Harness.current(m) instanceof GameCanvas && Harness.screen(m) instanceof BuyScreen); i++) {
			Thread.sleep(50);
		}
		assertTrue(Harness.screen(m) instanceof BuyScreen);
		assertSame(Harness.canvas(m), Harness.current(m));

		int before = SoundManager.getInstance().getElapsedSeconds();
		// 12 and then 3 seconds accumulate rather than replace each other.
		SoundManager.getInstance().recordElapsed(12);
		SoundManager.getInstance().recordElapsed(3);
		assertEquals(before + 15, SoundManager.getInstance().getElapsedSeconds());
		Harness.reloadUsage();
		assertEquals(before + 15, SoundManager.getInstance().getElapsedSeconds());
	}
}
