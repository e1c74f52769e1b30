/*
 * Static helpers for the pack wire format. They write mixed collections element by element, read
 * string lists and int-to-string maps, and compute base-128 varints. marshalCollection writes a
 * varint count and then each element in its type's own encoding, with no type tag. The reader must
 * therefore know the element types in advance. readStringList is the matching reader for lists of
 * strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MarshalUtils {
    public MarshalUtils() {
    }

    public static void marshalCollection(PackWriter writer, Collection<?> list) {
        // A null collection encodes the same as an empty one, so a reader cannot tell the two
        // apart.
        if (list == null) {
            writer.writeVarint(0);
        } else {
            writer.writeVarint(list.size());
            Iterator<?> iterator = list.iterator();

            while (iterator.hasNext()) {
                Object o = iterator.next();
                if (o instanceof Integer) {
                    writer.writeInt(((Integer) o).intValue());
                } else if (o instanceof Short) {
                    writer.writeShort(((Short) o).shortValue());
                } else if (o instanceof Long) {
                    writer.writeLong(((Long) o).longValue());
                } else if (o instanceof String) {
                    writer.writeString((String) o);
                } else if (o instanceof Marshallable) {
                    writer.writeMarshallable((Marshallable) o);
                } else if (o instanceof Collection) {
                    // Nested collections recurse, and each one gets its own count prefix.
                    marshalCollection(writer, (Collection<?>) o);
                } else if (o instanceof byte[]) {
                    writer.writeLengthPrefixedBytes((byte[]) o);
                } else {
                    // A null element fails every instanceof test and reaches o.getClass(), so it
                    // throws NullPointerException instead of IllegalArgumentException.
                    if (!(o instanceof Byte)) {
                        throw new IllegalArgumentException("unmarshallable type: " + o.getClass());
                    }

                    writer.writeByte(((Byte) o).byteValue());
                }
            }

        }
    }

    /**
     * A string list as a varint count followed by the strings; readStringList reads it back.
     */
    public static void writeStringList(PackWriter writer, List<String> list) {
        marshalCollection(writer, list);
    }

    /**
     * Reads a varint count followed by key/string pairs through IntStringMap.unmarshal.
     */
    public static IntStringMap readSparseArray(PackReader reader) {
        IntStringMap map = new IntStringMap();
        reader.readMarshallable(map);
        return map;
    }

    public static List<String> readStringList(PackReader reader) {
        int n = reader.readVarint();
        List<String> l = new ArrayList<>(n);

        for (int i = 0; i < n; ++i) {
            String v = reader.readString("utf-8");
            l.add(v);
        }

        return l;
    }

    /**
     * Emits seven bits per byte, least significant group first, and sets the high bit on every
     * byte except the last. Because value is shifted unsigned, a negative number still terminates
     * and takes all five bytes. Example: 300 gives 300 & 127 = 44, which becomes 0xAC with the
     * continuation bit, followed by 300 >>> 7 = 2, giving 0x02.
     */
    public static byte[] encodeVarint(int value) {
        byte[] buffer = new byte[5];
        int i = 0;

        do {
            byte group = (byte) (value & 127);
            value >>>= 7;
            if (value != 0) {
                group = (byte) (group | 128);
            }

            ++i;
            buffer[i - 1] = group;
        } while (value != 0);

        byte[] encoded = new byte[i];
        System.arraycopy(buffer, 0, encoded, 0, i);
        return encoded;
    }

    /**
     * Counts base-128 digits by repeated division, which matches encodeVarint's length for
     * non-negative n: 0 and 127 give 1, and 128 gives 2.
     */
    public static int varintLength(int n) {
        int i = 0;

        do {
            n /= 128;
            ++i;
        } while (n > 0);

        return i;
    }
}
