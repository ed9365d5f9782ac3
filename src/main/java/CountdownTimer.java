/**
 * Counts down on its own thread. start takes the end time from the start screen, subtracts the
 * seconds already recorded by the sound manager and converts the rest to milliseconds. The loop
 * adds wall-clock time between half-second sleeps, skipping gaps under 50 ms. It reports whole
 * elapsed seconds to the sound manager about every 10 seconds and calls onCountdownEnd when time
 * runs out. The start screen is held in a static field shared by all instances.
 */
public class CountdownTimer implements Runnable {
  private Thread thread;
  private long remaining;
  private long endTime;
  private static StartScreen activation;

  public CountdownTimer(StartScreen application) {
    activation = application;
  }

  public void start() {
    endTime = activation.getEndTime();
    remaining =
        (endTime - SoundManager.getInstance().getElapsedSeconds()) * 1000;
    thread = new Thread(this);
    thread.start();
  }

  public void run() {
    long prevTime = System.currentTimeMillis();
    long time = 0;
    long sampleCount = 0;
    long prevSecond = 0;
    long now;
    long delta;

    while (time < remaining) {
      now = System.currentTimeMillis();
      delta = (now - prevTime);

      if (delta < 50)
        continue;
      try {
        time += delta;
        sampleCount += delta;
        if (sampleCount >= 10L * 1000L) {
          SoundManager.getInstance().recordElapsed((int) (sampleCount / 1000L));
          sampleCount = 0;
        }
        prevTime = now;
        Thread.sleep(500);
      } catch (InterruptedException ie) {
      }
    }
    activation.onCountdownEnd();
  }
}
