// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Bytes written at the end and read from the front. */
public class FriendlyByteBuf {

    private byte[] data = new byte[0];
    private int readIndex;

    /** writeByteArray: the length, then the bytes. */
    public FriendlyByteBuf m_130087_(byte[] bytes) {
        int start = data.length;
        data = Arrays.copyOf(data, start + 4 + bytes.length);
        ByteBuffer.wrap(data, start, 4 + bytes.length).putInt(bytes.length).put(bytes);
        return this;
    }

    /** readByteArray */
    public byte[] m_130052_() {
        int length = ByteBuffer.wrap(data, readIndex, 4).getInt();
        byte[] bytes = Arrays.copyOfRange(data, readIndex + 4, readIndex + 4 + length);
        readIndex += 4 + length;
        return bytes;
    }
}
