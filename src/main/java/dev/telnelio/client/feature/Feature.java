package dev.telnelio.client.feature;

/**
 * TelneLio の機能単位を表す。
 * 有効/無効の状態はコンフィグ経由で管理する。
 */
public interface Feature {

	/** コンフィグ永続化用の一意識別子。 */
	String getId();

	/** Mod メニュー上に表示する名称を lang キーで返す。 */
	String getNameKey();

	/**
	 * Mod メニュー上に表示する説明文を lang キーで返す。
	 * 既定では {@code <nameKey>.description} を返す。
	 */
	default String getDescriptionKey() {
		// For example, "telnelio.feature.item_rarity_background" gives
		// "telnelio.feature.item_rarity_background.description".
		return getNameKey() + ".description";
	}

	/** コンフィグ初期値。新規インストール時の既定状態を返す。 */
	default boolean isEnabledByDefault() {
		// Used only while featureStates has no entry for this id.
		return true;
	}

	/** 機能が有効化された直後に呼ばれる。 */
	void onEnable();

	/** 機能が無効化された直後に呼ばれる。 */
	void onDisable();
}
