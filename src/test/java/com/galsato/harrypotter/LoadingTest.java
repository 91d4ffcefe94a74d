/*
 * Boots the mod through ModTest. It checks that every RegistryObject field of Registrations
 * resolves, and that each entity type among them can be summoned, with default attributes when
 * living. It also checks that a data run writes the expected biome tag files.
 */
package com.galsato.harrypotter;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.galsato.harrypotter.setup.Registrations;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest extends ModTest {
    @Test
    void modLoadsAndEveryRegistrationResolvesAndSummons() throws Exception {
        assertInstanceOf(HarryPotterMod.class, Launcher.mod);
        int entities = 0;
        for (Field f : Registrations.class.getFields()) {
            // Public fields that hold no RegistryObject are skipped; the pattern binding names the
            // rest ro.
            if (!(f.get(null) instanceof RegistryObject<?> ro)) continue;
            assertNotNull(ro.get(), ro.getId().toString());
            if (ro.get() instanceof EntityType<?> type) {
                String out = run("summon " + ro.getId() + " 0 0 5");
                // The summon output ends with the new entity's id after its last space. The id is
                // parsed from there and looked up in the level.
                Entity e = level.m_6815_(Integer.parseInt(out.substring(out.lastIndexOf(' ') + 1)));
                assertSame(type, e.m_6095_(), out);
                // Only living entities must have registered default attributes; other entities are
                // checked for type alone.
                if (e instanceof LivingEntity) assertTrue(DefaultAttributes.m_22301_(type), out + ": no attributes");
                entities++;
            }
        }
        // Pins the number of registered entity types at 32, so adding or removing one means
        // changing this count.
        assertEquals(32, entities);
    }

    @Test
    void dataRunWritesBiomeTags(@TempDir Path dir) throws Exception {
        Launcher.runData(dir);
        Path tags = dir.resolve("data/harrypotter/tags/worldgen/biome");
        // Each pair is a tag file name and the exact JSON of its values array; the dementor and
        // inferius tags must be empty.
        String[][] want = {{"has_acromantula", "[\"minecraft:dark_forest\"]"}, {"has_death_eater", "[\"minecraft:dark_forest\"]"},
                {"has_troll", "[\"minecraft:swamp\",\"minecraft:mangrove_swamp\"]"}, {"has_dementor", "[]"}, {"has_inferius", "[]"}};
        for (String[] w : want)
            assertEquals(w[1], JsonParser.parseString(Files.readString(tags.resolve(w[0] + ".json"))).getAsJsonObject().get("values").toString());
    }
}
