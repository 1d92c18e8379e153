/*
 * Maps a boolean onto an F3 debug-screen entry status (ALWAYS_ON for true, NEVER for false) and
 * applies it to chosen entries or to config values.
 */
package dev.telnelio.client.debug;

import dev.telnelio.client.config.TelneLioConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.components.debug.DebugScreenEntryStatus;
import net.minecraft.resources.Identifier;

/**
 * F3 デバッグ画面の項目の表示状態を切り替えるヘルパー。
 */
public final class DebugEntryHelper {
	private DebugEntryHelper() {}

	/**
	 * Writes straight to the client's debugEntries, so callers need it to exist, as the auto
	 * controller checks before it calls this.
	 */
	public static void set(Identifier entry, boolean enabled) {
		Minecraft.getInstance().debugEntries.setStatus(entry,
				enabled ? DebugScreenEntryStatus.ALWAYS_ON : DebugScreenEntryStatus.NEVER);
	}

	public static void setEntityHitboxesEnabled(boolean enabled) {
		set(DebugScreenEntries.ENTITY_HITBOXES, enabled);
	}

	/** Debug Entry とconfig値からデバッグ項目を設定する。 */
	public static void applyFromConfig() {
		// The config is read only at call time, so this must run again after the setting changes.
		TelneLioConfig config = TelneLioConfig.HANDLER.instance();
		set(DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS, config.entitySupportingBlockEnabled);
	}
}
