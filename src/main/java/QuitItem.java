/**
 * Menu button whose activation calls notifyDestroyed on the menu's start screen.
 */
class QuitItem extends Widget {
    private final MainMenu menu;

    QuitItem(MainMenu menu, String title, int y) {
        super(title, y);
        this.menu = menu;
    }

    public void activate() {
        menu.getStartScreen().notifyDestroyed();
    }
}
