import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs StartScreen in MicroEmulator, headless and in-process, and reads what it shows. */
class Harness {
	static final String JAD = "src/main/jad/TrainTycoon.jad";
	static final String SMSC = "wireless.messaging.sms.smsc";

	/** Starts the MIDlet with a SIM whose message centre is a UK number. */
	static StartScreen launch() throws Exception {
		System.setProperty(SMSC, "+447785016005");
		return launch(JAD);
	}

	static StartScreen launch(String jad) throws Exception {
		MIDlet before = MIDletBridge.getCurrentMIDlet();
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad, "StartScreen"});
		for (int i = 0; i < 200; i++) {
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			if (m != before && m instanceof StartScreen && Display.getDisplay(m).getCurrent() != null) {
				return (StartScreen) m;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the MIDlet did not start");
	}

	static GameCanvas canvas(StartScreen m) {
		return (GameCanvas) Display.getDisplay(m).getCurrent();
	}

	static BaseScreen screen(StartScreen m) throws Exception {
		return (BaseScreen) field(canvas(m), "currentScreen");
	}

	static void keys(StartScreen m, int[] codes) {
		for (int i = 0; i < codes.length; i++) {
			canvas(m).keyPressed(codes[i]);
		}
	}

	static int selected(StartScreen m) throws Exception {
		return ((Integer) field(screen(m), "selected")).intValue();
	}

	static Widget menuButton(StartScreen m, int i) throws Exception {
		return ((Widget[]) field(screen(m), "buttons"))[i];
	}

	/** The colour the current screen shows just inside the top-left corner of a widget. */
	static int pixelAt(StartScreen m, Widget w) throws Exception {
		Image img = screen(m).render();
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, w.getX() + 2, w.getY() + 2, 1, 1);
		return rgb[0];
	}

	static boolean destroyed(StartScreen m) {
		return MIDletBridge.getMIDletContext(m) == null;
	}

	static Object field(Object o, String name) throws Exception {
		for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
