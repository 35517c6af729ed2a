// Stand-in over a Netty buffer, with VarInts as Minecraft writes them.
package net.minecraft.network;

public record FriendlyByteBuf(io.netty.buffer.ByteBuf source) {
    public FriendlyByteBuf m_130130_(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
        return this;
    }

    /**
     * Unlike Minecraft, keeps reading past five bytes without throwing.
     */
    public int m_130242_() {
        int value = 0, shift = 0, b;
        do { b = source.readByte(); value |= (b & 127) << shift; shift += 7; } while ((b & 128) != 0);
        return value;
    }

    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
}
