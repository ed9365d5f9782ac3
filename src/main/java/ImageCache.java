/*
 * Lazily builds and keeps one copy each of the background, the two button states and the footer
 * icons. As a singleton it gives every widget the same button images. releaseImages clears them so
 * the next getter builds them again at the current screen size.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageCache {
	
	private static ImageCache instance;

	private ActivationImages theme;
	
	// Images
	private Image background;
	private Image focusedButton;
	private Image normalButton;
   private Image leftIcon;
   private Image rightIcon;
	
	private ImageCache() {
		theme = ActivationImages.getInstance();
	}
	
 	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}
	
   public void releaseImages() {
		background = null;
		leftIcon = null;
		rightIcon = null;
		focusedButton = null;
		normalButton = null;
      
		System.gc();
		Thread.yield();
   }
	public Image getBackground() {
		if (background == null) {
			background = theme.createBackground();
		}

		return background;
	}
	
	public Image getButton(boolean focused) {
		int buttonWidth;
		// Button width is two thirds of the shorter screen side, the same as Widget's centered
		// width: on 240x320 this gives 240 - 80 = 160. Height is body font height plus the small
		// gap.
		if (GameCanvas.screenWidth < GameCanvas.screenHeight) {
      	buttonWidth = GameCanvas.screenWidth-GameCanvas.screenWidth/3;
		} else {
      	buttonWidth = GameCanvas.screenHeight-GameCanvas.screenHeight/3;
		}
		int buttonHeight = theme.getBodyFont().getHeight()+theme.getSmallGap();

		// The size is worked out on every call but used only when the cache is empty, so a new
		// size takes effect only after releaseImages.
		if (focused) {
			if (focusedButton == null) {
				focusedButton = buildButton(focused, buttonWidth, buttonHeight);
			}
      	return focusedButton;
		} else {
			if (normalButton == null) {
				normalButton = buildButton(focused, buttonWidth, buttonHeight);
			}
			return normalButton;
		}
	}
	
	private Image buildButton(boolean focused, int width, int height) {
		Image button = null;
		
		try {
			button = focused ? Image.createImage("/button_on.png"): Image.createImage("/button.png");
		} catch (IOException e) {
			System.out.println("Resource not found.");
		}
      
		// Resize the button to the correct height.
		ImageStretcher buttonStretcher = new ImageStretcher();
      buttonStretcher.setImage(button);
		buttonStretcher.stretchImage(true, height, 1);
		
		// Resize the button to the correct width
		buttonStretcher.stretchImage(false, width, 1);
		button = null;
		
		// Get the resizing result
		Image buttonResult = Image.createImage(buttonStretcher.getImage().getWidth(), buttonStretcher.getImage().getHeight());
		buttonResult.getGraphics().drawImage(buttonStretcher.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
		buttonStretcher = null;
		
		System.gc();
		Thread.yield();
		
		return buttonResult;
	}
   
   public Image getLeftIcon() {
		if (leftIcon == null) {
			leftIcon = theme.createSlideImage();
		}
	   
      return theme.createSlideImage();
   }
   
   public Image getRightIcon() {

		if (rightIcon == null) {
			rightIcon = theme.createFadeImage();
		}

		return rightIcon;
   }
}
