// Stands in for DataFixerUpper's DynamicOps: how a format builds strings, lists and maps.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T createString(String value);

	T createList(Stream<T> input);

	T createMap(Map<T, T> map);
}
