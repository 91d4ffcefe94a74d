package com.galsato.harrypotter.mobs.patronus_deer;

import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * The host's panic goal for the patronus deer.
 */
public class DeerPanicGoal extends PanicGoal {
    public DeerPanicGoal(PatronusDeer deer, double speed) {
        super(deer, speed);
    }
}
