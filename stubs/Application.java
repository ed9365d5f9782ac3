/*
 * Stand-in for the wrapped game's main canvas. The game is not part of this code and is not
 * rebuilt: this canvas only shows that the game is running.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Application extends Canvas {

	public void start(MIDlet midlet) {
		Display.getDisplay(midlet).setCurrent(this);
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.drawString("The game is running.", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
	}

	public void hideNotify() {
	}
}
