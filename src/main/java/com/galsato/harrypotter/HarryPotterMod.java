/*
 * Sets up the mod when the loader builds it. The constructor hands the mod bus to Registrations,
 * then hooks mod-bus listeners for mob attributes, the stats capability type, network channel
 * registration and biome-tag data generation. It also hooks two game-bus listeners, one that
 * attaches stats to players and one that counts their spell cooldowns down. onPlayerTick reads the
 * capability that onAttachCapabilities attached, through
 * PlayerStatsProvider.PLAYER_STATS_CAPABILITY. spellCooldownOrDamage is a pure static lookup over
 * SPELL_BASE that keeps no state.
 */
package com.galsato.harrypotter;

import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.datagen.ModBiomeTags;
import com.galsato.harrypotter.mobs.acromantula.Acromantula;
import com.galsato.harrypotter.mobs.death_eater.DeathEater;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.IPlayerStats;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.setup.network.Messages;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HarryPotterMod.MODID)
public class HarryPotterMod {
    public static final String MODID = "harrypotter";
    /**
     * Key under which the stats capability is attached. onAttachCapabilities checks for it, so a
     * player gets this provider at most once.
     */
    private static final ResourceLocation PLAYER_STATS = new ResourceLocation(MODID, "player_stats");

    /**
     * Base number of each spell, by spell id 0..24: the damage, percent chance (Aqua Eructo 1) or
     * heal (Episkey 20) at level 0, and a tenth of the cooldown in ticks at level 0.
     */
    private static final float[] SPELL_BASE = {
            4, 20, 4, 20, 14, 6, 4, 16, 6, 4, // 0 Accio .. 9 Fumos
            5, 4, 5, 2, 4, 6, 6, 8, 2, 4,     // 10 Glacius .. 19 Wingardium Leviosa
            4, 4, 4, 6, 3                     // 20 Episkey .. 24 Fire Storm
    };

    public HarryPotterMod() {
        // Registrations.init must attach the deferred registers to the mod bus before its registry
        // events fire, because onAttributeCreation later calls get() on those entries.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        Registrations.init(bus);
        bus.addListener(HarryPotterMod::onAttributeCreation);
        bus.addListener(HarryPotterMod::onRegisterCapabilities);
        bus.addListener(HarryPotterMod::onCommonSetup);
        bus.addListener(HarryPotterMod::onGatherData);
        MinecraftForge.EVENT_BUS.addGenericListener(Entity.class, HarryPotterMod::onAttachCapabilities);
        MinecraftForge.EVENT_BUS.addListener(HarryPotterMod::onPlayerTick);
    }

    /**
     * With s = 1 + level / 4 (level below 0 counts as 0): damage, chance or heal = base * s, and
     * cooldown = 10 * base / s ticks. Ids outside the table answer 0.
     */
    public static float spellCooldownOrDamage(int spellId, int spellLevel, boolean isDamage) {
        // Worked example: Accio (id 0, base 4) at level 4 has scale 1 + 4 * 0.25 = 2, giving 8
        // damage and a cooldown of 10 * 4 / 2 = 20 ticks; at level 0 it gives 4 damage and 40
        // ticks.
        float base = spellId >= 0 && spellId < SPELL_BASE.length ? SPELL_BASE[spellId] : 0;
        // Negative levels are clamped, so the scale never drops below 1, the division never sees
        // zero, and the cooldown never exceeds 10 * base.
        float scale = 1 + Math.max(0, spellLevel) * 0.25F;
        return isDamage ? base * scale : 10 * base / scale;
    }

    /**
     * Each living type from Registrations gets its attribute set here, the broomstick included;
     * the spell entities are not listed.
     */
    private static void onAttributeCreation(EntityAttributeCreationEvent event) {
        event.put(Registrations.BROOMSTICK.get(), BroomStick.createAttributes().m_22265_());
        event.put(Registrations.ACROMANTULA.get(), Acromantula.createAttributes().m_22265_());
        event.put(Registrations.DEATH_EATER.get(), DeathEater.createAttributes().m_22265_());
        event.put(Registrations.TROLL.get(), Troll.createAttributes().m_22265_());
        event.put(Registrations.PATRONUS_DEER.get(), PatronusDeer.createAttributes().m_22265_());
        event.put(Registrations.DEMENTOR.get(), Dementor.createAttributes().m_22265_());
    }

    private static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IPlayerStats.class);
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs Messages.register as deferred work after the parallel setup step, so
        // the channel and its packet id counter are set up once, off the parallel threads.
        event.enqueueWork(Messages::register);
    }

    private static void onGatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        // Only the biome-tag provider is added, and only when server data is requested.
        gen.addProvider(event.includeServer(), new ModBiomeTags(gen.getPackOutput(), event.getLookupProvider(), event.getExistingFileHelper()));
    }

    private static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Checked on the event: the entity answers no capability while it is still gathering them.
        if (event.getObject() instanceof Player && !event.getCapabilities().containsKey(PLAYER_STATS)) {
            // Each new player gets its own provider, whose stats object is created lazily on first
            // request or on load.
            event.addCapability(PLAYER_STATS, new PlayerStatsProvider());
        }
    }

    // A spell's cooldown falls by one each server tick; PacketSpells casts the spell again at 0.
    private static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts only in the END phase and only where f_46443_ is false, so each cooldown drops once
        // per tick; a cooldown of 40 reaches 0 after 40 ticks.
        if (event.phase == TickEvent.Phase.END && !event.player.f_19853_.f_46443_) {
            // ifPresent skips players without the capability, and the array from getSpellCD is the
            // live one, so decrementing it in place needs no setter call.
            event.player.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                int[] cooldowns = cap.getSpellCD();
                for (int i = 0; i < cooldowns.length; i++) {
                    // Stops at 0, so cooldowns never go negative.
                    if (cooldowns[i] > 0) cooldowns[i]--;
                }
            });
        }
    }
}
