/**
 * Runs the start screen's init on whichever thread executes it, logging before and after.
 */
public class StartupTask implements Runnable {
  private StartScreen application;

  public StartupTask(StartScreen application) {
    this.application = application;
  }

  public void run() {
    System.out.println("Starting...");
    application.init();
    System.out.println("Ending...");
  }
}
