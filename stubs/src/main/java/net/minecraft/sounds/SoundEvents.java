// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla sounds the mod names; each registers itself under its minecraft: id. */
public class SoundEvents {
    public static final SoundEvent f_12035_ = register("entity.horse.step");
    public static final SoundEvent f_12307_ = register("entity.pillager.ambient");
    public static final SoundEvent f_12309_ = register("entity.pillager.death");
    public static final SoundEvent f_12310_ = register("entity.pillager.hurt");
    public static final SoundEvent f_12540_ = register("block.water.ambient");

    private static SoundEvent register(String name) {
        SoundEvent s = SoundEvent.m_262824_(new ResourceLocation(name));
        ForgeRegistries.SOUND_EVENTS.register(s.m_11660_(), s);
        return s;
    }
}
