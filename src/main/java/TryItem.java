/**
 * Menu button that restarts the menu's display when activated, but only while licensed; otherwise
 * it does nothing.
 */
class TryItem extends Widget {
    private final MainMenu menu;

    TryItem(MainMenu menu, String title, int y) {
        super(title, y);
        this.menu = menu;
    }

    public void activate() {
        if (menu.getStartScreen().isLicensed()) {
            menu.display.restart();
        }
    }
}
