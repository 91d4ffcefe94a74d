// Stand-in of the mod loader (net.minecraftforge) for this mod: plain, not a rebuild.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/** Plays the host's part: loads the @Mod class, opens a server level with one player, runs console commands. */
public final class Launcher {
    public static IEventBus modBus;
    public static Object mod;
    public static ServerLevel level;
    public static ServerPlayer player;

    private static final Map<String, String> USAGE = new LinkedHashMap<>();

    static {
        for (String u : new String[] {"summon <entity id> <x> <y> <z>", "item <item id> <x> <y> <z>", "give <item id>",
                "hold <entity id> <item id> [damage]", "look <yaw> <pitch>", "use <entity id>", "attack <entity id>",
                "name <entity id> <text>", "cast <n>", "gamemode creative|survival", "difficulty easy|normal|hard", "tick [n]",
                "list", "block <x> <y> <z>", "nbt <entity id>", "quit"})
            USAGE.put(u.split(" ")[0], u);
    }

    private Launcher() {
    }

    /** Builds the @Mod class (system property standin.mod) and posts the loader's events in the host's order; once. */
    public static synchronized void loadMod() {
        if (modBus != null) return;
        Object vanilla = Blocks.f_50016_; // the host's own blocks and items are registered first
        vanilla = Items.f_41852_;
        String name = System.getProperty("standin.mod", "com.galsato.harrypotter.HarryPotterMod");
        try {
            Class<?> cls = Class.forName(name);
            if (!cls.isAnnotationPresent(Mod.class)) throw new IllegalStateException(name + " carries no @Mod");
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext.begin(bus);
            mod = cls.getDeclaredConstructor().newInstance();
            // Forge fires a RegisterEvent for every registry, but here only these five get one,
            // and each goes only to the listeners of this one mod bus.
            for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.SOUND_EVENTS)) bus.post(new RegisterEvent(r));
            bus.post(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            bus.post(new RegisterCapabilitiesEvent());
            // Forge dispatches this setup event to mods on parallel worker threads, but here it is
            // posted on the calling thread like the events before it.
            bus.post(new FMLCommonSetupEvent());
            modBus = bus;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the mod class " + name, e);
        }
    }

    /** A fresh server level with one player at 0, 0, 0 who joins it. */
    public static void newWorld() {
        loadMod();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        player.m_7678_(0, 0, 0, 0, 0);
        level.m_7967_(player);
        NetworkRegistry.connectedPlayer = player;
    }

    /** The loader's data run: GatherDataEvent, then the generator writes into dir. */
    public static void runData(Path dir) throws Exception {
        loadMod();
        DataGenerator generator = new DataGenerator(dir);
        // Forge gives data providers a look-up built from the game's registries, but this one is
        // an anonymous Provider with no members of its own.
        HolderLookup.Provider lookup = new HolderLookup.Provider() {
        };
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(lookup)));
        generator.run();
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--data")) {
            runData(Path.of(args[1]));
            return;
        }
        newWorld();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                String out = run(line);
                if (!out.isEmpty()) System.out.println(out);
            } catch (RuntimeException e) { // as the host's console: report and go on
                e.printStackTrace();
                System.out.println("Error: " + e);
            }
        }
    }

    /** Runs one console command and answers what it prints; a bad command or argument answers its usage. */
    public static String run(String line) {
        String[] a = line.trim().split("\\s+");
        String cmd = a[0];
        if (cmd.isEmpty()) return "";
        if (!USAGE.containsKey(cmd)) return "Unknown command. Usage: " + String.join(" | ", USAGE.values());
        if (level == null) newWorld();
        try {
            return command(cmd, a, line.trim());
        } catch (BadArgument | NumberFormatException | IndexOutOfBoundsException e) {
            return "Usage: " + USAGE.get(cmd) + (e.getMessage() != null ? " (" + e.getMessage() + ")" : "");
        }
    }

    private static String command(String cmd, String[] a, String line) {
        switch (cmd) {
            case "summon": {
                EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(a[1]));
                if (type == null) throw new BadArgument("unknown entity " + a[1]);
                Entity e = type.m_20615_(level);
                e.m_7678_(num(a[2]), num(a[3]), num(a[4]), 0, 0);
                if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
                level.m_7967_(e);
                return "Summoned " + e.m_19879_();
            }
            case "item": {
                ItemEntity e = new ItemEntity(level, num(a[2]), num(a[3]), num(a[4]), new ItemStack(item(a[1])));
                level.m_7967_(e);
                return "Dropped " + e.m_19879_();
            }
            case "give":
                player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item(a[1])));
                return "Gave " + a[1];
            case "hold": {
                LivingEntity e = living(a[1]);
                ItemStack stack = new ItemStack(item(a[2]));
                if (a.length > 3 && stack.m_41763_()) stack.m_41721_(Integer.parseInt(a[3]));
                e.m_8061_(EquipmentSlot.MAINHAND, stack);
                return e.m_19879_() + " holds " + stackText(stack);
            }
            case "look":
                player.m_146922_((float) num(a[1]));
                player.m_146926_((float) num(a[2]));
                player.f_20885_ = player.m_146908_();
                return "Looking " + player.m_20154_();
            case "use": {
                Entity e = entity(a[1]);
                InteractionResult r = e.m_7111_(player, e.m_20182_(), InteractionHand.MAIN_HAND);
                if (!r.m_19077_()) r = e.m_6096_(player, InteractionHand.MAIN_HAND);
                return "Used " + e.m_19879_() + ": " + r;
            }
            case "attack": {
                Entity e = entity(a[1]);
                AttributeInstance attack = player.m_21051_(Attributes.f_22281_);
                float damage = attack != null ? (float) attack.m_22135_() : 1;
                return "Attacked " + e.m_19879_() + ": " + e.m_6469_(DamageSource.m_19344_(player), damage);
            }
            case "name": {
                Entity e = entity(a[1]);
                if (a.length < 3) throw new BadArgument("no name");
                e.m_6593_(Component.m_237113_(line.split("\\s+", 3)[2]));
                if (e instanceof Mob mob) mob.m_21530_();
                return "Named " + e.m_19879_();
            }
            case "cast":
                return "Cast " + cast(Integer.parseInt(a[1]));
            case "gamemode":
                if (!a[1].matches("creative|survival")) throw new BadArgument(a[1]);
                player.m_143403_(GameType.valueOf(a[1].toUpperCase(Locale.ROOT)));
                return "Game mode " + a[1];
            case "difficulty":
                if (!a[1].matches("easy|normal|hard")) throw new BadArgument(a[1]);
                level.setDifficulty(Difficulty.valueOf(a[1].toUpperCase(Locale.ROOT)));
                return "Difficulty " + a[1];
            case "tick": {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) level.m_8793_(() -> true);
                return "Ticked " + n;
            }
            case "list": {
                StringJoiner out = new StringJoiner("\n");
                for (Entity e : level.m_8583_()) out.add(describe(e));
                return out.toString();
            }
            case "block":
                return String.valueOf(level.m_8055_(new BlockPos(num(a[1]), num(a[2]), num(a[3]))));
            case "nbt":
                return String.valueOf(entity(a[1]).m_20240_(new CompoundTag()));
            default:
                return "";
        }
    }

    /** The player's client sends the mod's PacketSpells(n) through the mod's channel. */
    private static String cast(int n) {
        String packet = System.getProperty("standin.spellPacket", "com.galsato.harrypotter.setup.network.PacketSpells");
        try {
            Object msg = Class.forName(packet).getConstructor(int.class).newInstance(n);
            NetworkRegistry.sendToServer(msg);
            return String.valueOf(n);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + packet, e);
        }
    }

    private static String describe(Entity e) {
        StringBuilder s = new StringBuilder().append(e.m_19879_()).append(' ').append(EntityType.m_20613_(e.m_6095_()))
                .append(" pos=").append(vec(e.m_20182_())).append(" motion=").append(vec(e.m_20184_()));
        if (e instanceof LivingEntity l) s.append(" health=").append(l.m_21223_()).append('/').append(l.m_21233_())
                .append(" effects=").append(l.m_21220_());
        s.append(" fire=").append(e.m_20094_()).append(" frozen=").append(e.m_146888_())
                .append(" vehicle=").append(e.m_20202_() == null ? "-" : e.m_20202_().m_19879_());
        if (e instanceof LivingEntity l) s.append(" hand=").append(stackText(l.m_6844_(EquipmentSlot.MAINHAND)))
                .append(" head=").append(stackText(l.m_6844_(EquipmentSlot.HEAD)));
        if (e instanceof ItemEntity i) s.append(" item=").append(stackText(i.m_32055_()));
        return s.append(" name=").append(e.m_7770_() == null ? "-" : e.m_7770_().getString()).toString();
    }

    private static String stackText(ItemStack stack) {
        if (stack.m_41619_()) return "empty";
        return stack.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + (stack.m_41783_() != null ? stack.m_41783_() : "");
    }

    private static String vec(Vec3 v) {
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", v.f_82479_, v.f_82480_, v.f_82481_);
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static Item item(String id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null || item == Items.f_41852_) throw new BadArgument("unknown item " + id);
        return item;
    }

    private static Entity entity(String id) {
        Entity e = level.m_6815_(Integer.parseInt(id));
        if (e == null) throw new BadArgument("no entity " + id);
        return e;
    }

    private static LivingEntity living(String id) {
        if (entity(id) instanceof LivingEntity l) return l;
        throw new BadArgument("not a living entity " + id);
    }

    private static final class BadArgument extends RuntimeException {
        BadArgument(String message) {
            super(message);
        }
    }
}
