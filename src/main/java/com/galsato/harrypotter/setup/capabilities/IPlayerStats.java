package com.galsato.harrypotter.setup.capabilities;

/**
 * A player's spell stats: a level and a cooldown for each of the 25 spells, the running skill
 * (0 none, 1 a spawner stream) and the selected spell hotbar.
 */
public interface IPlayerStats {
    int[] getSpellsLevel();

    int[] getSpellCD();

    void setSpellCD(int cooldown, int spellId);

    int getUsingSkill();

    void setUsingSkill(int usingSkill);

    int getSelectedHotbar();

    void setSelectedHotbar(int selectedHotbar);
}
