/*
 * Returns a frame's data length once padding is removed: flag bit 8 costs one byte for the pad
 * length, so length 10, flags 8 and padding 3 give 6. Padding larger than what remains throws
 * IOException.
 */
package cf;

import java.io.IOException;

public abstract class q_2 {
    public static int a(int frameLength, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) frameLength--;
        if (padding > frameLength)
            throw new IOException(
                    "PROTOCOL_ERROR padding " + padding + " > remaining length " + frameLength);
        return (frameLength - padding);
    }
}
