/*
 * Encodes data as base-900 and base-30 values, appended as chars to a StringBuilder, with one
 * method per kind of input: a packs raw bytes, b packs strings of decimal digits, and c packs text
 * through a four-state shift scheme. The static tables a and b list the characters of the two
 * extra text states. The static block inverts them into c and d, so a character code maps straight
 * to its position. c returns its final state so that a caller can carry it into the next call; d
 * and e are the letter tests that c relies on.
 */
package cb;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class b_2 {

    public static final byte[] a = new byte[] {};

    public static final byte[] b = new byte[] {};

    /**
     * Indexed by character code 0-127 and filled by the static block; -1 means the character is
     * not in table a. Any character of 128 or more that reaches these lookups throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final byte[] c = new byte[128];
    /**
     * Inverse of table b, built the same way; c reads it for state 3 and after each 29 escape.
     */
    public static final byte[] d = new byte[128];
    public static final Charset e = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(c, (byte) -1);
        for (int whichByte = 0; whichByte < a.length; ++whichByte) {
            // Only positive entries are inverted, so a zero or negative byte in a leaves its slot
            // at -1.
            if (a[whichByte] > 0) {
                c[a[whichByte]] = (byte) whichByte;
            }
        }

        Arrays.fill(d, (byte) -1);
        for (int whichByte = 0; whichByte < b.length; ++whichByte) {
            if (b[whichByte] > 0) {
                d[b[whichByte]] = (byte) whichByte;
            }
        }
    }

    /**
     * The leading marker depends on the input: length 1 with mode 0 takes the first value, a
     * length divisible by 6 takes the second, and anything else takes the third. For example, 7
     * bytes get the third marker, then five values for bytes 0-5, then byte 6 appended as is.
     */
    public static void a(byte[] data, int length, int mode, StringBuilder output) {
        if ((length == 1) && (mode == 0)) {
            output.append((char) 913);
        } else if ((length % 6) == 0) output.append((char) 924);
        else output.append((char) 901);

        int i = 0;
        char[] temp = new char[5];
        if (length >= 6) {
            // each group of 6 bytes becomes 5 base-900 values
            for (; length - i >= 6; i += 6) {
                // Six bytes fit a 48-bit number, which is below 900 to the fifth power, so five
                // base-900 digits always hold it; masking with 0xFF keeps negative bytes from
                // sign-extending.
                long step = (data[i] & 0x000000FF);
                for (int k = 1; k < 6; ++k) {
                    step = (step << 8) + (data[i + k] & 0x000000FF);
                }
                // Digits come out least significant first and are written from temp[4] down. For
                // example, bytes 0,0,0,0,3,132 make 900, so temp is 0,1,0,0,0 and the output is
                // 0,0,0,1,0.
                temp[0] = (char) (step % 900);
                for (int j = 1; j < 5; ++j) {
                    temp[j] = (char) ((step /= 900L) % 900);
                }
                for (int j = 4; j >= 0; --j) {
                    output.append(temp[j]);
                }
            }
        }
        // Bytes left over after the last full group of six are appended one value per byte, each
        // in the range 0-255.
        for (; i < length; ++i) {
            output.append((char) (data[i] & 0x000000FF));
        }
    }

    /**
     * Takes the digits data[from, from+length) in chunks of at most 44 and appends each chunk as
     * base-900 values, most significant first. The text must be decimal digits, or new BigInteger
     * throws NumberFormatException.
     */
    public static void b(int from, int length, String data, StringBuilder output) {
        StringBuilder temp = new StringBuilder(1 + length / 3);
        BigInteger divisor = BigInteger.valueOf(900);
        BigInteger number;
        BigInteger empty = BigInteger.valueOf(0);
        for (int offset = 0; offset < length; offset += 44) {
            temp.setLength(0);
            int subLength = Math.min(44, length - offset);
            // The prefixed 1 keeps leading zeros from vanishing in the number: "000" becomes 1000,
            // which is 1*900+100 and is written as 1, 100.
            String subSubString = "1" + data.substring(from + offset, from + offset + subLength);
            number = new BigInteger(subSubString);
            do {
                temp.append((char) number.mod(divisor).intValue());
                number = number.divide(divisor);
            } while (!number.equals(empty));
            for (int i = temp.length() - 1; i >= 0; --i) output.append(temp.charAt(i));
        }
    }

    /**
     * Turns each character into one or more values 0-29 under the state in modeAdapter (0 upper
     * case, 1 lower case, 2 table c, 3 table d), appending 27, 28, 25 or 29 to change state.
     * length must be at least 1, because the first character is read before any length check.
     */
    public static int c(
            CharSequence data, int from, int length, StringBuilder output, int modeAdapter) {
        StringBuilder temp = new StringBuilder(length);
        for (int i = 0; ; ) {
            int ch = data.charAt(from + i);
            if (modeAdapter == 0) {
                if (e((char) ch)) {
                    if (ch == ' ') {
                        temp.append((char) 26);
                    } else {
                        temp.append((char) (ch - 65));
                    }
                } else {
                    if (d((char) ch)) {
                        temp.append((char) 27);
                        modeAdapter = 1;
                        // continue leaves i unchanged, so the same character is encoded again
                        // under the new state right after the switch value.
                        continue;
                    } else if (c[ch] != -1) {
                        temp.append((char) 28);
                        modeAdapter = 2;
                        continue;
                    } else {
                        temp.append((char) 29);
                        temp.append((char) d[ch]);
                    }
                }
            } else if (modeAdapter == 1) {
                if (d((char) ch)) {
                    if (ch == ' ') {
                        temp.append((char) 26);
                    } else {
                        temp.append((char) (ch - 97));
                    }
                } else if (e((char) ch)) {
                    // An upper-case letter inside state 1 is written as 27 followed by the letter,
                    // without leaving state 1.
                    temp.append((char) 27);
                    temp.append((char) (ch - 65));
                } else {
                    if (c[ch] != -1) {
                        temp.append((char) 28);
                        modeAdapter = 2;
                        continue;
                    } else {
                        temp.append((char) 29);
                        temp.append((char) d[ch]);
                    }
                }
            } else if (modeAdapter == 2) {
                if (c[ch] != -1) {
                    temp.append((char) c[ch]);
                } else {
                    if (e((char) ch)) {
                        temp.append((char) 28);
                        modeAdapter = 0;
                        continue;
                    } else if (d((char) ch)) {
                        temp.append((char) 27);
                        modeAdapter = 1;
                        continue;
                    } else {
                        // Switches to state 3 only when the next character is also in table d; a
                        // lone character is written as 29 plus its position.
                        if (from + i + 1 < length && d[data.charAt(from + i + 1)] != -1) {
                            temp.append((char) 25);
                            modeAdapter = 3;
                            continue;
                        } else {
                            temp.append((char) 29);
                            temp.append((char) d[ch]);
                        }
                    }
                }
            } else {
                if (d[ch] != -1) {
                    temp.append((char) d[ch]);
                } else {
                    temp.append((char) 29);
                    // Any character missing from table d sends state 3 back to state 0, where it
                    // is then encoded.
                    modeAdapter = 0;
                    continue;
                }
            }
            if (++i >= length) {
                // combine the collected values in pairs; an odd count is padded with 29
                int bothHalves = temp.length();
                char prevTwo = 0;
                for (i = 0; i < bothHalves; ++i) {
                    if ((i % 2) != 0) {
                        prevTwo = (char) (prevTwo * 30 + temp.charAt(i));
                        output.append(prevTwo);
                    } else {
                        prevTwo = temp.charAt(i);
                    }
                }
                if ((bothHalves % 2) != 0) output.append((char) (prevTwo * 30 + 29));
                break;
            }
        }
        // The state after the last character, which a later call can pass back in.
        return modeAdapter;
    }

    /**
     * True for space or a to z. Space passes both this test and e, so it never forces a switch
     * between states 0 and 1.
     */
    public static boolean d(char ch) {
        return (ch == ' ' || (ch >= 'a' && ch <= 'z'));
    }

    /**
     * True for space or A to Z.
     */
    public static boolean e(char ch) {
        return (ch == ' ' || (ch >= 'A' && ch <= 'Z'));
    }
}
