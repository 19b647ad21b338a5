/*
 * Runs the mod through ModLoader and checks the shared state-to-POI map three times: after common
 * setup, after a repeat PoiRemapProcedure.execute() call that must leave it unchanged, and after a
 * level load that follows putting one f_50618_ state back.
 */
package rennemex.procedures;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import org.junit.Test;

public class PoiRemapProcedureTest {
    /**
     * This is the same map object as PoiTypes.BY_STATE, so the test sees the mod's changes and its
     * own put reaches the mod.
     */
    private static final Map<BlockState, Object> MAP = PoiTypes.BY_STATE;

    /**
     * Passes only if no f_50618_ state is a key and each f_271197_ state maps to "fisherman".
     */
    private static void assertRemapped() {
        for (BlockState state : Blocks.f_50618_.m_49965_().m_61056_())
            assertFalse(MAP.containsKey(state));
        for (BlockState state : Blocks.f_271197_.m_49965_().m_61056_())
            assertEquals("fisherman", MAP.get(state));
    }

    @Test
    public void remapsOnSetupAndWorldLoad() throws Exception {
        ModLoader.load();
        ModLoader.post(Bus.MOD, new FMLCommonSetupEvent());
        assertRemapped();

        // бочки уже нет: execute() ничего не меняет
        Map<BlockState, Object> before = new HashMap<>(MAP);
        PoiRemapProcedure.execute();
        assertEquals(before, MAP);

        // бочка вернулась: загрузка мира снова перепривязывает
        MAP.put(Blocks.f_50618_.m_49966_(), "fisherman");
        ModLoader.post(Bus.FORGE, new LevelEvent.Load());
        assertRemapped();
    }
}
