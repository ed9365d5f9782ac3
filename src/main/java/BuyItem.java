/**
 * Menu button that, when activated, asks the menu's display to show screen 1.
 */
class BuyItem extends Widget {
    private final MainMenu menu;

    BuyItem(MainMenu menu, String title, int y) {
        super(title, y);
        this.menu = menu;
    }

    public void activate() {
        menu.display.showScreen(1);
    }
}
