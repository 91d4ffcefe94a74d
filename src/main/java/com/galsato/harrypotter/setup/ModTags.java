/*
 * Builds biome tag keys in the mod's namespace, one per spawning mob. biomeTag only makes the
 * keys; which biomes belong to each tag comes from tag data such as that produced by ModBiomeTags,
 * which HarryPotterMod adds at data generation.
 */
package com.galsato.harrypotter.setup;

import com.galsato.harrypotter.HarryPotterMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

/**
 * Biome tags naming where the mod's mobs may spawn.
 */
public class ModTags {
    public static final TagKey<Biome> HAS_ACROMANTULA = biomeTag("has_acromantula");
    public static final TagKey<Biome> HAS_DEATH_EATER = biomeTag("has_death_eater");
    public static final TagKey<Biome> HAS_DEMENTOR = biomeTag("has_dementor");
    public static final TagKey<Biome> HAS_INFERIUS = biomeTag("has_inferius");
    public static final TagKey<Biome> HAS_TROLL = biomeTag("has_troll");

    private static TagKey<Biome> biomeTag(String name) {
        // Keys belong to the biome registry under the mod's namespace, so HAS_TROLL, for example,
        // names harrypotter:has_troll.
        return TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(HarryPotterMod.MODID, name));
    }
}
