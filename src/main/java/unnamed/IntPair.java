/*
 * Mutable holder of two ints with public fields and no equality override.
 */
package unnamed;

public class IntPair {

    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
