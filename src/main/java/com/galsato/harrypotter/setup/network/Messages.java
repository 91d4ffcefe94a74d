/*
 * Creates the mod's network channel and registers its single packet type, PacketSpells, with
 * encoder, decoder and handler. HarryPotterMod runs register inside enqueued common-setup work.
 */
package com.galsato.harrypotter.setup.network;

import com.galsato.harrypotter.HarryPotterMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel; it carries PacketSpells from the client to the server.
 */
public class Messages {
    private static final String PROTOCOL = "1.0";
    private static int packetId = 0;

    public static void register() {
        SimpleChannel net = NetworkRegistry.newSimpleChannel(new ResourceLocation(HarryPotterMod.MODID, "messages"),
                () -> PROTOCOL, s -> true, s -> true);
        // packetId++ gives PacketSpells id 0 and leaves 1 for the next message.
        net.registerMessage(packetId++, PacketSpells.class, PacketSpells::toBytes, PacketSpells::new, PacketSpells::handle);
    }
}
