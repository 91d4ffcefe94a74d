/*
 * Casts 14 at a bare troll, then turns 180 degrees and casts at one already wearing f_42656_, and
 * expects f_42047_ on both heads and the old head item dropped.
 */
package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.troll.Troll;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MeloforsTest extends ModTest {
    @Test
    void putsPumpkinOnHeadAndDropsOldHeadItem() {
        run("gamemode creative");
        Troll bare = summon("troll", 0, 0, 6);
        Troll capped = summon("troll", 0, 0, -6);
        capped.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42656_));
        cast(14);
        run("look 180 0");
        // The first cast went along the default look toward bare at z = 6; this one, after the
        // turn, must reach capped at z = -6.
        cast(14);
        tick(20);
        assertEquals(Items.f_42047_, bare.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertEquals(Items.f_42047_, capped.m_6844_(EquipmentSlot.HEAD).m_41720_());
        var drops = level.m_45976_(ItemEntity.class, new AABB(-9, -9, -9, 9, 9, 9));
        // Only capped had a head item, so exactly one drop may exist in the 18-block box.
        assertEquals(1, drops.size());
        assertEquals(Items.f_42656_, drops.get(0).m_32055_().m_41720_());
    }
}
