/*
 * Base for the application's screens: it composites a full-screen frame from a cached background,
 * a lazily built title header, a footer stripe and the screen's Command components, and passes
 * pointer actions to those components. Layout metrics come from the shared ActivationImages, and
 * the theme and sound singletons are held for subclasses. render draws onto one canvasImage, so
 * each call overwrites and returns the same image until initImages replaces it. Subclasses supply
 * moveFocus and onRightSoftKey, set components through setComponents, and may override paintExtras
 * to draw on top.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds information and methods common to all screens in the application.
 */
public abstract class BaseScreen {
    /**
     * Null until setComponents is called; painting and input skip a null array, but refresh needs
     * it set.
     */
    protected Command[] components = null;
    protected String title;
    protected Image background;
    protected Image headerImage, footerImage;
    protected Image canvasImage;
    protected ActivationImages layout;
    protected LicenceChecker theme;
    protected SoundManager sound;
    protected int focusIndex;
    protected GameCanvas display;

    /**
     * Fetches the shared singletons before building images; the header and footer stay null and
     * are built on first paint.
     */
    public BaseScreen(String title, GameCanvas display) {
        this.title = title;
        this.background = null;
        this.headerImage = null;
        this.footerImage = null;
        this.layout = ActivationImages.getInstance();
        this.theme = LicenceChecker.getInstance();
        this.sound = SoundManager.getInstance();
        this.focusIndex = 0;
        this.display = display;
        initImages();
    }

    /**
     * Allocates a new full-screen image on each call, so a later call through resetLayout discards
     * what was drawn; the size follows GameCanvas's screen size at that moment.
     */
    protected void initImages() {
        //instantiate the canvas image that we will use to set images.
        canvasImage = Image.createImage(GameCanvas.screenWidth,
                                        GameCanvas.screenHeight);
        //fetch the shared background from the image cache
        background = ImageCache.getInstance().getBackground();
    }

    /**
     * The height is the body font height plus the small and medium gaps; in class 0, for example,
     * 8 + 6 = 14 pixels are added to the small bold font's height. Only the tiled background is
     * drawn.
     */
    protected void createFooter() {
        Font bd = layout.getBodyFont();
        int height = bd.getHeight() + layout.getSmallGap() +
            layout.getMediumGap();
        footerImage = Image.createImage(GameCanvas.screenWidth, height);
        Graphics gc = footerImage.getGraphics();
        // background stripe
        gc.drawImage(layout.createTiledBackground(GameCanvas.screenWidth,
                height), 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * The title is centred horizontally, with y = infoHeight/2 - fontHeight/2 so its middle falls
     * near the header's middle.
     */
    protected void createHeader() {
        headerImage = Image.createImage(GameCanvas.screenWidth,
                                        layout.getInfoHeight());
        Graphics g = headerImage.getGraphics();
        g.setColor(0xffffff);
        g.fillRect(0, 0, GameCanvas.screenWidth, layout.getInfoHeight());
        //render screen title
        g.setColor(0x191919);
        Font f = ActivationImages.largeFont;
        g.setFont(f);

        g.drawString(title, GameCanvas.screenWidth / 2,
                     (layout.getInfoHeight() / 2) - (f.getHeight() / 2),

                     Graphics.HCENTER | Graphics.TOP);

    }

    /* Rebuilds the cached images. */
    public void resetLayout() {
        initImages();
        createHeader();
        createFooter();
    }

    /* Rebuilds the cached images and recenters the components. */
    public void refresh() {
        resetLayout();
        for (int i = 0; i < components.length; i++)
            components[i].recenter();
    }

    //returns a Image object of this screen.
    public Image render() {
        // Order matters: the background goes first, then the header, then the footer and
        // components, then the extras on top.
        Graphics gc = canvasImage.getGraphics();
        //draw background image
        gc.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        //paint header component
        paintHeader(gc);
        //paint all actionable or non actionable components.
        paintComponents(gc);
        //paint extras
        paintExtras(gc);
        return canvasImage;
    }

    protected void paintHeader(Graphics gc) {
        if (headerImage == null)
            createHeader();
        gc.drawImage(headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        // The left icon is drawn just below the header, at a y equal to the header height.
        gc.drawImage(ImageCache.getInstance().getLeftIcon(), 0,
                     layout.getInfoHeight(),
                     Graphics.TOP | Graphics.LEFT);
    }

    protected void paintComponents(Graphics gc) {
        if (footerImage == null)
            createFooter();
        // Anchored at the bottom-right corner so the footer covers the bottom strip of the screen;
        // it is drawn before the components so they appear over it.
        gc.drawImage(footerImage,
                     GameCanvas.screenWidth,
                     GameCanvas.screenHeight,
                     Graphics.BOTTOM | Graphics.RIGHT);
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                Image img = components[i].renderImage(false);
                gc.drawImage(img, components[i].getX(), components[i].getY(),
                             Graphics.TOP | Graphics.LEFT);
            }
        }
    }

    public void paintExtras(Graphics gc) {
    }

    //moves the selection or the scroll position up (true) or down (false)
    public abstract void moveFocus(boolean up);

    /**
     * Activates every component that contains the point, not just the first, so overlapping
     * components all fire.
     */
    public void handlePointer(int pX, int pY, GameCanvas parent) {

        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                if (components[i].containsPoint(pX, pY)) {
                    components[i].activate();
                }
            }
        }

    }

    /**
     * Activates only the first component, in array order, whose getType returns 0; does nothing if
     * none matches.
     */
    public void activateFirstReady() {
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                if (components[i].getType() == 0) {
                    components[i].activate();
                    return;
                }
            }
        }
    }

    public abstract void onRightSoftKey();

    public void setComponents(Command[] c) {
        components = c;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //returns the start screen held by the display
    protected StartScreen getStartScreen() {
        return display.getStartScreen();
    }
}
