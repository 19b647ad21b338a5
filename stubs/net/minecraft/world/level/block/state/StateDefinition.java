// Заглушка Minecraft
package net.minecraft.world.level.block.state;

import java.util.List;

/**
 * A record here; Minecraft's StateDefinition is a generic class.
 */
public record StateDefinition(List<BlockState> m_61056_) {
}
