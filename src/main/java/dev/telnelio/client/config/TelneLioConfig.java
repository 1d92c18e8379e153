/*
 * Holds every persisted client setting as a public field. The YACL handler reads these fields from
 * a JSON5 file and writes them back. The config screen reads and edits them through
 * HANDLER.instance() and persists them with HANDLER.save().
 */
package dev.telnelio.client.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import dev.telnelio.client.TelneLioClient;
import dev.telnelio.client.feature.dpm.DpsHudPosition;
import dev.telnelio.client.feature.rarity.ItemRarity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class TelneLioConfig {

    public static final ConfigClassHandler<TelneLioConfig> HANDLER = ConfigClassHandler.createBuilder(TelneLioConfig.class)
            .id(TelneLioClient.id("config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("telnelio.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Holds enabled flags keyed by string. LinkedHashMap keeps insertion order, so entries are
     * written in the order they were added.
     */
    @SerialEntry
    public Map<String, Boolean> featureStates = new LinkedHashMap<>();

    @SerialEntry
    public boolean itemRarityHotbarEnabled = true;

    @SerialEntry
    public boolean itemRarityInventoryEnabled = true;

    /**
     * Colors are stored as 24-bit RGB ints with no alpha, because the config screen masks every
     * chosen color with 0xFFFFFF before storing it.
     */
    @SerialEntry
    public int itemRarityCommonColor = ItemRarity.COMMON.getDefaultRgb();

    @SerialEntry
    public int itemRarityUncommonColor = ItemRarity.UNCOMMON.getDefaultRgb();

    @SerialEntry
    public int itemRarityRareColor = ItemRarity.RARE.getDefaultRgb();

    @SerialEntry
    public int itemRarityEpicColor = ItemRarity.EPIC.getDefaultRgb();

    @SerialEntry
    public int itemRarityLegendaryColor = ItemRarity.LEGENDARY.getDefaultRgb();

    @SerialEntry
    public int itemRarityMythicColor = ItemRarity.MYTHIC.getDefaultRgb();

    @SerialEntry
    public int itemSellPriceColor = 0xFFCE47;

    /**
     * The default is wrapped in an ArrayList because List.of returns an immutable list, and this
     * way the default list can still be modified after creation.
     */
    @SerialEntry
    public List<String> itemSellPriceContainerBlacklist = new ArrayList<>(List.of("Profiles"));

    @SerialEntry
    public boolean itemSellPriceDisableInShops = false;

    /**
     * This default is also copied into an ArrayList so the list stays mutable.
     */
    @SerialEntry
    public List<String> itemSellPriceShopContainerNames = new ArrayList<>(List.of("Blacksmith", "Armorer", "Alchemist"));

    @SerialEntry
    public boolean entityHitboxEnabled = false;

    @SerialEntry
    public boolean entitySupportingBlockEnabled = false;

    /**
     * These three defaults match the slider defaults in the expert category. The slider ranges of
     * 0–10, 0–180 and 1–10 limit only the screen, not values loaded from the file.
     */
    @SerialEntry
    public double dpsScanRadius = 4.0;

    @SerialEntry
    public double dpsMaxAngleDegrees = 90.0;

    @SerialEntry
    public double dpsWindowSeconds = 5.0;

    @SerialEntry
    public DpsHudPosition dpsHudPosition = DpsHudPosition.UPPER_LEFT;
}
