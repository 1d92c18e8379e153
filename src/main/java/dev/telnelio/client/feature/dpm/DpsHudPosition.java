/*
 * Fixed placement choices for the DPS readout, each paired with the lang key for its menu label.
 */
package dev.telnelio.client.feature.dpm;

/** DPS HUD の表示位置プリセット。 */
public enum DpsHudPosition {
	UPPER_LEFT("telnelio.config.dps_hud_position.upper_left"),
	CENTER_BELOW_CROSSHAIR("telnelio.config.dps_hud_position.center_below_crosshair");

	private final String nameKey;

	DpsHudPosition(String nameKey) {
		this.nameKey = nameKey;
	}

	public String getNameKey() {
		return nameKey;
	}
}
