/*
 * Implements the RC4 stream cipher. The constructor runs key scheduling to permute a 256-entry
 * state, and transform XORs bytes in place with the keystream. The fields i, j and the permutation
 * persist across calls, so successive transform calls continue a single keystream. Encrypting and
 * decrypting are the same operation, done on a fresh instance built with the same key.
 */
package unnamed;

public final class Rc4Cipher {
    /**
     * A permutation of 0 to 255 stored as signed bytes, which is why each entry is masked with
     * 0xFF before it is used as an index.
     */
    private byte[] bytes = new byte[256];
    private int i;
    private int j;

    public Rc4Cipher(byte[] key) {
        int i;
        for (i = 0; i < 256; ++i) {
            this.bytes[i] = (byte) i;
        }

        this.j = 0;
        this.i = 0;
        // A null or empty key throws NullPointerException once the identity permutation has been
        // built.
        if (key != null && key.length != 0) {
            int keyIndex = 0;
            int k = 0;
            byte temp = 0;

            for (i = 0; i < 256; ++i) {
                // keyIndex cycles through the key, so a 5-byte key is reused about 51 times over
                // the 256 steps.
                k = k + (key[keyIndex] & 0xFF) + (this.bytes[i] & 0xFF) & 255;
                temp = this.bytes[i];
                this.bytes[i] = this.bytes[k];
                this.bytes[k] = temp;
                ++keyIndex;
                keyIndex %= key.length;
            }

        } else {
            throw new NullPointerException();
        }
    }

    public final void transform(byte[] buf, int off, int len) {
        byte input;
        byte temp;
        int end;
        // Bad bounds are rejected before any state changes, so a call that fails does not advance
        // the keystream.
        if (buf != null && off >= 0 && len >= 0 && len + off <= buf.length) {
            end = len + off;

            for (int pos = off; pos < end; ++pos) {
                input = buf[pos];
                this.i = this.i + 1 & 255;
                this.j = (this.bytes[this.i] & 255) + this.j & 255;
                temp = this.bytes[this.i];
                this.bytes[this.i] = this.bytes[this.j];
                this.bytes[this.j] = temp;
                buf[pos] = (byte) (input ^ this.bytes[(this.bytes[this.i] & 0xFF) + (this.bytes[this.j] & 0xFF) & 0xFF]);
            }

        } else {
            throw new IllegalArgumentException("illegal rc4 transform arguments");
        }
    }

}
