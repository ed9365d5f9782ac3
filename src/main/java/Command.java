/*
 * Base for soft-key buttons pinned to the bottom corners. Type 1 goes bottom-right and any other
 * type goes bottom-left. Each button is as wide as four 'A' characters plus a small gap.
 */
import javax.microedition.lcdui.Image;

public abstract class Command extends Widget {
	private int type;

	public Command(String label, int type) {
		super(label);
		this.type = type;
		// Example: width 240, "AAAA" 40 pixels wide, small gap 4 and medium gap 8 give x = 188 and
		// width 44. This leaves an 8-pixel margin on the right, and the bottom edge sits one
		// medium gap above the screen bottom.
		if (type == 1) {
			setX(GameCanvas.screenWidth - font.stringWidth("AAAA") - theme.getSmallGap() - theme.getMediumGap());
			setY(GameCanvas.screenHeight - font.getHeight() - theme.getSmallGap() - theme.getMediumGap());
			setWidth(font.stringWidth("AAAA") + theme.getSmallGap());
			setHeight(font.getHeight() + theme.getSmallGap());
		} else {
			setX(theme.getMediumGap());
			setY(GameCanvas.screenHeight - font.getHeight() - theme.getSmallGap() - theme.getMediumGap());

			setWidth(font.stringWidth("AAAA")+theme.getSmallGap());
			setHeight(font.getHeight() + theme.getSmallGap());
		}
		// Width and height must be set before this call: the base constructor leaves them at zero,
		// and Image.createImage rejects a zero size.
		createImage();
	}

	public void recenter() {
		if (type == 1) {
			setX(GameCanvas.screenWidth - font.stringWidth("AAAA") - theme.getSmallGap() - theme.getMediumGap());
			setY(GameCanvas.screenHeight - font.getHeight() - theme.getSmallGap() - theme.getMediumGap());
		} else {
			setX(theme.getMediumGap());
			setY(GameCanvas.screenHeight - font.getHeight() - theme.getSmallGap() - theme.getMediumGap());
		}
	}
	
	protected void createImage() {
		image = Image.createImage(width, height);
	}
	
	public abstract void activate();
	
	public int getType() {
		return type;
	}
}
