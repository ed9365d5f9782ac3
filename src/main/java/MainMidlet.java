/*
 * MIDlet entry point. It creates and starts the application only once, since startApp runs again
 * on resume, and passes pauses on as hideNotify.
 */
import javax.microedition.midlet.MIDlet;

public class MainMidlet extends MIDlet {
	Application app;
	boolean started=false;
	
	public void startApp() {
		if (!started) {
         started = true;
      	app = new Application();
	      app.start(this);
		}
	}

	public void pauseApp() {
		app.hideNotify();
	}

	public void destroyApp(boolean unconditional) {
	}
}
