/*
 * Estimates damage per second from floating text displays that hold only a number. Each client
 * tick while the feature is active, it scans displays within the configured radius. It records
 * each one once, on the first tick it is inside the look cone, and keeps the amounts in a buffer
 * ordered by tick. Entries older than the window are dropped. getCurrentDps divides the buffer's
 * sum by the window length. When the feature stops being active, both stores are cleared.
 */
package dev.telnelio.client.feature.dpm;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.Feature;
import dev.telnelio.client.feature.FeatureRegistry;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * プレイヤーの視界に表示された数値ホログラムを監視し、直近のダメージ量から DPS を算出する機能。
 */
public final class DamageTrackerFeature implements Feature {

	public static final DamageTrackerFeature INSTANCE = new DamageTrackerFeature();

	/**
	 * matches() needs the whole text to fit, so "12.5" and "-3" count but "12.5 crit" does not.
	 */
	private static final Pattern NUMBER_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

	/**
	 * Maps an entity id to the tick it was first counted, so a display is counted only once while
	 * it stays nearby.
	 */
	private static final Map<Integer, Long> seenEntityIds = new HashMap<>();
	private record TimedDamage(long tick, double amount) {}
	/**
	 * Oldest first, because entries are appended with the current tick and trimmed from the front.
	 */
	private static final Deque<TimedDamage> damageBuffer = new ArrayDeque<>();

	private DamageTrackerFeature() {}

	@Override public String getId() { return "damage_tracker_debug_log"; }
	@Override public String getNameKey() { return "telnelio.feature.damage_tracker_debug_log"; }
	@Override public boolean isEnabledByDefault() { return false; }

	@Override public void onEnable() {}

	@Override
	public void onDisable() {
		seenEntityIds.clear();
		damageBuffer.clear();
	}

	/** 現在のウィンドウ内平均DPSを返す */
	public static double getCurrentDps() {
		double total = damageBuffer.stream().mapToDouble(TimedDamage::amount).sum();
		// Divides by the whole window, not by the time that has passed, so 300 damage in a
		// 5-second window reads 60 even if it all landed in one tick.
		return total / windowSeconds();
	}

	static {
		// Runs when the class is initialized, for example on first access to INSTANCE, and is
		// separate from onEnable.
		ClientTickEvents.END_CLIENT_TICK.register(DamageTrackerFeature::onClientTick);
	}

	private static void onClientTick(Minecraft client) {
		if (!FeatureRegistry.isActive(INSTANCE)) {
			seenEntityIds.clear();
			damageBuffer.clear();
			return;
		}

		LocalPlayer player = client.player;
		if (player == null || client.level == null) return;

		long now = client.level.getGameTime();
		Vec3 eyePos = player.getEyePosition();
		Vec3 look = player.getLookAngle().normalize();
		double scanRadius = scanRadius();

		// The inflated box is a cheap first pass, and the predicate then keeps only displays
		// within the true radius.
		AABB searchBox = player.getBoundingBox().inflate(scanRadius);
		List<Display.TextDisplay> nearby = player.level().getEntitiesOfClass(
				Display.TextDisplay.class,
				searchBox,
				textDisplay -> player.distanceTo(textDisplay) <= scanRadius
		);

		Set<Integer> currentIds = new HashSet<>();
		for (Display.TextDisplay display : nearby) {
			String text = textOf(display);
			// Non-numeric displays never enter currentIds, so they are never tracked.
			if (!NUMBER_PATTERN.matcher(text).matches()) continue;

			int id = display.getId();
			currentIds.add(id);

			// A display outside the cone stays in currentIds but is not marked as seen, so it can
			// still be counted once the player turns toward it.
			if (isWithinLookCone(display, eyePos, look) && seenEntityIds.putIfAbsent(id, now) == null) {
				damageBuffer.addLast(new TimedDamage(now, Math.abs(Double.parseDouble(text))));
			}
		}

		// 表示が終わったエンティティを除名
		seenEntityIds.keySet().retainAll(currentIds);

		// ウィンドウ外を削除
		long windowTicks = (long)(windowSeconds() * 20);
		// With a 5-second window (100 ticks), an entry from tick 900 survives at tick 1000 and is
		// removed at 1001.
		while (!damageBuffer.isEmpty() && now - damageBuffer.peekFirst().tick() > windowTicks) {
			damageBuffer.pollFirst();
		}

	}

	/** 視線円錐判定（maxAngleDegrees で調整可） */
	private static boolean isWithinLookCone(Display.TextDisplay display, Vec3 eyePos, Vec3 look) {
		Vec3 toEntity = display.position().subtract(eyePos).normalize();
		// The clamp keeps acos inside its domain when rounding pushes the dot product slightly
		// past ±1. The configured angle is the full cone width, so it is halved.
		double angleDeg = Math.toDegrees(Math.acos(Mth.clamp(look.dot(toEntity), -1.0, 1.0)));
		return angleDeg <= maxAngleDegrees() / 2.0;
	}

	private static String textOf(Display.TextDisplay display) {
		Display.TextDisplay.TextRenderState state = display.textRenderState();
		// A missing render state gives empty text, which the number pattern rejects.
		return state != null ? state.text().getString() : "";
	}

	private static double scanRadius() {
		return TelneLioConfig.HANDLER.instance().dpsScanRadius;
	}

	private static double maxAngleDegrees() {
		return TelneLioConfig.HANDLER.instance().dpsMaxAngleDegrees;
	}

	private static double windowSeconds() {
		return TelneLioConfig.HANDLER.instance().dpsWindowSeconds;
	}
}
