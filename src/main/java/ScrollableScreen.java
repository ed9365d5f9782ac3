/*
 * Base for screens that show one tall image in a window between the header and the footer. Keys
 * move it in 20-pixel steps bounded by scrollSteps, while pointer drags move a separate pixel
 * offset clamped to the overflow. paintExtras uses one or the other depending on the pointer flag.
 * refresh resets both positions after a size change.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ScrollableScreen extends BaseScreen {
	protected Image scrollImage;
	protected int scrollStep;
	protected int scrollSteps;
   protected int windowHeight;
   // Height of the scrolling image.
   protected int textHeight;
   protected int scrollOffset;

	public ScrollableScreen(String title, Image scrollImage, GameCanvas display) {
		super(title, display);
      scrollOffset = 0;
      textHeight = 0;
		scrollStep = 0;
		this.scrollImage = scrollImage;
      
      // The window is the screen minus the info area and the footer band (body font plus small and
      // medium gaps). scrollSteps is 0 when the image fits; otherwise it is 2 plus the tile count
      // of the overflow in 20-pixel units.
      windowHeight = display.screenHeight-layout.getInfoHeight()-layout.getBodyFont().getHeight()-layout.getSmallGap()-layout.getMediumGap();
      scrollSteps = scrollImage.getHeight()-windowHeight <= 0 ? 0 : 2+layout.tileCount(scrollImage.getHeight()-windowHeight, 20);
      System.out.println("WINDOW HEIGHT: " + windowHeight + ", ScrollingTextHeight: " + scrollImage.getHeight() + ", ScrollingSteps: " + scrollSteps);
      textHeight = scrollImage.getHeight();
	}
	
	public void refresh() {
		super.refresh();
		scrollStep = 0;

      windowHeight = display.screenHeight-layout.getInfoHeight()-layout.getBodyFont().getHeight()-layout.getSmallGap()-layout.getMediumGap();
      scrollSteps = scrollImage.getHeight()-windowHeight <= 0 ? 0 : 2+layout.tileCount((scrollImage.getHeight()-windowHeight), 20);
      scrollOffset = 0;
	}
	
	public Image render() {
		Graphics g = canvasImage.getGraphics();
		g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		paintExtras(g);
		// The header is painted after the image, so scrolled content passes under it.
		paintHeader(g);
		paintComponents(g);
		return canvasImage;
	}

	public void paintExtras(Graphics g) {
      if (GameCanvas.pointerEvents) {
         // Draw scrollImage
         g.drawImage(getScrollImage(), display.screenWidth/2, layout.getInfoHeight()+layout.getLineGap()-scrollOffset, Graphics.HCENTER | Graphics.TOP);
      } else {
         // Draw scrollImage
         g.drawImage(getScrollImage(), display.screenWidth/2, layout.getInfoHeight()+layout.getLineGap()-getScrollStep()*20, Graphics.HCENTER | Graphics.TOP);
      }
	}

	protected void paintComponents(Graphics g) {
      int footerHeight = layout.getBodyFont().getHeight()+layout.getSmallGap()+layout.getMediumGap();
      
      // Draw footer.
      g.drawImage(ImageCache.getInstance().getRightIcon(), 0, display.screenHeight-footerHeight, Graphics.BOTTOM|Graphics.LEFT);
      
      super.paintComponents(g);
	}

	public void moveFocus(boolean up) {
		if (up) {
			if (scrollStep != 0) scrollStep--;
		} else {
			if (scrollStep != scrollSteps) scrollStep++;
		}
	}
   
   void scrollByPixels(int dy) {
      // Example: text 500 and window 300 give a maximum offset of 200, so an offset of 190 plus a
      // drag of 30 is clamped to 200.
      if (textHeight > windowHeight) {
         scrollOffset += dy;
         if (scrollOffset < 0) {
            scrollOffset = 0;
         } else if (scrollOffset+windowHeight > textHeight) {
            scrollOffset = textHeight-windowHeight;
         }
      }
   }
	
	public int getScrollStep() {
		return scrollStep;
	}

	public Image getScrollImage() {
		return scrollImage;
	}

	public void setScrollImage(Image scrollImage) {
		this.scrollImage = scrollImage;
	}
}
