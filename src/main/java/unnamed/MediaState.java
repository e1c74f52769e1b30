/*
 * Process-wide flags and counters in static volatile fields, so each read sees the latest single
 * write; updates such as level++ are not atomic.
 */
package unnamed;

public class MediaState {
  public volatile static int mode = 0;
  public volatile static int state = 0;
  public volatile static int level = 1;
  public volatile static long lastUpdateTime;
  public volatile static boolean paused = false;
  public volatile static boolean ready = false;
  public volatile static boolean active = false;
  public volatile static boolean enabled = false;
}
