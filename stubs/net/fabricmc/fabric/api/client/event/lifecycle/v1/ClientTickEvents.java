// Stand-in for Fabric API: the client tick event, which the host fires at the end of every tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

public final class ClientTickEvents {
    public static final EndTickEvent END_CLIENT_TICK = new EndTickEvent();

    public interface EndTick {
        void onEndTick(Minecraft client);
    }

    public static class EndTickEvent {
        private final List<EndTick> handlers = new ArrayList<>();

        public void register(EndTick handler) {
            handlers.add(handler);
        }

        public void fire(Minecraft client) {
            handlers.forEach(handler -> handler.onEndTick(client));
        }
    }
}
