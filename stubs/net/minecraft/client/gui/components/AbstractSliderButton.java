// Stand-in for Minecraft: a slider whose position, from 0 to 1, the host can set.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        this.value = value;
        setMessage(message);
    }

    /** The host's drag of the slider to a position. */
    public void setValue(double value) {
        this.value = Math.clamp(value, 0.0, 1.0);
        // Applies even when the value is unchanged; Minecraft applies only on a change.
        applyValue();
        updateMessage();
    }

    /** A click alone does not move a slider. */
    @Override
    public void onPress() {
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
