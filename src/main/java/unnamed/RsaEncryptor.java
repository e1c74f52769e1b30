/*
 * RSA-encrypts data of any length with PKCS#1 v1.5 padding. It splits the input into chunks that
 * each fit one RSA block, encrypts each chunk, and concatenates the ciphertext blocks. Null data,
 * a length out of range, or any exception during encryption yields null instead of a thrown error.
 */
package unnamed;

import java.security.PublicKey;

import javax.crypto.Cipher;

public final class RsaEncryptor {

    private final static int MAX_DECRYPT_BLOCK = 117;
    private final static int MAX_ENCRYPT_BLOCK = 128;

    public static byte[] encrypt(PublicKey key, byte[] data, int offset, int len) {
        if (data != null && len >= 0 && len <= data.length) {
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);
                // getOutputSize(0) gives the key's modulus size in bytes, for example 128 for a
                // 1024-bit key.
                int encryptBlock = cipher.getOutputSize(0);
                // Subtracting 11 leaves the largest PKCS#1 v1.5 plaintext per block: 117 bytes for
                // a 128-byte block, or 245 for a 256-byte block.
                int plainBlock = encryptBlock - (MAX_ENCRYPT_BLOCK - MAX_DECRYPT_BLOCK);
                // Allocates one output block per chunk. For example, len 300 with plainBlock 117
                // gives 299 / 117 + 1 = 3 blocks of 128 bytes.
                byte[] result = new byte[(((len - 1) / plainBlock) * encryptBlock) + encryptBlock];
                int block = 0;

                // Each doFinal encrypts one chunk independently, and offset then advances by that
                // chunk's size.
                while (block * plainBlock < len) {
                    int dataLen = Math.min(len - block * plainBlock, plainBlock);
                    byte[] encoded = cipher.doFinal(data, offset, dataLen);
                    System.arraycopy(encoded, 0, result, block * encryptBlock, encoded.length);
                    block++;
                    offset += dataLen;
                }
                return result;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
