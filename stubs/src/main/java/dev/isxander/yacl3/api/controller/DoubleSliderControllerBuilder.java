// Stands in for YACL's double slider: a number kept in its range and on its steps.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import net.minecraft.util.Mth;

public final class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
	private double min;
	private double max;
	private double step;

	private DoubleSliderControllerBuilder() {}

	/**
	 * The option is ignored here, while YACL's builder keeps it for its controller.
	 */
	public static DoubleSliderControllerBuilder create(Option<Double> option) {
		return new DoubleSliderControllerBuilder();
	}

	public DoubleSliderControllerBuilder range(Double min, Double max) {
		this.min = min;
		this.max = max;
		return this;
	}

	public DoubleSliderControllerBuilder step(Double step) {
		this.step = step;
		return this;
	}

	@Override
	public Double parse(String text) {
		double value = Mth.clamp(Double.parseDouble(text), min, max);
		return min + Math.round((value - min) / step) * step;
	}
}
