/*
 * Turns the F3 entity hitbox entry on while the player is in Ravengard and off elsewhere, checking
 * at the end of each client tick. The first usable tick forces the entry to match the current
 * location. After that it is written only when the location changes, so a manual F3 toggle lasts
 * until the next boundary crossing.
 */
package dev.telnelio.client.debug;

import dev.telnelio.client.utils.RavengardUtils;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;

/**
 * Ravengard 内にいる間だけ F3 デバッグのエンティティ当たり判定表示を有効にする。
 */
public final class DebugEntryAutoController {
	private static boolean initialized;
	private static boolean wasInRavengard;

	private DebugEntryAutoController() {}

	public static void init() {
		ClientTickEvents.END_CLIENT_TICK.register(DebugEntryAutoController::onClientTick);
	}

	private static void onClientTick(Minecraft client) {
		// Ticks that run before debugEntries exists leave initialized false, so the first sync
		// waits until it is available.
		if (client.debugEntries == null) return;
		boolean isInRavengard = RavengardUtils.isInRavengard();
		if (!initialized) {
			initialized = true;
			wasInRavengard = isInRavengard;
			DebugEntryHelper.setEntityHitboxesEnabled(isInRavengard);
			return;
		}
		if (isInRavengard != wasInRavengard) {
			wasInRavengard = isInRavengard;
			DebugEntryHelper.setEntityHitboxesEnabled(isInRavengard);
		}
	}

}
