// Stands in for Minecraft's ComponentSerialization: encodes a Component as the game writes it in JSON.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentSerialization {
	public static final Codec<Component> CODEC = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component component) {
			return DataResult.success(encode(ops, component));
		}
	};

	private ComponentSerialization() {}

	private static <T> T encode(DynamicOps<T> ops, Component component) {
		if (component.key() == null && component.getSiblings().isEmpty()) {
			return ops.createString(component.text());
		}
		Map<T, T> map = new LinkedHashMap<>();
		if (component.key() == null) {
			map.put(ops.createString("text"), ops.createString(component.text()));
		} else {
			map.put(ops.createString("translate"), ops.createString(component.key()));
			if (component.args().length > 0) {
				// Every non-Component argument becomes a string here, while the game keeps numbers
				// and booleans as JSON primitives; no style keys are ever written.
				map.put(ops.createString("with"), ops.createList(Arrays.stream(component.args())
						.map(arg -> arg instanceof Component child ? encode(ops, child) : ops.createString(String.valueOf(arg)))));
			}
		}
		if (!component.getSiblings().isEmpty()) {
			map.put(ops.createString("extra"), ops.createList(component.getSiblings().stream().map(child -> encode(ops, child))));
		}
		return ops.createMap(map);
	}
}
