// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Stand-in: the player who joined the server; the sender of every client message. Set by the launcher. */
    public static ServerPlayer connectedPlayer;
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        SimpleChannel channel = new SimpleChannel(name);
        CHANNELS.add(channel);
        return channel;
    }

    /** Stand-in: the joined client sends msg on the channel that registered its class. */
    public static void sendToServer(Object msg) {
        for (SimpleChannel c : CHANNELS) {
            if (c.knows(msg.getClass())) {
                c.sendToServer(msg);
                return;
            }
        }
        throw new IllegalArgumentException("No channel registered for " + msg.getClass().getName());
    }
}
