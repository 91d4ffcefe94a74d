/*
 * Carries one integer id from client to server and turns it, on the server, into an action for the
 * sending player. Ids 0 to 24 are gated on the player's PlayerStats capability (spell level,
 * cooldown) and mostly spawn a spell object placed ahead of the player along the vector held in
 * looking; a cooldown is then written back to the capability. Ids 91, 92 and 100 to 108 are
 * checked separately after that block: clearing the usingSkill value, spawning a Dementor, or
 * choosing a hotbar slot. The usingSkill value is the state shared across ids: 1 and 24 set it to
 * 1, while 18, 91 and the hotbar ids can reset it to 0.
 */
package com.galsato.harrypotter.setup.network;

import com.galsato.harrypotter.HarryPotterMod;
import com.galsato.harrypotter.mobs.dementor.Dementor;
import com.galsato.harrypotter.setup.Registrations;
import com.galsato.harrypotter.setup.capabilities.PlayerStats;
import com.galsato.harrypotter.setup.capabilities.PlayerStatsProvider;
import com.galsato.harrypotter.spells.accio.Accio;
import com.galsato.harrypotter.spells.alarte_ascandare.AlarteAscandare;
import com.galsato.harrypotter.spells.aqua_eructo.AquaEructoSpawner;
import com.galsato.harrypotter.spells.avada_kedavra.AvadaKedavra;
import com.galsato.harrypotter.spells.avis.Avis;
import com.galsato.harrypotter.spells.confringo.Confringo;
import com.galsato.harrypotter.spells.depulso.Depulso;
import com.galsato.harrypotter.spells.episkey.Episkey;
import com.galsato.harrypotter.spells.evanesco.Evanesco;
import com.galsato.harrypotter.spells.expecto_patronum.ExpectoPatronum;
import com.galsato.harrypotter.spells.expelliarmus.Expelliarmus;
import com.galsato.harrypotter.spells.finite.Finite;
import com.galsato.harrypotter.spells.fire_storm.FireStormSpawner;
import com.galsato.harrypotter.spells.fumos.Fumos;
import com.galsato.harrypotter.spells.glacius.Glacius;
import com.galsato.harrypotter.spells.incendio.Incendio;
import com.galsato.harrypotter.spells.melofors.Melofors;
import com.galsato.harrypotter.spells.mobilicorpus.Mobilicorpus;
import com.galsato.harrypotter.spells.reparo.Reparo;
import com.galsato.harrypotter.spells.sectumsempra.Sectumsempra;
import com.galsato.harrypotter.spells.wingardium_leviosa.WingardiumLeviosa;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class PacketSpells {
    /**
     * The whole payload: 0 to 24 are casts, 91 and 92 are special actions, and 100 to 108 are
     * hotbar choices; any other value does nothing unless it passes the cast gate.
     */
    private int spellId;

    /**
     * Decoding side: reads exactly one int, which must match the single writeInt in toBytes or the
     * id arrives shifted or truncated.
     */
    public PacketSpells(FriendlyByteBuf buffer) {
        this.spellId = buffer.readInt();
    }

    /**
     * Sending side: the id is stored as given, and all range checks happen only in handle on the
     * receiving end.
     */
    public PacketSpells(int spellId) {
        this.spellId = spellId;
    }

    /**
     * Wire format is a single int; any field added here must also be read, in the same order, in
     * the buffer constructor.
     */
    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(spellId);
    }

    /**
     * Runs for each received packet; the real work is queued, and the packet is marked handled
     * straight away.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Forge runs the queued lambda on the main game thread, so the world and capability
        // changes below do not race with the network thread.
        ctx.get().enqueueWork(() -> {
            // For a packet sent to the server, the context's sender is the player who sent it, so
            // every effect below acts on that player.
            ServerPlayer serverPlayer = ctx.get().getSender();
            // Every spell branch below reuses this one vector: scaled by 2 for the constructor and
            // by 1.5 for the spawn offset.
            Vec3 looking = serverPlayer.m_20154_();
            serverPlayer.getPersistentData();
            // Everything below, including the special ids, runs only when f_19853_.f_46443_ is
            // false.
            if (!serverPlayer.f_19853_.f_46443_) {
                // ids 0..24 cast a spell that is learnt (or any in creative) and off its cooldown
                serverPlayer.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                    // The null and range tests come first so that, with && short-circuiting,
                    // getSpellsLevel()[spellId] is never indexed with an out-of-range id; only
                    // after them are the level and the cooldown read.
                    if (cap.getSpellsLevel() != null && this.spellId >= 0 && this.spellId < PlayerStats.SPELLS && this.spellId < cap.getSpellsLevel().length && (cap.getSpellsLevel()[this.spellId] > 0 || serverPlayer.m_7500_()) && cap.getSpellCD()[this.spellId] <= 0) {
                        if (this.spellId == 0) {
                            // Same spawn pattern as most branches: the constructor gets looking
                            // times 2, the object is placed 1.5 looking-lengths from the player
                            // with 1 added to the middle coordinate, then passed to m_7967_.
                            Accio accio = new Accio(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            // Overrides f_36813_ to f_36815_ with looking times 1.25; for a
                            // component of 0.8 that gives 1.0, against 0.8 for AvadaKedavra
                            // (factor 1) and 0.6 for Depulso (factor 0.75).
                            accio.f_36813_ = looking.f_82479_ * 1.25D;
                            accio.f_36814_ = looking.f_82480_ * 1.25D;
                            accio.f_36815_ = looking.f_82481_ * 1.25D;
                            // Worked example: with m_20185_ = 10, m_20186_ = 64 and looking =
                            // (0.8, 0, 0.6), the object goes to m_20189_ + 0.9 on the third axis,
                            // 11.2 on the first and 65 on the second (64 + 1 + 0).
                            accio.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(accio);
                        } else if (this.spellId == 1) {
                            // Marks a skill as running before the spawner is built; ids 18, 91 and
                            // 100 to 108 are the ones here that clear it again.
                            cap.setUsingSkill(1);
                            AquaEructoSpawner aquaEructoSpawner = new AquaEructoSpawner(serverPlayer.f_19853_, serverPlayer);
                            // Unlike the other spells, the spawner takes no looking vector; it
                            // gets the caster, m_146909_ and m_146908_, and zeros for the
                            // remaining three arguments, then m_5602_ with the caster.
                            aquaEructoSpawner.m_37251_(serverPlayer, serverPlayer.m_146909_(), serverPlayer.m_146908_(), 0.0f, 0.0f, 0.0f);
                            aquaEructoSpawner.m_5602_(serverPlayer);
                            serverPlayer.f_19853_.m_7967_(aquaEructoSpawner);
                        } else if (this.spellId == 2) {
                        } else if (this.spellId == 3) {
                            AvadaKedavra avadaKedavra = new AvadaKedavra(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            avadaKedavra.f_36813_ = looking.f_82479_ * 1D;
                            avadaKedavra.f_36814_ = looking.f_82480_ * 1D;
                            avadaKedavra.f_36815_ = looking.f_82481_ * 1D;
                            avadaKedavra.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(avadaKedavra);
                        } else if (this.spellId == 4) {
                            Avis avis = new Avis(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            avis.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(avis);
                        } else if (this.spellId == 5) {
                            Confringo confringo = new Confringo(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            confringo.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(confringo);
                        } else if (this.spellId == 6) {
                            Depulso depulso = new Depulso(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            // Depulso's f_36813_ to f_36815_ use the smallest factor here, 0.75.
                            depulso.f_36813_ = looking.f_82479_ * .75D;
                            depulso.f_36814_ = looking.f_82480_ * .75D;
                            depulso.f_36815_ = looking.f_82481_ * .75D;
                            depulso.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(depulso);
                        } else if (this.spellId == 7) {
                            ExpectoPatronum expectopatronum = new ExpectoPatronum(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            expectopatronum.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(expectopatronum);
                        } else if (this.spellId == 8) {
                            Expelliarmus expelliarmus = new Expelliarmus(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            expelliarmus.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(expelliarmus);
                        } else if (this.spellId == 9) {
                            Fumos fumos = new Fumos(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            fumos.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(fumos);
                        } else if (this.spellId == 10) {
                            Glacius glacius = new Glacius(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            glacius.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(glacius);
                        } else if (this.spellId == 11) {
                        } else if (this.spellId == 12) {
                            Incendio incendio = new Incendio(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            incendio.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(incendio);
                        } else if (this.spellId == 13) {
                            // Acts on the block at the player's own m_20183_ position, not along
                            // looking, and only when that block equals Blocks.f_50016_; otherwise
                            // the cast does nothing but still goes on cooldown below.
                            if (serverPlayer.f_19853_.m_8055_(serverPlayer.m_20183_()).m_60734_().equals(Blocks.f_50016_)) {
                                // Replaces it with the default state (m_49966_) of the registered
                                // GLOWING_AIR block, passing 2 as the last argument.
                                serverPlayer.f_19853_.m_7731_(serverPlayer.m_20183_(), Registrations.GLOWING_AIR.get().m_49966_(), 2);
                                // Emits GameEvent.f_157797_ at the same position, with the caster
                                // as its source.
                                serverPlayer.f_19853_.m_142346_(serverPlayer, GameEvent.f_157797_, serverPlayer.m_20183_());
                            }
                        } else if (this.spellId == 14) {
                            Melofors melofors = new Melofors(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            melofors.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(melofors);
                        } else if (this.spellId == 15) {
                            Mobilicorpus mobilicorpus = new Mobilicorpus(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            mobilicorpus.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(mobilicorpus);
                        } else if (this.spellId == 16) {
                            Reparo reparo = new Reparo(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            reparo.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(reparo);
                        } else if (this.spellId == 17) {
                            Sectumsempra sectumsempra = new Sectumsempra(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            sectumsempra.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(sectumsempra);
                        } else if (this.spellId == 18) {
                            // Id 18 has two behaviours: with no skill running it calls
                            // m_5634_(10); with one running it only clears usingSkill, so that
                            // cast ends the running skill instead.
                            if (cap.getUsingSkill() == 0) {
                                serverPlayer.m_5634_(10);
                            } else {
                                cap.setUsingSkill(0);
                            }
                        } else if (this.spellId == 19) {
                            WingardiumLeviosa wingardiumleviosa = new WingardiumLeviosa(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            wingardiumleviosa.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(wingardiumleviosa);
                        } else if (this.spellId == 19) {
                            WingardiumLeviosa wingardiumleviosa = new WingardiumLeviosa(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            wingardiumleviosa.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(wingardiumleviosa);
                        } else if (this.spellId == 20) {
                            Episkey episkey = new Episkey(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            episkey.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(episkey);
                        } else if (this.spellId == 21) {
                            AlarteAscandare alarteascandare = new AlarteAscandare(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            alarteascandare.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(alarteascandare);
                        } else if (this.spellId == 22) {
                            Finite finite = new Finite(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            finite.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(finite);
                        } else if (this.spellId == 23) {
                            Evanesco evanesco = new Evanesco(serverPlayer.f_19853_, serverPlayer, looking.f_82479_ * 2, looking.f_82480_ * 2, looking.f_82481_ * 2);
                            evanesco.m_6034_(serverPlayer.m_20185_() + looking.f_82479_ * 1.5D, 1 + serverPlayer.m_20186_() + looking.f_82480_ * 1.5D, serverPlayer.m_20189_() + looking.f_82481_ * 1.5D);
                            serverPlayer.f_19853_.m_7967_(evanesco);
                        } else if (this.spellId == 24) {
                            // Same spawner pattern as id 1, including setting usingSkill to 1
                            // first.
                            cap.setUsingSkill(1);
                            FireStormSpawner fireStormSpawner = new FireStormSpawner(serverPlayer.f_19853_, serverPlayer);
                            fireStormSpawner.m_37251_(serverPlayer, serverPlayer.m_146909_(), serverPlayer.m_146908_(), 0.0f, 0.0f, 0.0f);
                            fireStormSpawner.m_5602_(serverPlayer);
                            serverPlayer.f_19853_.m_7967_(fireStormSpawner);
                        }

                        // Cooldown is skipped for id 1 and when m_7500_ is true; id 24 and every
                        // other cast id that got this far are charged, even ids whose branch
                        // spawned nothing.
                        if (this.spellId < PlayerStats.SPELLS && this.spellId != 1 && !serverPlayer.m_7500_())
                            cap.setSpellCD((int) (HarryPotterMod.spellCooldownOrDamage(spellId, cap.getSpellsLevel()[spellId], false)) * 2, spellId);
                    }
                });

                // Checked outside the capability block, so these ids act without the level and
                // cooldown gate; the cast branches only cover 0 to 24.
                if (this.spellId == 91) {
                    serverPlayer.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                        // Clears usingSkill set by ids 1 and 24, with no other effect.
                        cap.setUsingSkill(0);
                    });
                } else if (this.spellId == 92 && serverPlayer.m_7500_()) {
                    // spawns a dementor near a player in creative, who may spawn mobs anyway
                    Dementor dementor = Registrations.DEMENTOR.get().m_20615_(serverPlayer.f_19853_);
                    // The first and third arguments are m_20208_(30) and m_20262_(30) each minus
                    // 15, the second is m_20186_ plus 5, and the last two are 0.
                    dementor.m_7678_(serverPlayer.m_20208_(30) - 15, serverPlayer.m_20186_() + 5, serverPlayer.m_20262_(30) - 15, 0.0F, 0.0F);
                    serverPlayer.f_19853_.m_7967_(dementor);
                } else if (this.spellId > 99 && this.spellId < 109) {
                    // ids 100..108 select a hotbar slot
                    serverPlayer.getCapability(PlayerStatsProvider.PLAYER_STATS_CAPABILITY).ifPresent(cap -> {
                        // Subtracting 100 maps the accepted ids onto 0 to 8, for example 103
                        // becomes 3.
                        cap.setSelectedHotbar(this.spellId - 100);
                        // Changing the hotbar also ends any running skill, the same reset id 91
                        // performs.
                        cap.setUsingSkill(0);
                    });
                }
            }
        });
        // Runs right after queuing, before the lambda has executed, so it reports the packet
        // handled even if the queued work later does nothing.
        ctx.get().setPacketHandled(true);
    }
}
