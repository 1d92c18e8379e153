/*
 * Checks how Ravengard is detected from the sidebar, and how the entity-hitbox F3 entry follows
 * that detection.
 */
package dev.telnelio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.telnelio.client.utils.RavengardUtils;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RavengardTest {
	private Minecraft client;

	@BeforeEach
	void reset() throws IOException {
		client = Game.reset();
	}

	@Test
	void theSidebarObjectiveTellsRavengard() {
		// Only the second word decides. PROTOTYPE counts under either objective, while OTHER or an
		// empty sidebar does not, and the last case shows detection returns after leaving.
		String[][] cases = {{"sidebar hub_sb PROTOTYPE", "true"}, {"sidebar dungeon_sb PROTOTYPE", "true"},
				{"sidebar hub_sb OTHER", "false"}, {"sidebar", "false"}, {"sidebar dungeon_sb PROTOTYPE", "true"}};
		for (String[] line : cases) {
			Game.type(line[0]);
			assertEquals(Boolean.parseBoolean(line[1]), RavengardUtils.isInRavengard(), line[0]);
		}
		// With no level, the next tick must report false whatever the sidebar said.
		client.level = null;
		Game.type("wait 0");
		assertFalse(RavengardUtils.isInRavengard());
	}

	@Test
	void entityHitboxesGoOnInRavengardAndOffOutside() {
		assertTrue(Game.type("sidebar hub_sb PROTOTYPE").contains(
				"F3: {minecraft:entity_hitboxes=ALWAYS_ON, minecraft:visualize_entity_supporting_blocks=ALWAYS_ON}"));
		// Leaving turns entity hitboxes to NEVER, while the supporting-blocks entry stays
		// ALWAYS_ON.
		assertTrue(Game.type("sidebar").contains(
				"F3: {minecraft:entity_hitboxes=NEVER, minecraft:visualize_entity_supporting_blocks=ALWAYS_ON}"));
	}
}
