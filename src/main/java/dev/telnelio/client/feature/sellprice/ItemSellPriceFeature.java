/*
 * Registers the sell-price overlay as a singleton feature that is off by default and does nothing
 * on enable or disable. Its only logic supplies the overlay's text colour.
 */
package dev.telnelio.client.feature.sellprice;

import dev.telnelio.client.config.TelneLioConfig;
import dev.telnelio.client.feature.Feature;

public final class ItemSellPriceFeature implements Feature {
	public static final ItemSellPriceFeature INSTANCE = new ItemSellPriceFeature();
	private static final int TEXT_ALPHA_MASK = 0xFF000000;

	private ItemSellPriceFeature() {
	}

	@Override
	public String getId() {
		return "item_sell_price_overlay";
	}

	@Override
	public String getNameKey() {
		return "telnelio.feature.item_sell_price_overlay";
	}

	@Override
	public boolean isEnabledByDefault() {
		return false;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/**
	 * ORs a full alpha byte onto the configured colour, so 0x55FF55 becomes 0xFF55FF55 and the
	 * text is drawn opaque.
	 */
	public static int getTextColor() {
		return TEXT_ALPHA_MASK | TelneLioConfig.HANDLER.instance().itemSellPriceColor;
	}
}
