// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Over a Netty buffer (the host's extends ByteBuf; this one wraps it). */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeInt(int v) {
        source.writeInt(v);
        return this;
    }
}
