// Stands in for the client's level: its entities, scoreboard and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;

public class Level {
	private final List<Entity> entities = new ArrayList<>();
	private final Scoreboard scoreboard = new Scoreboard();
	private long gameTime;

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public long getGameTime() {
		return gameTime;
	}

	/**
	 * Only the game time advances here; the game's client level also ticks its entities and other
	 * state.
	 */
	public void tick() {
		gameTime++;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
}
