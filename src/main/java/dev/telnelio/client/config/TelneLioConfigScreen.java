/*
 * Builds the YACL config screen from the registered features and the stored settings. The general
 * category walks the feature registry. Item rarity and sell price each get their own group, with a
 * master toggle whose pending value enables or greys out the options under it. The damage tracker
 * is skipped in the loop and built later, and any other feature becomes a checkbox in a shared
 * group. Entity hitbox and damage tracking groups follow, then an expert category of detection
 * sliders. Each option writes back through its binding setter, and the save callback persists the
 * config.
 */
package dev.telnelio.client.config;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionEventListener;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.telnelio.client.debug.DebugEntryHelper;
import dev.telnelio.client.feature.Feature;
import dev.telnelio.client.feature.FeatureRegistry;
import dev.telnelio.client.feature.dpm.DamageTrackerFeature;
import dev.telnelio.client.feature.dpm.DpsHudPosition;
import dev.telnelio.client.feature.rarity.ItemRarity;
import dev.telnelio.client.feature.rarity.ItemRarityFeature;
import dev.telnelio.client.feature.sellprice.ItemSellPriceFeature;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.debug.DebugScreenEntries;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class TelneLioConfigScreen {

    /**
     * The class has only static factory methods and is never instantiated.
     */
    private TelneLioConfigScreen() {
    }

    /**
     * Each call builds a fresh set of options, so the values shown are whatever the feature
     * registry and config hold at that moment. The parent argument is the screen returned to when
     * this one closes.
     */
    public static Screen create(Screen parent) {
        ConfigCategory.Builder category = ConfigCategory.createBuilder()
                .name(Component.translatable("telnelio.config.category.general"));

        // Options for features without a dedicated group collect here. The group is added only
        // once hasGeneralFeatures turns true, so an empty registry, or one holding only the three
        // special features, adds no empty group.
        OptionGroup.Builder features = OptionGroup.createBuilder()
                .name(Component.translatable("telnelio.config.group.features"));
        boolean hasGeneralFeatures = false;

        // With no registered features, a label takes their place. The entity hitbox and damage
        // tracking groups below are still added.
        if (FeatureRegistry.getAll().isEmpty()) {
            category.option(LabelOption.create(
                    Component.translatable("telnelio.config.no_features")));
        }

        // Features are matched by identity against the singleton instances. A match builds its
        // dedicated group and then continues, which skips the shared checkbox at the bottom of the
        // loop.
        for (Feature feature : FeatureRegistry.getAll()) {
            if (feature == ItemRarityFeature.INSTANCE) {
                // The master toggle's default comes from the feature itself. Its value is read
                // from and written to FeatureRegistry rather than a config field.
                Option<Boolean> itemRarityOption = Option.<Boolean>createBuilder()
                        .name(Component.translatable(feature.getNameKey()))
                        .description(OptionDescription.of(
                                Component.translatable(feature.getDescriptionKey())))
                        .binding(
                                feature.isEnabledByDefault(),
                                () -> FeatureRegistry.isEnabled(feature),
                                enabled -> FeatureRegistry.setEnabled(feature, enabled))
                        .controller(TickBoxControllerBuilder::create)
                        .build();

                // Availability starts from the toggle's pending value, which equals its current
                // value when the screen is built, so this checkbox starts greyed out while item
                // rarity is off. The binding default of true matches the config field.
                Option<Boolean> hotbarOption = Option.<Boolean>createBuilder()
                        .name(Component.translatable("telnelio.config.item_rarity.hotbar"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.item_rarity.hotbar.description")))
                        .binding(
                                true,
                                () -> TelneLioConfig.HANDLER.instance().itemRarityHotbarEnabled,
                                enabled -> TelneLioConfig.HANDLER.instance().itemRarityHotbarEnabled = enabled)
                        .available(itemRarityOption.pendingValue())
                        .controller(TickBoxControllerBuilder::create)
                        .build();

                // Follows the same availability rule as the hotbar option but is bound to the
                // inventory flag.
                Option<Boolean> inventoryOption = Option.<Boolean>createBuilder()
                        .name(Component.translatable("telnelio.config.item_rarity.inventory"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.item_rarity.inventory.description")))
                        .binding(
                                true,
                                () -> TelneLioConfig.HANDLER.instance().itemRarityInventoryEnabled,
                                enabled -> TelneLioConfig.HANDLER.instance().itemRarityInventoryEnabled = enabled)
                        .available(itemRarityOption.pendingValue())
                        .controller(TickBoxControllerBuilder::create)
                        .build();

                // Builds one color option per ItemRarity constant, in declaration order. The
                // options are kept in a list so the toggle listener can update them all.
                List<Option<Color>> colorOptions = new ArrayList<>();
                for (ItemRarity rarity : ItemRarity.values()) {
                    // The setter drops alpha before storing. For example, new
                    // Color(0xFFCE47).getRGB() is 0xFFFFCE47, and masking with 0xFFFFFF stores
                    // 0xFFCE47. The default and getter wrap 24-bit values, which Color treats as
                    // opaque. setRarityColor picks which config field receives the result.
                    Option<Color> colorOption = Option.<Color>createBuilder()
                            .name(Component.translatable(rarity.getNameKey()))
                            .description(OptionDescription.of(
                                    Component.translatable(
                                            "telnelio.config.item_rarity.color.description",
                                            Component.translatable(rarity.getNameKey()))))
                            .binding(
                                    new Color(rarity.getDefaultRgb()),
                                    () -> new Color(rarity.getRgb()),
                                    color -> setRarityColor(rarity, color.getRGB() & 0xFFFFFF))
                            .available(itemRarityOption.pendingValue())
                            .controller(option -> ColorControllerBuilder.create(option).allowAlpha(false))
                            .build();
                    colorOptions.add(colorOption);
                }

                // STATE_CHANGE reports changes to the toggle's pending value. The dependent
                // options therefore grey out or come back as soon as the checkbox is clicked,
                // before anything is saved. Other event kinds are ignored.
                itemRarityOption.addEventListener((option, event) -> {
                    if (event == OptionEventListener.Event.STATE_CHANGE) {
                        hotbarOption.setAvailable(option.pendingValue());
                        inventoryOption.setAvailable(option.pendingValue());
                        for (Option<Color> colorOption : colorOptions) {
                            colorOption.setAvailable(option.pendingValue());
                        }
                    }
                });

                // Options appear in this order: the master toggle, hotbar, inventory, then the
                // colors in enum order.
                OptionGroup.Builder itemRarityGroup = OptionGroup.createBuilder()
                        .name(Component.translatable("telnelio.config.group.item_rarity"))
                        .option(itemRarityOption)
                        .option(hotbarOption)
                        .option(inventoryOption);
                for (Option<Color> colorOption : colorOptions) {
                    itemRarityGroup.option(colorOption);
                }

                category.group(itemRarityGroup.build());
                continue;
            }

            // Sell price follows the same pattern, with a registry-backed toggle whose pending
            // value gates the color and shop options.
            if (feature == ItemSellPriceFeature.INSTANCE) {
                Option<Boolean> itemSellPriceOption = Option.<Boolean>createBuilder()
                        .name(Component.translatable(feature.getNameKey()))
                        .description(OptionDescription.of(
                                Component.translatable(feature.getDescriptionKey())))
                        .binding(
                                feature.isEnabledByDefault(),
                                () -> FeatureRegistry.isEnabled(feature),
                                enabled -> FeatureRegistry.setEnabled(feature, enabled))
                        .controller(TickBoxControllerBuilder::create)
                        .build();

                // The default of 0xFFCE47 matches the config field. Alpha is masked off in the
                // setter just as it is for the rarity colors.
                Option<Color> itemSellPriceColorOption = Option.<Color>createBuilder()
                        .name(Component.translatable("telnelio.config.item_sell_price.color"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.item_sell_price.color.description")))
                        .binding(
                                new Color(0xFFCE47),
                                () -> new Color(TelneLioConfig.HANDLER.instance().itemSellPriceColor),
                                color -> TelneLioConfig.HANDLER.instance().itemSellPriceColor = color.getRGB() & 0xFFFFFF)
                        .available(itemSellPriceOption.pendingValue())
                        .controller(option -> ColorControllerBuilder.create(option).allowAlpha(false))
                        .build();

                // Its default of false matches the config field, and it is gated by the sell price
                // toggle.
                Option<Boolean> itemSellPriceDisableInShopsOption = Option.<Boolean>createBuilder()
                        .name(Component.translatable("telnelio.config.item_sell_price.disable_in_shops"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.item_sell_price.disable_in_shops.description")))
                        .binding(
                                false,
                                () -> TelneLioConfig.HANDLER.instance().itemSellPriceDisableInShops,
                                enabled -> TelneLioConfig.HANDLER.instance().itemSellPriceDisableInShops = enabled)
                        .available(itemSellPriceOption.pendingValue())
                        .controller(TickBoxControllerBuilder::create)
                        .build();

                // Keeps both dependent options in step with the unsaved toggle state.
                itemSellPriceOption.addEventListener((option, event) -> {
                    if (event == OptionEventListener.Event.STATE_CHANGE) {
                        itemSellPriceColorOption.setAvailable(option.pendingValue());
                        itemSellPriceDisableInShopsOption.setAvailable(option.pendingValue());
                    }
                });

                category.group(OptionGroup.createBuilder()
                        .name(Component.translatable("telnelio.config.group.item_sell_price"))
                        .option(itemSellPriceOption)
                        .option(itemSellPriceColorOption)
                        .option(itemSellPriceDisableInShopsOption)
                        .build());
                continue;
            }

            // The damage tracker is built after the loop, so its group always lands after the
            // entity hitbox group whatever its place in the registry.
            if (feature == DamageTrackerFeature.INSTANCE) {
                continue;
            }

            // Any other registered feature becomes a plain checkbox bound to FeatureRegistry in
            // the shared features group.
            hasGeneralFeatures = true;
            features.option(Option.<Boolean>createBuilder()
                    .name(Component.translatable(feature.getNameKey()))
                    .description(OptionDescription.of(
                            Component.translatable(feature.getDescriptionKey())))
                    .binding(
                            feature.isEnabledByDefault(),
                            () -> FeatureRegistry.isEnabled(feature),
                            enabled -> FeatureRegistry.setEnabled(feature, enabled))
                    .controller(TickBoxControllerBuilder::create)
                    .build());
        }

        if (hasGeneralFeatures) {
            category.group(features.build());
        }

        // The entity hitbox options have no master toggle and are always available. Both default
        // to false, like their config fields.
        category.group(OptionGroup.createBuilder()
                .name(Component.translatable("telnelio.config.group.entity_hitbox"))
                .option(Option.<Boolean>createBuilder()
                        .name(Component.translatable("telnelio.config.entity_hitbox.hitbox"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.entity_hitbox.hitbox.description")))
                        .binding(
                                false,
                                () -> TelneLioConfig.HANDLER.instance().entityHitboxEnabled,
                                enabled -> {
                                    // The setter updates two places at once: it stores the choice
                                    // in the config and passes it to DebugEntryHelper.set for the
                                    // matching debug screen entry.
                                    TelneLioConfig.HANDLER.instance().entityHitboxEnabled = enabled;
                                    DebugEntryHelper.set(DebugScreenEntries.ENTITY_HITBOXES, enabled);
                                })
                        .controller(TickBoxControllerBuilder::create)
                        .build())
                .option(Option.<Boolean>createBuilder()
                        .name(Component.translatable("telnelio.config.entity_hitbox.supporting_block"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.entity_hitbox.supporting_block.description")))
                        .binding(
                                false,
                                () -> TelneLioConfig.HANDLER.instance().entitySupportingBlockEnabled,
                                enabled -> {
                                    // Uses the same config-plus-debug-entry pairing, here for the
                                    // supporting-block entry.
                                    TelneLioConfig.HANDLER.instance().entitySupportingBlockEnabled = enabled;
                                    DebugEntryHelper.set(DebugScreenEntries.VISUALIZE_ENTITY_SUPPORTING_BLOCKS, enabled);
                                })
                        .controller(TickBoxControllerBuilder::create)
                        .build())
                .build());

        // Has the same toggle-and-gated-option shape as the earlier groups, with the HUD position
        // as its only dependent option.
        Feature damageTrackerFeature = DamageTrackerFeature.INSTANCE;
        Option<Boolean> damageTrackerOption = Option.<Boolean>createBuilder()
                .name(Component.translatable(damageTrackerFeature.getNameKey()))
                .description(OptionDescription.of(
                        Component.translatable(damageTrackerFeature.getDescriptionKey())))
                .binding(
                        damageTrackerFeature.isEnabledByDefault(),
                        () -> FeatureRegistry.isEnabled(damageTrackerFeature),
                        enabled -> FeatureRegistry.setEnabled(damageTrackerFeature, enabled))
                .controller(TickBoxControllerBuilder::create)
                .build();

        // The enum controller offers the DpsHudPosition constants, each labelled through its own
        // translation key. The default of UPPER_LEFT matches the config field.
        Option<DpsHudPosition> dpsHudPositionOption = Option.<DpsHudPosition>createBuilder()
                .name(Component.translatable("telnelio.config.damage_tracking.hud_position"))
                .description(OptionDescription.of(
                        Component.translatable("telnelio.config.damage_tracking.hud_position.description")))
                .binding(
                        DpsHudPosition.UPPER_LEFT,
                        () -> TelneLioConfig.HANDLER.instance().dpsHudPosition,
                        value -> TelneLioConfig.HANDLER.instance().dpsHudPosition = value)
                .available(damageTrackerOption.pendingValue())
                .controller(option -> EnumControllerBuilder.create(option)
                        .enumClass(DpsHudPosition.class)
                        .formatValue(pos -> Component.translatable(pos.getNameKey())))
                .build();

        // Keeps the position option in step with the unsaved tracker toggle.
        damageTrackerOption.addEventListener((option, event) -> {
            if (event == OptionEventListener.Event.STATE_CHANGE) {
                dpsHudPositionOption.setAvailable(option.pendingValue());
            }
        });

        category.group(OptionGroup.createBuilder()
                .name(Component.translatable("telnelio.config.group.damage_tracking"))
                .option(damageTrackerOption)
                .option(dpsHudPositionOption)
                .build());

        // The general category comes first and the expert category second. The save callback runs
        // HANDLER.save, which writes the config fields to the JSON5 file. generateScreen(parent)
        // makes closing the screen return to parent.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.translatable("telnelio.config.title"))
                .category(category.build())
                .category(buildExpertCategory())
                .save(TelneLioConfig.HANDLER::save)
                .build()
                .generateScreen(parent);
    }

    /**
     * Three sliders tune damage-per-second detection, and each default matches its config field.
     * The step sizes give fixed positions: the radius runs 0 to 10 by 0.5 for 21 positions, the
     * angle 0 to 180 by 1 for 181, and the window 1 to 10 by 0.5 for 19. These options have no
     * master toggle, so they stay editable even while the damage tracker is off.
     */
    private static ConfigCategory buildExpertCategory() {
        return ConfigCategory.createBuilder()
                .name(Component.translatable("telnelio.config.category.expert"))
                .group(OptionGroup.createBuilder()
                        .name(Component.translatable("telnelio.config.group.dps_detection"))
                        .description(OptionDescription.of(
                                Component.translatable("telnelio.config.group.dps_detection.description")))
                        .option(Option.<Double>createBuilder()
                                .name(Component.translatable("telnelio.config.dps_detection.scan_radius"))
                                .description(OptionDescription.of(
                                        Component.translatable("telnelio.config.dps_detection.scan_radius.description")))
                                .binding(
                                        4.0,
                                        () -> TelneLioConfig.HANDLER.instance().dpsScanRadius,
                                        value -> TelneLioConfig.HANDLER.instance().dpsScanRadius = value)
                                .controller(option -> DoubleSliderControllerBuilder.create(option)
                                        .range(0.0, 10.0)
                                        .step(0.5))
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(Component.translatable("telnelio.config.dps_detection.max_angle"))
                                .description(OptionDescription.of(
                                        Component.translatable("telnelio.config.dps_detection.max_angle.description")))
                                .binding(
                                        90.0,
                                        () -> TelneLioConfig.HANDLER.instance().dpsMaxAngleDegrees,
                                        value -> TelneLioConfig.HANDLER.instance().dpsMaxAngleDegrees = value)
                                .controller(option -> DoubleSliderControllerBuilder.create(option)
                                        .range(0.0, 180.0)
                                        .step(1.0))
                                .build())
                        .option(Option.<Double>createBuilder()
                                .name(Component.translatable("telnelio.config.dps_detection.window_seconds"))
                                .description(OptionDescription.of(
                                        Component.translatable("telnelio.config.dps_detection.window_seconds.description")))
                                .binding(
                                        5.0,
                                        () -> TelneLioConfig.HANDLER.instance().dpsWindowSeconds,
                                        value -> TelneLioConfig.HANDLER.instance().dpsWindowSeconds = value)
                                .controller(option -> DoubleSliderControllerBuilder.create(option)
                                        .range(1.0, 10.0)
                                        .step(0.5))
                                .build())
                        .build())
                .build();
    }

    /**
     * Routes a rarity to its own config color field. The switch names six constants, and any other
     * constant would leave every field unchanged.
     */
    private static void setRarityColor(ItemRarity rarity, int rgb) {
        switch (rarity) {
            case COMMON -> TelneLioConfig.HANDLER.instance().itemRarityCommonColor = rgb;
            case UNCOMMON -> TelneLioConfig.HANDLER.instance().itemRarityUncommonColor = rgb;
            case RARE -> TelneLioConfig.HANDLER.instance().itemRarityRareColor = rgb;
            case EPIC -> TelneLioConfig.HANDLER.instance().itemRarityEpicColor = rgb;
            case LEGENDARY -> TelneLioConfig.HANDLER.instance().itemRarityLegendaryColor = rgb;
            case MYTHIC -> TelneLioConfig.HANDLER.instance().itemRarityMythicColor = rgb;
        }
    }
}
