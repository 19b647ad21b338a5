// Заглушка Minecraft
package net.minecraft.world.level.block;

import java.util.stream.Stream;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block {
    private final StateDefinition definition;

    /**
     * Takes a state count here; Minecraft's Block constructor takes block properties instead.
     */
    public Block(int states) {
        definition = new StateDefinition(Stream.generate(BlockState::new).limit(states).toList());
    }

    public StateDefinition m_49965_() {
        return definition;
    }

    public BlockState m_49966_() {
        return definition.m_61056_().get(0);
    }
}
