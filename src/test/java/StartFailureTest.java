/*
 * Checks the two start-up failures that end the MIDlet: with no message-centre property the no-SIM
 * screen shows, and with a descriptor lacking Payment-Price the corrupted screen shows. In both
 * cases the fire key destroys the MIDlet.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/** The screens that end the MIDlet: no SIM card, and a descriptor that lacks a payment attribute. */
public class StartFailureTest {
	@Test
	public void noSimShowsNoSimCardAndOkDestroys() throws Exception {
		System.clearProperty(Harness.SMSC);
		StartScreen m = Harness.launch(Harness.JAD);
		assertTrue(Harness.screen(m) instanceof NoSimScreen);
		Harness.keys(m, -5);
		assertTrue(Harness.destroyed(m));
	}

	@Test
	public void missingPaymentAttributeShowsAppCorruptedAndOkDestroys() throws Exception {
		// A message centre is set so that only the missing attribute can cause the failure.
		System.setProperty(Harness.SMSC, "+447785016005");
		// Copies the descriptor to a temporary file with the Payment-Price line removed.
		String jad = new String(Files.readAllBytes(Paths.get(Harness.JAD)), "UTF-8");
		File lacking = File.createTempFile("lacking", ".jad");
		lacking.deleteOnExit();
		FileOutputStream out = new FileOutputStream(lacking);
		out.write(jad.replaceAll("Payment-Price:.*\n", "").getBytes("UTF-8"));
		out.close();
		StartScreen m = Harness.launch(lacking.getPath());
		assertTrue(Harness.screen(m) instanceof AppCorruptedScreen);
		Harness.keys(m, -5);
		assertTrue(Harness.destroyed(m));
	}
}
