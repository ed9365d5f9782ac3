/*
 * Tests the rules under the screens: size classes, text wrapping, tile counts, payment image
 * heights per country, string splitting, yes/no labels and message-centre rewriting. The MIDlet is
 * launched once so that fonts, images and descriptor strings exist.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, run inside MicroEmulator for the MIDP fonts and images. */
public class RulesTest {
	static ActivationImages layout;
	static String[] strings;

	@BeforeClass
	public static void start() throws Exception {
		strings = Harness.launch().getStrings();
		layout = ActivationImages.getInstance();
	}

	@Test
	public void layoutSizeClassesWrapTextAndTileCount() {
		// Each row is width, height and expected class; the portrait limits are 176x220 and
		// 240x320 and the landscape limits 220x176 and 400x240, and one pixel over in either
		// dimension moves up a class.
		int[][] sizes = {
				{176, 220, 0}, {177, 220, 1}, {176, 221, 1}, {240, 320, 1}, {241, 320, 2}, {240, 321, 2},
				{220, 176, 0}, {221, 176, 1}, {220, 177, 1}, {400, 240, 1}, {401, 240, 2}, {400, 241, 2}, {240, 240, 1}};
		try {
			for (int i = 0; i < sizes.length; i++) {
				layout.setSize(sizes[i][0], sizes[i][1]);
				assertEquals(sizes[i][0] + "x" + sizes[i][1], sizes[i][2], layout.getSizeClass());
			}
		} finally {
			// Restores the screen's size so that later tests use the real layout.
			layout.setSize(GameCanvas.screenWidth, GameCanvas.screenHeight);
		}

		Font f = ActivationImages.smallFont;
		int width = f.stringWidth("aa bb");
		assertArrayEquals(new String[] {"aa bb", "cc"}, layout.wrapText("aa bb cc", f, width));
		// A word wider than the limit stays whole on a line of its own.
		assertArrayEquals(new String[] {"aa", "overlongwordhere", "bb"}, layout.wrapText("aa overlongwordhere bb", f, width));
		assertArrayEquals(new String[] {""}, layout.wrapText("", f, width));

		// The tile count is the ceiling of length over tile size: 40/20 gives 2 and 41/20 gives 3.
		assertEquals(2, layout.tileCount(40, 20));
		assertEquals(3, layout.tileCount(41, 20));
	}

	@Test
	public void paymentScreensForEveryCountryAndTheDefaultTerms() {
		String[] countries = {"FR", "GB", "BR", "CA", "MX", "SE", "CZ", "DE"};
		int[] heights = new int[countries.length];
		for (int i = 0; i < countries.length; i++) {
			String[] info = {strings[0], strings[1], strings[2], countries[i]};
			heights[i] = layout.createPaymentImage(info).getHeight();
			assertTrue(countries[i], heights[i] > 0);
		}
		int lineHeight = ActivationImages.smallFont.getHeight() + layout.getLineSpacing();
		// The Czech payment image is taller than the German one by exactly four small-font lines.
		assertEquals("CZ terms add four lines", heights[7] + 4 * lineHeight, heights[6]);
	}

	@Test
	public void splitAndLabels() {
		// Empty fields between separators are kept.
		assertArrayEquals(new String[] {"a", "b", "", "c"}, StringUtils.split("a,b,,c", ","));
		assertArrayEquals(new String[] {"abc"}, StringUtils.split("abc", ","));

		String[][] labels = {{"MX", "S\u00ed", "No"}, {"BR", "Sim", "Sair"}, {"SE", "Ja", "Nej"}, {"GB", "Yes", "No"}};
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i][1], Labels.yesLabel(labels[i][0]));
			assertEquals(labels[i][2], Labels.noLabel(labels[i][0]));
		}
	}

	@Test
	public void smscConfigReplacesOnlyCzechNumbers() {
		assertEquals("+447785016005", new SmscConfig("+447785016005").getNumber());
		assertEquals("+420603052000", new SmscConfig("00420777000111").getNumber());
		assertEquals("+420603052000", new SmscConfig("+420777000111").getNumber());
		assertNull(new SmscConfig(null).getNumber());
	}
}
