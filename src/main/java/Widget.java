/*
 * Base for labelled buttons that draw the shared button image from ImageCache with white text
 * centered on it. The label-only constructor leaves position and size at zero for subclasses to
 * set before createImage. The other centers the widget horizontally at a given y. containsPoint
 * drives pointer hit tests.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class Widget {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected Image image;
	protected String label;
	protected Font font;
	protected ActivationImages theme = ActivationImages.getInstance();
	
	public Widget(String label) {
		font = theme.getBodyFont();
		this.label = label;
		x = 0;
		y = 0;
		width = 0;
		height = 0;
	}

	/**
	 * Width is two thirds of the shorter side, as in ImageCache.getButton, so the shared button
	 * image fills the widget exactly.
	 */
	public Widget(String label, int y) {
		font = theme.getBodyFont();
		this.label = label;
		
		if (GameCanvas.screenWidth<GameCanvas.screenHeight) {
      	width = GameCanvas.screenWidth-GameCanvas.screenWidth/3;
		} else {
      	width = GameCanvas.screenHeight-GameCanvas.screenHeight/3;
		}
		height = font.getHeight()+theme.getSmallGap();
		
		x = GameCanvas.screenWidth/2-width/2;
		this.y = y;
		createImage();
	}

	public void recenter() {
		x = GameCanvas.screenWidth/2 - width/2;
	}
	
	protected void createImage() {
		image = Image.createImage(width, height);
	}

	public Image renderImage(boolean focused) {
		Graphics g = image.getGraphics();
		g.setFont(font);
		
		g.setColor(0xFFFFFF);
		
		g.drawImage(ImageCache.getInstance().getButton(focused), 0, 0, Graphics.TOP | Graphics.LEFT);
		
		// With a TOP anchor at half the height minus half the font height, the label is centered
		// vertically.
		g.drawString(label, width/2, height/2-(font.getHeight()/2), Graphics.HCENTER | Graphics.TOP);
		return image;
	}

	public abstract void activate();

	public boolean containsPoint(int x, int y) {
		// Edges are inclusive, so a widget at x 10 with width 50 accepts x from 10 to 60.
		if (x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height){
			return true;	
		}
		return false;
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setHeight(int h) {
		height = h;
	}

	public void setWidth(int w) {
		width = w;
	}
}
