/*
 * Covers the broomstick entity. A player mounts it by use, though not as a spectator or while
 * holding a name tag. Under a steady rider input, speedx rises and the broom climbs and moves
 * along z. Head and offhand equipment survive save and load, and killing the broom drops its item
 * carrying the custom name.
 */
package com.galsato.harrypotter.broomsticks;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.setup.Registrations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class BroomStickTest extends ModTest {
    @Test
    void mountsFliesForwardAndUpOnTheRidersSideAndKeepsEquipment() {
        BroomStick b = summon("broomstick", 0, 0, 1);
        run("use " + b.m_19879_());
        assertEquals(b, player.m_20202_());

        // The flight check uses a separate Level built with true, with its own broom and rider,
        // ticked by hand through tickEntities.
        Level client = new Level(true);
        Player rider = new Player(client) {
            // The rider's m_7500_ and m_5833_ are forced to false for the whole flight check.
            public boolean m_7500_() { return false; }
            public boolean m_5833_() { return false; }
        };
        BroomStick flying = Registrations.BROOMSTICK.get().m_20615_(client);
        client.m_7967_(flying);
        client.m_7967_(rider);
        rider.m_20329_(flying);
        // Setting f_20902_ to 1 gives the rider a constant input for every tick that follows.
        rider.f_20902_ = 1;
        client.tickEntities();
        // speedx is 1 after the first tick and has stopped at 100 after 121 ticks in all, by which
        // time y and z have both passed 10.
        assertEquals(1, flying.speedx);
        for (int i = 0; i < 120; i++) client.tickEntities();
        assertEquals(100, flying.speedx);
        assertTrue(flying.m_20186_() > 10);
        assertTrue(flying.m_20189_() > 10);

        b.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
        b.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Registrations.APPRENTICE_WAND.get()));
        BroomStick loaded = Registrations.BROOMSTICK.get().m_20615_(level);
        // Saving b to a fresh tag and loading it into a new broom checks that equipment is both
        // written and read back.
        loaded.m_20258_(b.m_20240_(new CompoundTag()));
        assertEquals(Items.f_42047_, loaded.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(Registrations.APPRENTICE_WAND.get(), loaded.m_6844_(EquipmentSlot.OFFHAND).m_41720_());
    }

    @Test
    void spectatorOrNameTagHolderDoesNotMount() {
        BroomStick b = summon("broomstick", 0, 0, 1);
        // Spectator is set directly and survival by command before the name tag is given, so each
        // refusal is tested on its own.
        player.m_143403_(GameType.SPECTATOR);
        run("use " + b.m_19879_());
        assertNull(player.m_20202_());
        run("gamemode survival");
        run("give minecraft:name_tag");
        run("use " + b.m_19879_());
        assertNull(player.m_20202_());
    }

    @Test
    void killedBroomDropsItsItemWithItsCustomName() {
        BroomStick b = summon("broomstick", 0, 0, 1);
        run("name " + b.m_19879_() + " Nimbus");
        run("attack " + b.m_19879_());
        assertTrue(b.m_213877_());
        // The drop is taken as the first ItemEntity, since nothing else in the level is an item.
        ItemEntity drop = level.m_6443_(ItemEntity.class, null, e -> true).get(0);
        assertEquals(Registrations.BROOMSTICK_ITEM.get(), drop.m_32055_().m_41720_());
        // The custom name must reach the dropped stack under the name key of its customnames
        // compound.
        assertEquals("Nimbus", drop.m_32055_().m_41783_().m_128469_("customnames").m_128461_("name"));
    }
}
