// Заглушка Forge
package net.minecraftforge.event.level;

import net.minecraftforge.eventbus.api.Event;

public class LevelEvent extends Event {
    /**
     * Carries no level here; Forge builds Load with one.
     */
    public static class Load extends LevelEvent {
    }
}
