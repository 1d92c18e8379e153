// Stands in for Minecraft's Entity: an id, a level, a position, a rotation and a box.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static int nextId;

	private final int id = ++nextId;
	private final Level level;
	private final float width;
	private final float height;
	private final float eyeHeight;
	private Vec3 position = Vec3.ZERO;
	private float yRot;
	private float xRot;

	protected Entity(Level level, float width, float height, float eyeHeight) {
		this.level = level;
		this.width = width;
		this.height = height;
		this.eyeHeight = eyeHeight;
	}

	public int getId() {
		return id;
	}

	public Level level() {
		return level;
	}

	public Vec3 position() {
		return position;
	}

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public AABB getBoundingBox() {
		double half = width / 2.0;
		return new AABB(position.x - half, position.y, position.z - half,
				position.x + half, position.y + height, position.z + half);
	}

	public float distanceTo(Entity other) {
		return (float) position.subtract(other.position).length();
	}

	public Vec3 getEyePosition() {
		return position.add(0, eyeHeight, 0);
	}

	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
