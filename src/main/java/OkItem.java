/**
 * Command whose activation calls notifyDestroyed on the owning screen's start screen.
 */
class OkItem extends Command {
    private final NoSimScreen screen;

    OkItem(NoSimScreen screen, String title, int type) {
        super(title, type);
        this.screen = screen;
    }

    public void activate() {
        screen.display.getStartScreen().notifyDestroyed();
    }
}
