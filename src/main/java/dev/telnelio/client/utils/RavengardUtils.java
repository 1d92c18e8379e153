/*
 * Reports whether the player is in the hub or the dungeon, using the current sidebar label from
 * ScoreboardUtils; a null or other label matches neither, so every check returns false.
 */
package dev.telnelio.client.utils;

public final class RavengardUtils {

    /**
     * Each constant is an objective name, a slash, then the sidebar's display text, as built by
     * getSidebarLabel.
     */
    public static final String HUB_SIDEBAR = "hub_sb/PROTOTYPE";
    public static final String DUNGEON_SIDEBAR = "dungeon_sb/PROTOTYPE";

    private RavengardUtils() {
    }

    public static boolean isInRavengard() {
        return isInRavengardHub() || isInRavengardDungeon();
    }

    public static boolean isInRavengardHub() {
        return HUB_SIDEBAR.equals(ScoreboardUtils.getSidebar());
    }

    public static boolean isInRavengardDungeon() {
        return DUNGEON_SIDEBAR.equals(ScoreboardUtils.getSidebar());
    }
}
