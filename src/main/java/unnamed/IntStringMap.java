/*
 * Maps int keys to string values in an Android SparseArray and serializes them as a varint count
 * followed by pairs of a varint key and a length-prefixed UTF-8 string. Numbers are stored as
 * decimal text and parsed back on read, with 0 as the fallback when a value is missing, empty or
 * unparsable.
 */
package unnamed;

import android.util.SparseArray;

public final class IntStringMap implements Marshallable {
    public SparseArray<String> entries = new SparseArray<>();

    public IntStringMap() {
    }

    @Override
    public final void marshal(PackWriter writer) {
        writer.writeVarint(entries.size());

        for (int i = 0; i < entries.size(); ++i) {
            writer.writeVarint(entries.keyAt(i));
            writer.writeString(entries.valueAt(i));
        }

    }

    @Override
    public final void unmarshal(PackReader reader) {
        // A repeated key in the input overwrites the earlier entry through putString, so the map
        // can end up with fewer entries than count.
        int count = reader.readVarint();

        for (int i = 0; i < count; ++i) {
            int k = reader.readVarint();
            String v = reader.readString("utf-8");
            this.putString(k, v);
        }

    }

    /**
     * Indexes run from 0 to entries.size() - 1 in ascending key order, because SparseArray keeps
     * its keys sorted.
     */
    public final int getKey(int index) {
        return this.entries.keyAt(index);
    }

    public final String getValueAt(int index) {
        return this.entries.valueAt(index);
    }

    public final String getString(int key) {
        return this.entries.get(key);
    }

    /**
     * A null value is ignored, and any existing entry for the key stays unchanged; passing null
     * never removes an entry.
     */
    public final void putString(int key, String value) {
        if (value != null) {
            this.entries.put(key, value);
        }
    }

    /**
     * For example, "42" gives 42, while "abc", an out-of-range "99999999999" or an absent key all
     * give 0.
     */
    public final int getInt(int key) {
        String v = this.entries.get(key);
        if (v != null && !v.equals("")) {
            try {
                return Integer.parseInt(v);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public final void putInt(int key, int v) {
        this.entries.put(key, String.valueOf(v));
    }

    /**
     * Follows the same rules as getInt but parses a long, so "99999999999" gives 99999999999 and
     * unparsable text gives 0.
     */
    public final long getLong(int key) {
        String value = this.entries.get(key);
        long v = 0L;
        if (value != null && !value.equals("")) {
            try {
                v = Long.parseLong(value);
            } catch (Exception e) {
            }
        }

        return v;
    }

    public final void putLong(int key, long value) {
        this.entries.put(key, String.valueOf(value));
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }

    public final boolean containsKey(int key) {
        return this.entries.indexOfKey(key) >= 0;
    }
}
