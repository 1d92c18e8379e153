/*
 * Pulls a sell price out of an item's lore by looking for a number paired with the word Crowns, or
 * Crown when the number is exactly 1. analyze first serializes only the last lore line to JSON and
 * searches that tree for a numeric text node whose extra children name the currency. If that
 * fails, it flattens each lore line to plain text, in order, and scans it. The first match wins
 * and is returned as the raw string of digits and separators, not as a parsed number.
 */
package dev.telnelio.client.feature.sellprice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public final class ItemSellPriceAnalyzer {
	/**
	 * A digit followed by any run of digits, commas and periods, so "12,500" and "3.75" both
	 * match. It is used as a whole-string match on JSON text and as a find() on flattened lines.
	 */
	private static final Pattern NUMERIC_TEXT = Pattern.compile("\\d[\\d,.]*");

	private ItemSellPriceAnalyzer() {
	}

	/**
	 * Returns empty for an empty stack, for a stack without a lore component, or when no lore line
	 * yields a match.
	 */
	public static Optional<String> analyze(ItemStack stack) {
		if (stack.isEmpty()) {
			return Optional.empty();
		}

		ItemLore lore = stack.get(DataComponents.LORE);
		if (lore == null) {
			return Optional.empty();
		}

		// The price usually sits in the last lore line, so its serialized form is checked first
		if (!lore.lines().isEmpty()) {
			Component lastLine = lore.lines().get(lore.lines().size() - 1);
			Optional<String> fromLastLineJson = extractFromLastLoreLineJson(lastLine);
			if (fromLastLineJson.isPresent()) {
				return fromLastLineJson;
			}
		}

		for (Component line : lore.lines()) {
			Optional<String> extracted = extractFromComponentTree(line);
			if (extracted.isPresent()) {
				return extracted;
			}
		}

		return Optional.empty();
	}

	private static Optional<String> extractFromLastLoreLineJson(Component line) {
		return ComponentSerialization.CODEC.encodeStart(JsonOps.INSTANCE, line)
			.result()
			.flatMap(ItemSellPriceAnalyzer::extractPriceFromJsonElement);
	}

	/**
	 * Depth-first search: an object qualifies when its "text" is wholly numeric and its "extra"
	 * subtree names the currency. Otherwise each of its values, and then each array entry, is
	 * searched in order. For an object like {"text":"250","extra":[" ","Crowns"]} the result is
	 * "250".
	 */
	private static Optional<String> extractPriceFromJsonElement(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return Optional.empty();
		}

		if (element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			if (object.has("text") && object.has("extra")) {
				String text = object.get("text").getAsString();
				boolean isExactlyOne = isExactlyOne(text);
				if (NUMERIC_TEXT.matcher(text).matches() && containsCrowns(object.get("extra"), isExactlyOne)) {
					return Optional.of(text);
				}
			}

			for (String key : object.keySet()) {
				Optional<String> found = extractPriceFromJsonElement(object.get(key));
				if (found.isPresent()) {
					return found;
				}
			}
		}

		if (element.isJsonArray()) {
			JsonArray array = element.getAsJsonArray();
			for (JsonElement child : array) {
				Optional<String> found = extractPriceFromJsonElement(child);
				if (found.isPresent()) {
					return found;
				}
			}
		}

		return Optional.empty();
	}

	/**
	 * Matching on the currency word is exact apart from case, so the subtree must hold a text node
	 * or string that is just Crowns, or Crown when the caller allows it.
	 */
	private static boolean containsCrowns(JsonElement element, boolean allowSingularCrown) {
		if (element == null || element.isJsonNull()) {
			return false;
		}

		if (element.isJsonPrimitive()) {
			String text = element.getAsString();
			return text.equalsIgnoreCase("Crowns") || (allowSingularCrown && text.equalsIgnoreCase("Crown"));
		}

		if (element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			if (object.has("text")) {
				String text = object.get("text").getAsString();
				if (text.equalsIgnoreCase("Crowns") || (allowSingularCrown && text.equalsIgnoreCase("Crown"))) {
					return true;
				}
			}

			for (String key : object.keySet()) {
				if (containsCrowns(object.get(key), allowSingularCrown)) {
					return true;
				}
			}
		}

		if (element.isJsonArray()) {
			for (JsonElement child : element.getAsJsonArray()) {
				if (containsCrowns(child, allowSingularCrown)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Only commas are stripped, so "1" counts as one, while "1,000" becomes "1000" and "1.0" is
	 * left unchanged; neither of those is one.
	 */
	private static boolean isExactlyOne(String numberText) {
		String normalized = numberText.replace(",", "").trim();
		return normalized.equals("1");
	}

	private static Optional<String> extractFromComponentTree(Component component) {
		// getString flattens the component together with its siblings, and find() takes the first
		// number anywhere in the result. "Sells for 500 Crowns" yields "500", while "2 Crown"
		// fails the singular check and moves on to the siblings.
		String componentText = component.getString();
		Matcher matcher = NUMERIC_TEXT.matcher(componentText);
		if (matcher.find()) {
			String amount = matcher.group();
			boolean hasPlural = componentText.contains("Crowns");
			boolean hasSingular = componentText.contains("Crown");
			if (hasPlural || (hasSingular && isExactlyOne(amount))) {
				return Optional.of(amount);
			}
		}

		for (Component sibling : component.getSiblings()) {
			Optional<String> extracted = extractFromComponentTree(sibling);
			if (extracted.isPresent()) {
				return extracted;
			}
		}

		return Optional.empty();
	}
}
