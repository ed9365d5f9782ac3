/*
 * Screen titled NO SIM CARD that paints a wrapped request to insert a SIM card, then "Thank you."
 * below it. It carries a single OK command. Both OK and the right soft key call notifyDestroyed on
 * the start screen, and focus movement does nothing.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class NoSimScreen extends BaseScreen {
    public NoSimScreen(GameCanvas display) {
        super("NO SIM CARD", display);
        setComponents(createButtons());
    }

    public void paintExtras(Graphics g) {
        Font f = ActivationImages.smallFont;
        g.setFont(f);
        // Wrapping width is the screen width less a medium gap.
        String[] lines = layout.wrapText("Please insert a SIM CARD and try again.", f,
                GameCanvas.screenWidth - layout.getMediumGap());
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 4 +
                    i * (f.getHeight() + layout.getLineSpacing()),
                    Graphics.HCENTER | Graphics.TOP);
        }
        // Size class 0 puts "Thank you." straight after the message; others leave one blank line.
        // For example, with a two-line message the row index is 2 or 3.
        int nextY = layout.getSizeClass() == 0 ? lines.length : lines.length + 1;
        g.drawString("Thank you.", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 4 +
                nextY * (f.getHeight() + layout.getLineSpacing()),
                Graphics.HCENTER | Graphics.TOP);
    }

    public void moveFocus(boolean up) {
    }

    public void onRightSoftKey() {
        display.getStartScreen().notifyDestroyed();
    }

    private Command[] createButtons() {
        return new Command[]{new OkItem(this, "OK", 0)};
    }
}
