/*
 * Checks the death eater. It spawns with colour 1 or 2 and a wand in its main hand, and it casts
 * one spell from a fixed set at the survival player on the 50th tick. It gets the wand back on the
 * 100th tick if its hand is emptied. It keeps its colour through save and load, as the troll does.
 */
package com.galsato.harrypotter.mobs;

import static org.junit.jupiter.api.Assertions.*;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.mobs.death_eater.DeathEater;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.spells.confringo.Confringo;
import com.galsato.harrypotter.spells.depulso.Depulso;
import com.galsato.harrypotter.spells.glacius.Glacius;
import com.galsato.harrypotter.spells.incendio.Incendio;
import com.galsato.harrypotter.spells.sectumsempra.Sectumsempra;
import java.util.List;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class DeathEaterTest extends ModTest {
    /**
     * The cast projectile's exact class must be in this set, since the check uses getClass rather
     * than instanceof.
     */
    private static final Set<Class<?>> SPELLS = Set.of(Sectumsempra.class, Depulso.class, Incendio.class, Confringo.class, Glacius.class);

    @Test
    void spawnsWithColourAndWandAndCastsAtTheSurvivalPlayerOnItsInterval() {
        DeathEater d = summon("death_eater", 0, 0, 6);
        assertTrue(d.getColor() == 1 || d.getColor() == 2);
        assertEquals(Registrations.APPRENTICE_WAND.get(), d.m_21205_().m_41720_());
        // After 49 ticks the death eater owns no projectile; one more tick produces the first
        // cast.
        tick(49);
        // Projectiles are filtered by owner, so only the death eater's own casts count.
        List<Projectile> cast = level.m_6443_(Projectile.class, null, p -> p.m_37282_() == d);
        assertTrue(cast.isEmpty());
        tick(1);
        cast = level.m_6443_(Projectile.class, null, p -> p.m_37282_() == d);
        assertEquals(player, d.m_5448_());
        assertEquals(1, cast.size());
        assertTrue(SPELLS.contains(cast.get(0).getClass()));
    }

    @Test
    void wandComesBackOnTheHundredthTickWhenTheHandIsEmpty() {
        // Unlike the casting test, which needs a survival player, this one puts the player in
        // creative and watches only the wand.
        run("gamemode creative");
        DeathEater d = summon("death_eater", 0, 0, 6);
        // Setting the main hand to the empty stack constant clears it. The hand is still empty
        // after 99 ticks and holds the wand again on the 100th.
        d.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        tick(99);
        assertTrue(d.m_21205_().m_41619_());
        tick(1);
        assertEquals(Registrations.APPRENTICE_WAND.get(), d.m_21205_().m_41720_());
    }

    @Test
    void deathEaterAndTrollKeepTheirColourThroughSaveAndLoad() {
        // Each mob is summoned at z 60 and its saved tag is read into a freshly created entity of
        // the same type.
        DeathEater d = summon("death_eater", 0, 0, 60);
        d.setColor(2);
        DeathEater d2 = Registrations.DEATH_EATER.get().m_20615_(level);
        d2.m_20258_(d.m_20240_(new CompoundTag()));
        assertEquals(2, d2.getColor());
        Troll t = summon("troll", 0, 0, 60);
        t.setColor(2);
        Troll t2 = Registrations.TROLL.get().m_20615_(level);
        t2.m_20258_(t.m_20240_(new CompoundTag()));
        assertEquals(2, t2.getColor());
    }
}
