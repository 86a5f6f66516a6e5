// Stand-in for Minecraft: a button that steps through its values when pressed, labelled "name: value".
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    private final Builder<T> builder;
    private final Component name;
    private final OnValueChange<T> listener;
    private T value;

    private CycleButton(Builder<T> builder, Component name, OnValueChange<T> listener) {
        this.builder = builder;
        this.name = name;
        this.listener = listener;
        show(builder.initial);
    }

    public static <T> Builder<T> builder(Function<T, Component> toText, T initial) {
        return new Builder<>(toText, initial);
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return builder((Boolean on) -> Component.literal(on ? "ON" : "OFF"), initial).withValues(true, false);
    }

    private void show(T value) {
        this.value = value;
        setMessage(Component.empty().append(name).append(": ").append(builder.toText.apply(value)));
        setTooltip(builder.tooltip == null ? null : builder.tooltip.apply(value));
    }

    @Override
    public void onPress() {
        show(builder.values.get((builder.values.indexOf(value) + 1) % builder.values.size()));
        listener.onValueChange(this, value);
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> toText;
        private final T initial;
        private List<T> values;
        private Function<T, Tooltip> tooltip;

        private Builder(Function<T, Component> toText, T initial) {
            this.toText = toText;
            this.initial = initial;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> withTooltip(Function<T, Tooltip> tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /**
         * This stub ignores x, y, width and height, unlike Minecraft, where create places and
         * sizes the button with them.
         */
        public CycleButton<T> create(int x, int y, int width, int height, Component name, OnValueChange<T> listener) {
            return new CycleButton<>(this, name, listener);
        }
    }
}
