/*
 * Pairs two strings into one key that compares both parts in order, so ("a","b") and ("b","a")
 * share a hash code but are not equal.
 */
package unnamed;

/**
 * 由两个字符串共同组成的key
 */
public final class StringPairKey {
    private String first;
    private String second;

    public StringPairKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        // Either part being null gives hash 0, and such a key equals only itself, because equals
        // rejects null parts before comparing.
        return (first != null && second != null) ? (first.hashCode() + second.hashCode()) : 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || first == null || second == null || !(o instanceof StringPairKey)) {
            return false;
        }

        StringPairKey that = (StringPairKey) o;
        return first.equals(that.first) && second.equals(that.second);
    }
}
