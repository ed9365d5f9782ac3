/*
 * Checks that the menu opens on Buy with Try hidden, by sampling each button's colour.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
	@Test
	public void menuComesUpWithBuySelectedAndNoTry() throws Exception {
		StartScreen m = Harness.launch();
		assertTrue(Harness.screen(m) instanceof MainMenu);
		assertEquals(1, Harness.selected(m));
		// Buy, About and Try must each show a different colour: selected, unselected and not
		// drawn.
		int tryShown = Harness.pixelAt(m, Harness.menuButton(m, 0));
		int buyShown = Harness.pixelAt(m, Harness.menuButton(m, 1));
		int aboutShown = Harness.pixelAt(m, Harness.menuButton(m, 2));
		assertNotEquals("BUY is drawn selected", aboutShown, buyShown);
		assertNotEquals("TRY is not drawn", aboutShown, tryShown);
		assertNotEquals("TRY is not drawn", buyShown, tryShown);
	}
}
