/*
 * Holds one player's spell levels and cooldowns, the running skill and the selected hotbar, and
 * converts them to and from NBT. The getters hand out the live arrays, so callers such as the
 * cooldown tick in HarryPotterMod change state directly. setSpellCD sets a single cooldown after a
 * bounds check. loadNBT replaces both arrays with ones sized to SPELLS, so indexes 0..24 stay
 * valid after a load.
 */
package com.galsato.harrypotter.setup.capabilities;

import java.util.Arrays;

import net.minecraft.nbt.CompoundTag;

public class PlayerStats implements IPlayerStats {
    public static final int SPELLS = 25;

    // Levels start at 0: an unlearnt spell, castable only in creative.
    private int[] spellsLevel = new int[SPELLS];
    /**
     * Cooldowns are in ticks, counted down by the player tick; index i belongs to spell id i.
     */
    private int[] spellCD = new int[SPELLS];
    private int usingSkill;
    private int selectedHotbar;

    @Override
    public int[] getSpellsLevel() {
        return spellsLevel;
    }

    @Override
    public int[] getSpellCD() {
        return spellCD;
    }

    @Override
    public void setSpellCD(int cooldown, int spellId) {
        // Ids outside 0..24 are ignored silently instead of throwing.
        if (spellId >= 0 && spellId < SPELLS) {
            spellCD[spellId] = cooldown;
        }
    }

    @Override
    public int getUsingSkill() {
        return usingSkill;
    }

    @Override
    public void setUsingSkill(int usingSkill) {
        this.usingSkill = usingSkill;
    }

    @Override
    public int getSelectedHotbar() {
        return selectedHotbar;
    }

    @Override
    public void setSelectedHotbar(int selectedHotbar) {
        this.selectedHotbar = selectedHotbar;
    }

    public void saveNBT(CompoundTag tag) {
        tag.m_128385_("spellsLevel", spellsLevel);
        tag.m_128385_("spellCD", spellCD);
        tag.m_128405_("usingSkill", usingSkill);
        tag.m_128405_("selectedHotbar", selectedHotbar);
    }

    public void loadNBT(CompoundTag tag) {
        // An array longer than SPELLS is cut to 25 by copyOf as well, so extra entries are
        // dropped.
        spellsLevel = sized(tag.m_128465_("spellsLevel"));
        spellCD = sized(tag.m_128465_("spellCD"));
        usingSkill = tag.m_128451_("usingSkill");
        selectedHotbar = tag.m_128451_("selectedHotbar");
    }

    // A missing or short array (an older save) is padded with zeros to the 25 spells.
    private static int[] sized(int[] values) {
        return values.length == SPELLS ? values : Arrays.copyOf(values, SPELLS);
    }
}
