/*
 * Holds every deferred register the mod uses and the entries queued on them: the glowing-air block
 * and its block entity type, two plain items, two sounds, the spell projectiles with their helper
 * entities, and the mobs plus the broomstick. Loading the class only queues suppliers in the
 * static fields. Nothing is built until init has attached the registers to the mod bus and the
 * registry events run. Code that calls get() on an entry, such as SimpleLightBlockEntity's
 * constructor or HarryPotterMod's attribute setup, is valid only after that point. The helpers
 * spell, entity and sound keep each entry's name equal to its path, so every id reads
 * harrypotter:<name>.
 */
package com.galsato.harrypotter.setup;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.blocks.Lumos;
import com.galsato.harrypotter.blocks.SimpleLightBlockEntity;
import com.galsato.harrypotter.broomsticks.BroomStick;
import com.galsato.harrypotter.mobs.acromantula.Acromantula;
import com.galsato.harrypotter.mobs.death_eater.DeathEater;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.mobs.patronus_deer.PatronusDeer;
import com.galsato.harrypotter.mobs.troll.Troll;
import com.galsato.harrypotter.spells.accio.Accio;
import com.galsato.harrypotter.spells.alarte_ascandare.AlarteAscandare;
import com.galsato.harrypotter.spells.aqua_eructo.AquaEructo;
import com.galsato.harrypotter.spells.aqua_eructo.AquaEructoSpawner;
import com.galsato.harrypotter.spells.avada_kedavra.AvadaKedavra;
import com.galsato.harrypotter.spells.avis.Avis;
import com.galsato.harrypotter.spells.avis.Birds;
import com.galsato.harrypotter.spells.confringo.Confringo;
import com.galsato.harrypotter.spells.depulso.Depulso;
import com.galsato.harrypotter.spells.episkey.Episkey;
import com.galsato.harrypotter.spells.evanesco.Evanesco;
import com.galsato.harrypotter.spells.expecto_patronum.ExpectoPatronum;
import com.galsato.harrypotter.spells.expelliarmus.Expelliarmus;
import com.galsato.harrypotter.spells.finite.Finite;
import com.galsato.harrypotter.spells.fire_storm.FireStorm;
import com.galsato.harrypotter.spells.fire_storm.FireStormSpawner;
import com.galsato.harrypotter.spells.fumos.Fumos;
import com.galsato.harrypotter.spells.glacius.Glacius;
import com.galsato.harrypotter.spells.glacius.IceEntity;
import com.galsato.harrypotter.spells.incendio.Incendio;
import com.galsato.harrypotter.spells.melofors.Melofors;
import com.galsato.harrypotter.spells.mobilicorpus.BodyMoverEntity;
import com.galsato.harrypotter.spells.mobilicorpus.Mobilicorpus;
import com.galsato.harrypotter.spells.reparo.Reparo;
import com.galsato.harrypotter.spells.sectumsempra.Sectumsempra;
import com.galsato.harrypotter.spells.wingardium_leviosa.WingardiumLeviosa;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registrations {
    /**
     * Each register is bound to the mod id, so every name passed to register becomes a path under
     * harrypotter.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, HarryPotterMod.MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HarryPotterMod.MODID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, HarryPotterMod.MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, HarryPotterMod.MODID);
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, HarryPotterMod.MODID);

    public static void init(IEventBus bus) {
        // Must run once, from the mod constructor, before the registry events fire. Each register
        // then builds its queued entries when its own registry's event arrives, whatever the call
        // order here.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        ENTITIES.register(bus);
        BLOCK_ENTITIES.register(bus);
        SOUNDS.register(bus);
    }

    // Blocks and block entities
    public static final RegistryObject<Block> GLOWING_AIR = BLOCKS.register("glowing_air", () -> new Lumos(
            BlockBehaviour.Properties.m_60939_(Material.f_76296_).m_60910_().m_60953_(s -> 15).m_222994_()));
    /**
     * The supplier calls GLOWING_AIR.get(), which works because blocks are registered before block
     * entity types. Only the glowing-air block may carry this type.
     */
    public static final RegistryObject<BlockEntityType<SimpleLightBlockEntity>> GLOWING_AIR_BLOCK_ENTITY = BLOCK_ENTITIES.register("glowing_air",
            () -> BlockEntityType.Builder.m_155273_(SimpleLightBlockEntity::new, GLOWING_AIR.get()).m_58966_(null));

    // Items
    public static final RegistryObject<Item> BROOMSTICK_ITEM = ITEMS.register("broomstick", () -> new Item(new Item.Properties()));
    /**
     * Both items use default properties and no subclass, so no behaviour is defined for them in
     * this code.
     */
    public static final RegistryObject<Item> APPRENTICE_WAND = ITEMS.register("apprentice_wand", () -> new Item(new Item.Properties()));

    // Sounds
    public static final RegistryObject<SoundEvent> EXPLOSION2 = sound("explosion2");
    /**
     * Each sound's location equals its registry id, for example harrypotter:fireball_sound1.
     */
    public static final RegistryObject<SoundEvent> FIREBALL_SOUND1 = sound("fireball_sound1");

    // Spells and their helper entities
    public static final RegistryObject<EntityType<Accio>> ACCIO = spell("accio", Accio::new);
    /**
     * Every spell and helper entity goes through spell(), so all share the MISC category and a 0.5
     * by 0.5 box.
     */
    public static final RegistryObject<EntityType<AlarteAscandare>> ALARTE_ASCANDARE = spell("alarte_ascandare", AlarteAscandare::new);
    public static final RegistryObject<EntityType<AquaEructo>> AQUA_ERUCTO = spell("aqua_eructo", AquaEructo::new);
    public static final RegistryObject<EntityType<AquaEructoSpawner>> AQUA_ERUCTO_SPAWNER = spell("aqua_eructo_spawner", AquaEructoSpawner::new);
    public static final RegistryObject<EntityType<AvadaKedavra>> AVADA_KEDAVRA = spell("avada_kedavra", AvadaKedavra::new);
    public static final RegistryObject<EntityType<Avis>> AVIS = spell("avis", Avis::new);
    public static final RegistryObject<EntityType<Birds>> BIRDS = spell("birds", Birds::new);
    public static final RegistryObject<EntityType<BodyMoverEntity>> BODY_MOVER = spell("body_mover", BodyMoverEntity::new);
    public static final RegistryObject<EntityType<Confringo>> CONFRINGO = spell("confringo", Confringo::new);
    public static final RegistryObject<EntityType<Depulso>> DEPULSO = spell("depulso", Depulso::new);
    public static final RegistryObject<EntityType<Episkey>> EPISKEY = spell("episkey", Episkey::new);
    public static final RegistryObject<EntityType<Evanesco>> EVANESCO = spell("evanesco", Evanesco::new);
    public static final RegistryObject<EntityType<ExpectoPatronum>> EXPECTO_PATRONUM = spell("expecto_patronum", ExpectoPatronum::new);
    public static final RegistryObject<EntityType<Expelliarmus>> EXPELLIARMUS = spell("expelliarmus", Expelliarmus::new);
    public static final RegistryObject<EntityType<Finite>> FINITE = spell("finite", Finite::new);
    public static final RegistryObject<EntityType<FireStorm>> FIRE_STORM = spell("fire_storm", FireStorm::new);
    public static final RegistryObject<EntityType<FireStormSpawner>> FIRE_STORM_SPAWNER = spell("fire_storm_spawner", FireStormSpawner::new);
    public static final RegistryObject<EntityType<Fumos>> FUMOS = spell("fumos", Fumos::new);
    public static final RegistryObject<EntityType<Glacius>> GLACIUS = spell("glacius", Glacius::new);
    public static final RegistryObject<EntityType<IceEntity>> ICE_ENTITY = spell("ice_entity", IceEntity::new);
    public static final RegistryObject<EntityType<Incendio>> INCENDIO = spell("incendio", Incendio::new);
    public static final RegistryObject<EntityType<Melofors>> MELOFORS = spell("melofors", Melofors::new);
    public static final RegistryObject<EntityType<Mobilicorpus>> MOBILICORPUS = spell("mobilicorpus", Mobilicorpus::new);
    public static final RegistryObject<EntityType<Reparo>> REPARO = spell("reparo", Reparo::new);
    public static final RegistryObject<EntityType<Sectumsempra>> SECTUMSEMPRA = spell("sectumsempra", Sectumsempra::new);
    public static final RegistryObject<EntityType<WingardiumLeviosa>> WINGARDIUM_LEVIOSA = spell("wingardium_leviosa", WingardiumLeviosa::new);

    // Mobs and the broomstick
    public static final RegistryObject<EntityType<Acromantula>> ACROMANTULA = entity("acromantula", Acromantula::new, MobCategory.MONSTER, 1.4F, 0.9F);
    /**
     * The death eater and the dementor share a 0.6 by 1.95 box. The troll's 1.4 by 2.9 box needs
     * more room to spawn and to move through gaps.
     */
    public static final RegistryObject<EntityType<DeathEater>> DEATH_EATER = entity("death_eater", DeathEater::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<Dementor>> DEMENTOR = entity("dementor", Dementor::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final RegistryObject<EntityType<Troll>> TROLL = entity("troll", Troll::new, MobCategory.MONSTER, 1.4F, 2.9F);
    /**
     * CREATURE places the patronus deer under the passive mob cap rather than the monster cap.
     */
    public static final RegistryObject<EntityType<PatronusDeer>> PATRONUS_DEER = entity("patronus_deer", PatronusDeer::new, MobCategory.CREATURE, 0.9F, 1.4F);
    /**
     * The broomstick is MISC like the spells, yet it still receives an attribute set in
     * HarryPotterMod.
     */
    public static final RegistryObject<EntityType<BroomStick>> BROOMSTICK = entity("broomstick", BroomStick::new, MobCategory.MISC, 1.0F, 0.5F);

    /**
     * Fixes the category and the size, so spell entries differ only by name and factory.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> spell(String name, EntityType.EntityFactory<T> factory) {
        return entity(name, factory, MobCategory.MISC, 0.5F, 0.5F);
    }

    private static <T extends Entity> RegistryObject<EntityType<T>> entity(String name, EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
        // The type is built inside the supplier, so it is created only when the entity registry
        // event runs; the same name is also passed to m_20712_.
        return ENTITIES.register(name, () -> EntityType.Builder.m_20704_(factory, category).m_20699_(width, height).m_20712_(name));
    }

    private static RegistryObject<SoundEvent> sound(String name) {
        // The event's location is the mod id plus the same name, so the registered id and the
        // sound location match.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(HarryPotterMod.MODID, name)));
    }
}
