// Заглушка Minecraft
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
    /**
     * Minecraft's own map is private and holds POI type holders, not strings.
     */
    public static final Map<BlockState, Object> BY_STATE = new HashMap<>();

    static {
        Blocks.f_50618_.m_49965_().m_61056_().forEach(state -> BY_STATE.put(state, "fisherman"));
    }
}
