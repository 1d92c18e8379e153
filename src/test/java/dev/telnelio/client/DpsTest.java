/*
 * Checks the damage-per-second readout. Damage numbers appear as text lines in the world near the
 * player, and only the numeric ones within the scan radius and in front of the player are summed
 * into it. Each test first sets a Ravengard sidebar, because tracking and the HUD are gated on it
 * as well as on the feature toggle.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.dpm.DamageTrackerFeature;
import dev.telnelio.client.feature.dpm.DpsHudPosition;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DpsTest {
	private Minecraft client;

	@BeforeEach
	void reset() throws IOException {
		client = Game.reset();
		Game.type("sidebar hub_sb PROTOTYPE");
	}

	@Test
	void theHudShowsTheDamageInViewOverTheWindow() {
		Game.type("/telnelio config", "set Damage Tracking = true", "save", "close", "text 0 65.6 2 12");
		// The figures fit a sum divided by 5. Here 12 and 7.5 give 19.5 / 5 = 3.9, so the minus
		// sign of -7.5 does not subtract.
		assertTrue(Game.type("text 1 65 2 -7.5").contains("text 4 4 FFFFFFFF shadow DPS: 3.9"));
		assertTrue(Game.type("wait 20").contains("text 4 4 FFFFFFFF shadow DPS: 3.9"));
		// After wait 20 both numbers still count, but after wait 100 they have left the window and
		// the readout falls to 0.0.
		assertTrue(Game.type("wait 100").contains("text 4 4 FFFFFFFF shadow DPS: 0.0"));
	}

	@Test
	void onlyNumbersWithinTheRadiusAndTheLookConeCountOnce() {
		FeatureRegistry.setEnabled(DamageTrackerFeature.INSTANCE, true);
		// With the default facing and radius 4.0, none of these counts. abc is not a number, the
		// one at -2 is behind the player and the one at 6 is out of range.
		Game.type("text 0 65 2 abc", "text 0 65 -2 9", "text 0 65 6 9", "wait 0");
		assertEquals(0.0, DamageTrackerFeature.getCurrentDps());
		client.player.setRot(180, 0);
		Game.type("wait 3");
		// Turning around brings in the 9 that was behind: 9 / 5 = 1.8.
		assertEquals(1.8, DamageTrackerFeature.getCurrentDps(), 1e-9);
		client.player.setRot(0, 0);
		TelneLioConfig.HANDLER.instance().dpsScanRadius = 10.0;
		Game.type("wait 0");
		// Radius 10 adds the 9 at 6, giving 18 / 5 = 3.6, while the earlier 9 stays in the window.
		assertEquals(3.6, DamageTrackerFeature.getCurrentDps(), 1e-9);
		client.player.setRot(180, 0);
		Game.type("wait 0");
		// Turning back again adds nothing, so each number is counted only once.
		assertEquals(3.6, DamageTrackerFeature.getCurrentDps(), 1e-9);
	}

	@Test
	void thePositionAndTheGatesDecideWhatIsDrawn() {
		FeatureRegistry.setEnabled(DamageTrackerFeature.INSTANCE, true);
		TelneLioConfig.HANDLER.instance().dpsHudPosition = DpsHudPosition.CENTER_BELOW_CROSSHAIR;
		// With the readout placed below the crosshair, 12 alone gives 12 / 5 = 2.4.
		assertTrue(Game.type("text 0 65 2 12").contains("text 189 150 FFFFFFFF shadow DPS: 2.4"));

		// A blank sidebar hides the readout and resets the value to 0.0.
		assertEquals(List.of(), dpsLines(Game.type("sidebar")));
		assertEquals(0.0, DamageTrackerFeature.getCurrentDps());
		Game.type("sidebar hub_sb PROTOTYPE");
		FeatureRegistry.setEnabled(DamageTrackerFeature.INSTANCE, false);
		assertEquals(0.0, DamageTrackerFeature.getCurrentDps());
		assertEquals(List.of(), dpsLines(Game.type("wait 0")));
	}

	private static List<String> dpsLines(List<String> frame) {
		return frame.stream().filter(line -> line.contains("DPS")).toList();
	}
}
