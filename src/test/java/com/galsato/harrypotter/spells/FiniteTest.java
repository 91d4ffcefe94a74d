package com.galsato.harrypotter.spells;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galsato.harrypotter.ModTest;
import com.galsato.harrypotter.spells.finite.Finite;
import com.galsato.harrypotter.spells.incendio.Incendio;

import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class FiniteTest extends ModTest {
    @Test
    void removesNearbySpellsAndItself() {
        run("gamemode creative");
        cast(12);
        tick(2);
        assertEquals(1, level.m_45976_(Incendio.class, new AABB(-50, -50, -50, 50, 50, 50)).size());
        cast(22);
        tick(2);
        assertEquals(0, level.m_45976_(Incendio.class, new AABB(-50, -50, -50, 50, 50, 50)).size());
        assertEquals(0, level.m_45976_(Finite.class, new AABB(-50, -50, -50, 50, 50, 50)).size());
    }
}
