/*
 * Maps the vanilla slider, which stores a position from 0 to 1, onto an integer range. The
 * starting number becomes a position, the label shows the rounded number, and each applied change
 * passes that number to a callback.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.gui;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public class IntegerSliderWidget extends AbstractSliderButton {
    private final int min;
    private final int max;
    private final Component prefix;
    private final Component suffix;
    private final Consumer<Integer> onChange;

    public IntegerSliderWidget(
            int x,
            int y,
            int width,
            int height,
            Component prefix,
            Component suffix,
            int min,
            int max,
            int current,
            Consumer<Integer> onChange
    ) {
        // Progress is computed statically because fields cannot be set before super; updateMessage
        // runs only after min, max and the labels are assigned.
        super(x, y, width, height, Component.empty(), toProgress(min, max, current));
        this.min = min;
        this.max = max;
        this.prefix = prefix;
        this.suffix = suffix;
        this.onChange = onChange;
        this.updateMessage();
    }

    private static double toProgress(int min, int max, int current) {
        // An empty or inverted range has no span to divide by, so the slider rests at the left.
        if (max <= min) {
            return 0.0D;
        }
        // Example: with min 0 and max 10, current 15 clamps to 10 and gives 1.0, while current 4
        // gives 0.4.
        return (double) (Math.clamp(current, min, max) - min) / (max - min);
    }

    public int getIntValue() {
        // Rounds to the nearest integer: with min 0, max 10 and position 0.36, the value is 3.6,
        // which rounds to 4.
        return (int) Math.round(min + this.value * (max - min));
    }

    @Override
    protected void updateMessage() {
        this.setMessage(Component.empty()
                .append(prefix)
                .append(": " + getIntValue() + " ")
                .append(suffix));
    }

    @Override
    protected void applyValue() {
        // With a null callback, moving the slider changes only its label.
        if (onChange != null) {
            onChange.accept(getIntValue());
        }
    }
}
