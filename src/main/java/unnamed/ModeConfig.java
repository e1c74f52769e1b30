/*
 * Holds an integer mode and an extra string, which default to 0 and empty.
 */
package unnamed;

public class ModeConfig{
  public int mode=0;
  public String extra="";

  public ModeConfig() {
  }

  public ModeConfig(int mode) {
    this.mode = mode;
  }

  public ModeConfig(int mode, String extra) {
    this.mode = mode;
    this.extra = extra;
  }

  @Override
  public String toString() {
    // Prints "null" when extra is null or empty and the fixed word layout otherwise, never the
    // extra text itself.
    return "mode:"+mode+", extra:" + (StringUtils.isEmpty(extra)?"null":"layout");
  }
}
