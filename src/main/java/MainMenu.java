/*
 * Main menu screen with four stacked buttons whose order fixes their indices: TRY 0, BUY 1, ABOUT
 * 2, QUIT 3. A selected index is shared by keyboard focus, pointer taps and activation. The
 * licence state from the start screen governs index 0: when unlicensed, TRY is not drawn, focus
 * wrapping skips it, taps on it are ignored, and selection starts at 1. render paints the
 * background, the buttons with the selected one highlighted, the header, and then a status text.
 * That text shows remaining starts and minutes when licensed, or a wrapped purchase prompt
 * otherwise.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends BaseScreen {
    private Widget[] buttons;
    /**
     * Must stay within 0 to buttons.length - 1, because activateFirstReady indexes buttons with it
     * without a check.
     */
    private int selected = 0;

    public MainMenu(String title, GameCanvas display) {
        super(title, display);
        // The y values given in createButtons are replaced by the positioning loop below.
        buttons = createButtons();

        for (int i = 0; i < buttons.length; i++) {
            buttons[i].recenter();
            // Buttons start one fifth of the way down the area below the info bar, one row apart.
            // For example, with screenHeight 320, infoHeight 40 and rowHeight 50, button 2 sits at
            // 40 + 280/5 + 100 = 196.
            buttons[i].setY(layout.getInfoHeight() + (GameCanvas.screenHeight - layout.getInfoHeight()) / 5 + i * layout.getRowHeight());
        }

        // TRY is hidden when unlicensed, so the first visible button, BUY, is selected.
        if (!display.getStartScreen().isLicensed()) {
            selected = 1;
        }
    }

    public void refresh() {
        // resetLayout runs first so the positions below use the refreshed layout values.
        resetLayout();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].recenter();
            buttons[i].setY(layout.getInfoHeight() + (GameCanvas.screenHeight - layout.getInfoHeight()) / 5 + i * layout.getRowHeight());
        }
    }

    public Image render() {
        Graphics g = canvasImage.getGraphics();
        // The background is painted first; everything after it draws on top.
        g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);

        if (buttons != null) {
            if (display.getStartScreen().isLicensed()) {
                for (int i = 0; i < buttons.length; i++) {
                    g.drawImage(buttons[i].renderImage(i == selected), buttons[i].getX(), buttons[i].getY(), Graphics.LEFT | Graphics.TOP);
                }
            } else {
                // Starting at 1 leaves TRY undrawn while unlicensed.
                for (int i = 1; i < buttons.length; i++) {
                    g.drawImage(buttons[i].renderImage(i == selected), buttons[i].getX(), buttons[i].getY(), Graphics.LEFT | Graphics.TOP);
                }
            }
        }

        paintHeader(g);
        paintExtras(g);
        return canvasImage;
    }

    protected void paintHeader(Graphics g) {
        // Size class 0 uses the inherited header. Other classes draw ico.png with the title
        // vertically centred beside it and the slide image just below the icon.
        if (layout.getSizeClass() == 0) {
            super.paintHeader(g);
        } else {
            Image icon = loadIcon();
            g.drawImage(icon, 0, 0, Graphics.LEFT | Graphics.TOP);
            Font f = ActivationImages.largeFont;
            g.setFont(f);
            // For example, a 48-pixel icon and a 16-pixel font give y = 24 - 8 = 16.
            int y = icon.getHeight() / 2 - f.getHeight() / 2;
            g.drawString(title, icon.getWidth() + layout.getIndent(), y, Graphics.LEFT | Graphics.TOP);
            g.drawImage(layout.createSlideImage(), 0, icon.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }

    /**
     * Left empty, because render draws the buttons itself.
     */
    protected void paintComponents(Graphics g) {
    }

    public void paintExtras(Graphics g) {
        StringBuffer statsText = new StringBuffer();
        if (getStartScreen().isLicensed()) {
            // A limit of 0 drops that part of the text; if both limits are 0, an empty string is
            // drawn. With limit 10 and 3 used, the text starts "7 goes".
            if (getStartScreen().getStartsLimit() != 0) {
                statsText.append(getStartScreen().getStartsLimit() - getStartScreen().getStartsUsed());
                statsText.append(" goes");
            }
            if (getStartScreen().getTimeLimit() != 0) {
                if (getStartScreen().getStartsLimit() != 0) {
                    statsText.append(" / ");
                }
                // The remaining time goes through tileCount with 60, which yields the number shown
                // before "min left".
                statsText.append(layout.tileCount(getStartScreen().getTimeLimit() - getStartScreen().getTimeUsed(), 60));

                statsText.append(" min left");
            }
        } else {
            statsText.append("Liked the trial? Unlock full version in 5 secs, just click Buy, no downloading.");
        }
        Font font = layout.getSizeClass() == 0 ? ActivationImages.smallFont : ActivationImages.smallBoldFont;
        g.setFont(font);
        int h = font.getHeight();
        g.setColor(0x191919);
        int textY;
        // Size class 0 places the text under the info bar; other classes use a fixed offset of 48
        // plus the line gap.
        if (layout.getSizeClass() == 0) {
            textY = layout.getInfoHeight() + layout.getLineGap() + 3;
        } else {
            textY = layout.getLineGap() + 48;
        }
        if (getStartScreen().isLicensed()) {
            g.drawString(statsText.toString(), GameCanvas.screenWidth / 2, textY, Graphics.HCENTER | Graphics.TOP);
        } else {
            // The purchase prompt is wrapped to the screen width, and each line drops by the font
            // height plus line spacing. The licensed stats stay on one centred line.
            String[] lines = layout.wrapText(statsText.toString(), font, GameCanvas.screenWidth);
            for (int i = 0; i < lines.length; i++) {
                g.drawString(lines[i], GameCanvas.screenWidth / 2, textY + i * (h + layout.getLineSpacing()), Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    /**
     * Loads the icon afresh on each call and returns null if createImage throws IOException.
     */
    private Image loadIcon() {
        Image result = null;
        try {
            result = Image.createImage("/ico.png");
        } catch (IOException ioe) {
        }
        return result;
    }

    public void moveFocus(boolean up) {
        if (up) {
            selected--;
            System.out.println("selected: " + selected);
            // Unlicensed, the range is 1 to length - 1. Going up from 1 gives 0, which wraps to 3;
            // going down from 3 gives 4, which wraps to 1.
            if (!display.getStartScreen().isLicensed()) {
                if (selected < 1) {
                    selected = buttons.length - 1;
                }
            } else {
                if (selected < 0) {
                    selected = buttons.length - 1;
                }
            }
        } else {
            selected++;
            if (!display.getStartScreen().isLicensed()) {
                if (selected >= buttons.length) {
                    selected = 1;
                }
            } else {
                if (selected >= buttons.length) {
                    selected = 0;
                }
            }
        }
    }

    public void handlePointer(int x, int y, GameCanvas display) {
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i].containsPoint(x, y)) {
                    // Taps on the hidden TRY button are ignored while unlicensed.
                    if (!getStartScreen().isLicensed() && i == 0) {
                        continue;
                    }
                    // The loop continues after a hit, so every button containing the point is
                    // selected and activated in turn.
                    selected = i;
                    activateFirstReady();
                }
            }
        }
    }

    public void activateFirstReady() {
        buttons[selected].activate();
    }

    /**
     * These y values are only initial; the constructor overwrites them.
     */
    private Widget[] createButtons() {
        return new Widget[]{
                new TryItem(this, "TRY", GameCanvas.screenHeight / 3),
                new BuyItem(this, "BUY", GameCanvas.screenHeight / 3 + layout.getRowHeight()),
                new AboutItem(this, "ABOUT", GameCanvas.screenHeight / 3 + 2 * layout.getRowHeight()),
                new QuitItem(this, "QUIT", GameCanvas.screenHeight / 3 + 3 * layout.getRowHeight())
        };
    }

    public void onRightSoftKey() {
    }

    public void setSelected(int i) {
        selected = i;
    }

    /**
     * Moves selection off TRY to BUY and leaves any other selection unchanged.
     */
    public void ensureSelection() {
        if (selected == 0) {
            selected = 1;
        }
    }
}
