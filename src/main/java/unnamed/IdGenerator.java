/*
 * Hands out short ids from one counter shared by both kinds; when a value falls outside its kind's
 * range, a compare-and-set resets the counter and returns the reset value, retrying if another
 * thread moved it first.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {
  private static AtomicInteger counter = new AtomicInteger(1);

  // forward ids stay below 1000, all others stay within 1000..32767
  public static short nextId(boolean forward) {
    int raw = counter.addAndGet(1);
    if (forward && raw >= 1000) {
      return claimId(raw, (short) 2, true);
    } else {
      // For example, a non-forward call with the counter at 5 gets raw 6, resets it to 1000 and
      // returns 1000.
      return (forward || raw >= 1000 && raw <= 32767) ? (short) raw : claimId(raw, (short) 1000, false);
    }
  }

  private static short claimId(int expect, short replacement, boolean forward) {
    return counter.compareAndSet(expect, replacement) ? replacement : nextId(forward);
  }
}
