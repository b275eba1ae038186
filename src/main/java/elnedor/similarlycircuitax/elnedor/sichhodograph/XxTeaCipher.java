/*
 * Decrypts bytes laid out as a 16-byte marker at 16..32, a 16-byte key at 32..48 and the body
 * after 48; bytes 0..16 are never read. process XORs the key with a fixed string and packs key and
 * body into little-endian 32-bit words. It then reverses one cycle of the mx word mixing, unpacks
 * the words and trims the padding. Any exception is printed, and the input is returned as it was.
 */
package elnedor.similarlycircuitax.elnedor.sichhodograph;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class XxTeaCipher {
    public XxTeaCipher() {
    }

    // Decrypts data marked with "onepieceencrypts" at bytes 16..32; any other input is returned unchanged
    public byte[] process(byte[] byteArray) {
        try {
            String magic = new String(Arrays.copyOfRange(byteArray, 16, 32), StandardCharsets.UTF_8);
            if (magic.equals("onepieceencrypts")) {
                byte[] v = Arrays.copyOfRange(byteArray, 48, byteArray.length);
                long[] data = this.toLongArray(v, false);
                long n = (long) data.length;

                byte[] k = Arrays.copyOfRange(byteArray, 32, 48);
                try {
                    byte[] kk = "onepiecedecryptk".getBytes(StandardCharsets.UTF_8);
                    int kl = kk.length;

                    for (int t = 0; t < k.length; ++t) {
                        // Both arrays hold 16 bytes, so each key byte pairs with the fixed byte at
                        // the same index.
                        k[t] = (byte) (k[t] ^ kk[t % kl]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long[] key = this.toLongArray(k, false);

                long y = data[0];
                long delta = 2654435769L;
                long sum = delta;

                // (2654435769 >>> 2) & 3 is 2, so e is always 2 here.
                long e = sum >>> 2 & 3L;

                long p;
                // Runs from the last word down to word 1. z is the predecessor, still in its input
                // form, and y is the word just restored. Only the low 32 bits of each difference
                // are unpacked later.
                for (p = n - 1L; p > 0L; --p) {
                    long z = data[(int) (p - 1L)];
                    long mx = this.mx(sum, y, z, p, e, key);
                    y = data[(int) p] - mx;
                    data[(int) p] = y;
                }

                // After the loop p is 0, so word 0 is restored with z from the already restored
                // last word.
                long z = data[(int) (n - 1L)];
                long mx = this.mx(sum, y, z, p, e, key);
                y = data[0] - mx;
                data[0] = y;


                // Each word becomes four little-endian bytes, so 0x04030201 becomes 01 02 03 04.
                byte[] rst = new byte[data.length * 4];
                int i;
                for (i = 0; i < data.length; ++i) {
                    rst[i * 4 + 0] = (byte) (data[i] & 255L);
                    rst[i * 4 + 1] = (byte) (data[i] >>> 8 & 255L);
                    rst[i * 4 + 2] = (byte) (data[i] >>> 16 & 255L);
                    rst[i * 4 + 3] = (byte) (0xFF & data[i] >>> 24);
                }

                // The last byte holds the padding length
                int end = rst.length - rst[rst.length - 1];

                return Arrays.copyOfRange(rst, 0, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    public final long mx(long sum, long y, long z, long p, long e, long[] k) {

        // The int casts keep the shifts to 32 bits, and toUnsigned widens the results back to
        // unsigned values.
        long zyMix = this.toUnsigned((int) z >>> 5 ^ (int) y << 2);
        int yShifted = (int) y >>> 3;
        int zShifted = (int) z << 4;

        long yzMix = this.toUnsigned(yShifted ^ zShifted);

        int ySum = (int) (y ^ sum);
        long ySumValue = ySum;
        // & binds tighter than ^, so p = 5 and e = 2 give (5 & 3) ^ 2 = 3.
        long keyIndex = p & 3L ^ e;
        int keyPart = (int) k[(int) keyIndex];

        int zKey = (int) (z ^ (long) keyPart);
        long zKeyValue = this.toUnsigned(zKey);

        // + binds tighter than ^, so this is (zyMix + yzMix) ^ (ySumValue + zKeyValue).
        return zyMix + yzMix ^ ySumValue + zKeyValue;
    }

    public long toUnsigned(int num) {
        return (long) num & 4294967295L;
    }

    // Packs bytes little-endian into 32-bit words held in longs, optionally appending padding bytes
    public final long[] toLongArray(byte[] data, boolean pad) {
        int len = data.length;
        long[] n = new long[len < 4 ? 2 : (len >> 2) + (pad ? 1 : 0)];

        int i;
        for (i = 0; i < len; ++i) {
            int v = i >>> 2;
            n[v] |= ((long) data[i] & 255L) << 8 * (i & 3);
        }

        if (pad) {
            // Adds 4 - len % 4 bytes, each holding that count; for example, 6 bytes get two bytes
            // of value 2.
            int padding = 4 - (len & 3);
            if (len < 4) {
                padding += 4;
            }
            for (i = len; i < len + padding; ++i) {
                n[i >>> 2] |= (long) (padding << 8 * (i & 3));
            }
        }

        return n;
    }
}
