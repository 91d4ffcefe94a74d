// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19307_ = new DamageSource("onFire");
    private final String msgId;

    public DamageSource(String msgId) { this.msgId = msgId; }

    public static DamageSource m_19370_(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource m_19344_(Player player) { return new EntityDamageSource("player", player); }

    /** Marks projectile damage (nothing here reads it). */
    public DamageSource m_19366_() { return this; }

    /** The attacker. */
    @Nullable public Entity m_7639_() { return null; }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
