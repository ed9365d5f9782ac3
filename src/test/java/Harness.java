import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs StartScreen in MicroEmulator, headless and in-process, and reads what it shows. */
class Harness {
	static final String JAD = "src/main/jad/Program.jad";
	static final String SMSC = "wireless.messaging.sms.smsc";

	/** Starts the MIDlet with a SIM whose message centre is a UK number. */
	static StartScreen launch() throws Exception {
		System.setProperty(SMSC, "+447785016005");
		return launch(JAD);
	}

	static StartScreen launch(String jad) throws Exception {
		MIDlet before = MIDletBridge.getCurrentMIDlet();
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad, "StartScreen"});
		for (int i = 0; i < 400; i++) {
			// Asks the MIDlet's own display only once it has one: asking first would make a second.
			MIDlet m = MIDletBridge.getCurrentMIDlet();
			MIDletAccess access = m == before ? null : MIDletBridge.getMIDletAccess(m);
			if (access != null && access.getDisplayAccess() != null && access.getDisplayAccess().getCurrent() != null) {
				return (StartScreen) m;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the MIDlet did not start");
	}

	/** What the display shows once the events already queued (a setCurrent among them) have run. */
	static Displayable current(StartScreen m) throws Exception {
		onEventThread(m, () -> { });
		return Display.getDisplay(m).getCurrent();
	}

	static GameCanvas canvas(StartScreen m) {
		return (GameCanvas) Display.getDisplay(m).getCurrent();
	}

	static BaseScreen screen(StartScreen m) throws Exception {
		return (BaseScreen) field(canvas(m), "currentScreen");
	}

	/** Runs r on the emulator's event thread, where the device delivers keys, touch and resizes. */
	static void onEventThread(StartScreen m, final Runnable r) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final Throwable[] failure = new Throwable[1];
		Display.getDisplay(m).callSerially(() -> {
			try {
				r.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		if (!done.await(10, TimeUnit.SECONDS)) {
			throw new AssertionError("the event thread did not run the call");
		}
		if (failure[0] instanceof Error) {
			throw (Error) failure[0];
		}
		if (failure[0] != null) {
			throw new RuntimeException(failure[0]);
		}
	}

	static void keys(StartScreen m, int... codes) throws Exception {
		for (int i = 0; i < codes.length; i++) {
			final int code = codes[i];
			onEventThread(m, () -> canvas(m).keyPressed(code));
		}
	}

	static void touch(StartScreen m, Widget w) throws Exception {
		onEventThread(m, () -> canvas(m).pointerReleased(w.getX() + 1, w.getY() + 1));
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

	/** Drops the usage record held in memory, so the next getInstance() reads the record store again. */
	static void reloadUsage() throws Exception {
		Field f = SoundManager.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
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
