/*
 * Builds spawn tag data for Biome entries: the constructor ties the provider to
 * Registries.f_256952_ and the mod's ID, and m_6577_ fills each ModTags spawn tag with keys from
 * Biomes.
 */
package com.galsato.harrypotter.datagen;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.setup.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.data.ExistingFileHelper;

public class ModBiomeTags extends TagsProvider<Biome> {

    public ModBiomeTags(PackOutput output, CompletableFuture<HolderLookup.Provider> holderLookup, ExistingFileHelper existingFileHelper){
        // HarryPotterMod.MODID places the generated tags under the mod's namespace.
        super(output, Registries.f_256952_, holderLookup, HarryPotterMod.MODID, existingFileHelper);
    }

    @Override
    public String m_6055_(){
        return "Harry Potter Spawns";
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider){
        // HAS_ACROMANTULA and HAS_DEATH_EATER receive the same single biome key.
        this.m_206424_(ModTags.HAS_ACROMANTULA).m_255204_(Biomes.f_48151_);
        this.m_206424_(ModTags.HAS_DEATH_EATER).m_255204_(Biomes.f_48151_);
        // These tags are generated without any biomes
        this.m_206424_(ModTags.HAS_DEMENTOR);
        this.m_206424_(ModTags.HAS_INFERIUS);
        // Chained m_255204_ calls each add another key, so HAS_TROLL ends up with two biomes.
        this.m_206424_(ModTags.HAS_TROLL).m_255204_(Biomes.f_48207_).m_255204_(Biomes.f_220595_);


    }

}
