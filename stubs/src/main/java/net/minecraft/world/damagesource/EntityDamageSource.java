// Stand-in of the host game (net.minecraft) for this mod: plain, not a rebuild.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class EntityDamageSource extends DamageSource {
    @Nullable protected final Entity f_19391_;

    public EntityDamageSource(String msgId, @Nullable Entity entity) {
        super(msgId);
        f_19391_ = entity;
    }

    @Override @Nullable public Entity m_7639_() { return f_19391_; }
}
