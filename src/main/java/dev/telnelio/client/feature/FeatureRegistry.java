package dev.telnelio.client.feature;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.utils.RavengardUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登録済み {@link Feature} のレジストリ。
 * クライアント初期化時に各 Feature を {@link #register(Feature)} し、
 * {@link #applyInitialStates()} で現在のコンフィグ状態に従って
 * 有効な機能に有効化を通知する。
 */
public final class FeatureRegistry {

	/**
	 * LinkedHashMap keeps registration order for getAll and applyInitialStates.
	 */
	private static final Map<String, Feature> FEATURES = new LinkedHashMap<>();

	private FeatureRegistry() {}

	/** Feature をレジストリに登録する。 */
	public static void register(Feature feature) {
		// A duplicate id replaces the earlier feature but keeps its original position.
		FEATURES.put(feature.getId(), feature);
	}

	/** 登録済み Feature のビュー。 */
	public static Collection<Feature> getAll() {
		// A live view that reflects later registrations.
		return FEATURES.values();
	}

	/** コンフィグ上の有効フラグを返す。 */
	public static boolean isEnabled(Feature feature) {
		return TelneLioConfig.HANDLER.instance().featureStates
				.getOrDefault(feature.getId(), feature.isEnabledByDefault());
	}

	/** コンフィグ上で有効かつプレイ場所が Ravengard 内かを返す。 */
	public static boolean isActive(Feature feature) {
		// Unlike isEnabled, this is false outside Ravengard. setEnabled callbacks fire regardless
		// of location.
		return isEnabled(feature) && RavengardUtils.isInRavengard();
	}

	/**
	 * 有効フラグを更新する。状態が変化した場合のみ
	 * {@link Feature#onEnable()} / {@link Feature#onDisable()} を呼ぶ。
	 */
	public static void setEnabled(Feature feature, boolean enabled) {
		// Must be read before the put, or the comparison sees the new value and no callback fires.
		boolean wasEnabled = isEnabled(feature);
		TelneLioConfig.HANDLER.instance().featureStates.put(feature.getId(), enabled);
		if (enabled && !wasEnabled) {
			feature.onEnable();
		} else if (!enabled && wasEnabled) {
			feature.onDisable();
		}
	}

	/**
	 * 起動時に各 Feature を現在のコンフィグ状態へ同期する。
	 * 有効な Feature に対しては {@link Feature#onEnable()} を呼び、
	 * 無効な Feature は何もしない（既定状態を維持）。
	 */
	public static void applyInitialStates() {
		for (Feature feature : FEATURES.values()) {
			if (isEnabled(feature)) {
				feature.onEnable();
			}
		}
	}
}
