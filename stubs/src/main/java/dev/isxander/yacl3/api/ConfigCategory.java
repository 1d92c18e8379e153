// Stands in for YACL's ConfigCategory: a named tab of option groups; loose options form its first group.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record ConfigCategory(Component name, List<OptionGroup> groups) {
	public static Builder createBuilder() {
		return new Builder();
	}

	public static final class Builder {
		private final List<Option<?>> options = new ArrayList<>();
		private final List<OptionGroup> groups = new ArrayList<>();
		private Component name;

		private Builder() {}

		public Builder name(Component name) {
			this.name = name;
			return this;
		}

		public Builder option(Option<?> option) {
			options.add(option);
			return this;
		}

		public Builder group(OptionGroup group) {
			groups.add(group);
			return this;
		}

		/**
		 * Builds even with a null name here, whereas YACL's builder refuses one.
		 */
		public ConfigCategory build() {
			List<OptionGroup> all = new ArrayList<>(groups);
			if (!options.isEmpty()) {
				all.add(0, new OptionGroup(name, options));
			}
			return new ConfigCategory(name, all);
		}
	}
}
