/*
 * Polls the sidebar objective once per client tick and caches it as a label string for other code
 * to read. init must run first to register the end-of-tick handler; until a tick runs, every
 * getter returns null or false. Each tick moves the old label into the previous slot and records
 * whether it changed.
 */
package dev.telnelio.client.utils;

import java.util.Objects;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;

public final class ScoreboardUtils {

    private static Scoreboard lastScoreboard;
    private static String sidebar;
    private static String previousSidebar;
    private static boolean sidebarChanged;

    private ScoreboardUtils() {
    }

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register((Minecraft client) -> onClientTick(client));
    }

    public static Scoreboard getLastScoreboard() {
        return lastScoreboard;
    }

    public static String getSidebar() {
        return sidebar;
    }

    public static String getPreviousSidebar() {
        return previousSidebar;
    }

    public static boolean hasSidebarChanged() {
        return sidebarChanged;
    }

    private static void onClientTick(Minecraft client) {
        // With no level loaded, the state is reset to null, which counts as a change if a sidebar
        // was showing before.
        if (client.level == null) {
            update(null, null);
            return;
        }

        Scoreboard scoreboard = client.level.getScoreboard();
        update(scoreboard, getSidebarLabel(scoreboard));
    }

    private static void update(Scoreboard scoreboard, String nextSidebar) {
        lastScoreboard = scoreboard;
        previousSidebar = sidebar;
        sidebar = nextSidebar;
        // True only on a tick whose label differs from the prior tick's: null then
        // "hub_sb/PROTOTYPE" gives true, and a repeat gives false.
        sidebarChanged = !Objects.equals(previousSidebar, sidebar);
    }

    private static String getSidebarLabel(Scoreboard scoreboard) {
        if (scoreboard == null) {
            return null;
        }

        Objective sidebarObjective = scoreboard.getDisplayObjective(DisplaySlot.SIDEBAR);
        if (sidebarObjective == null) {
            return null;
        }

        // An objective named hub_sb with display text PROTOTYPE yields "hub_sb/PROTOTYPE".
        return sidebarObjective.getName() + "/" + sidebarObjective.getDisplayName().getString();
    }
}
