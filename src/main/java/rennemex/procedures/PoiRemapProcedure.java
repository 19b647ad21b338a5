/*
 * Moves, by reflection, an entry in a static PoiTypes map keyed by BlockState so that the value
 * stored for the default state of Blocks.f_50618_ is put on every state of Blocks.f_271197_
 * instead. It runs on common setup (mod bus) and again on each level load (Forge bus), and can be
 * called by hand through execute(). The map is the first non-empty static Map field whose first
 * key is a BlockState. Failures are only logged.
 */
package rennemex.procedures;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PoiRemapProcedure {
    private static final Logger LOGGER = LogManager.getLogger("PoiRemapProcedure");

    // MOD BUS: ловим FMLCommonSetupEvent
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModSetupListener {
        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // The event is used only to label log lines.
            execute(event);
        }
    }

    // FORGE BUS: повторяем перепривязку POI при загрузке мира
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeListener {
        @SubscribeEvent
        public static void onWorldLoad(LevelEvent.Load event) {
            execute(event);
        }
    }

    public static void execute() {
        // A null event makes the log lines say "manual".
        execute(null);
    }

    public static void execute(@Nullable Event event) {

        Block TARGET_BLOCK = Blocks.f_271197_;

        try {
            Class<?> poiTypes = PoiTypes.class;

            Map<BlockState, ?> raw = findBlockStateMap(poiTypes);
            if (raw == null) {
                LOGGER.warn("FAILED: could not find any static Map<BlockState, ?> field in PoiTypes (event={})",
                        event == null ? "manual" : event.getClass().getSimpleName());
                return;
            }

            @SuppressWarnings("unchecked")
            Map<BlockState, Object> map = (Map<BlockState, Object>) raw;

            // найдём POI привязанный к бочке рыбака
            BlockState barrelState = Blocks.f_50618_.m_49966_();
            // Only the default state is looked up. After a successful run this entry is removed,
            // so a repeat call finds null and logs the warning branch unless something re-added
            // it.
            Object fishermanType = map.get(barrelState);

            if (fishermanType != null) {

                // убираем все состояния бочки
                for (BlockState state : Blocks.f_50618_.m_49965_().m_61056_()) {
                    // Old states are removed before the new ones are added, so the value stays
                    // bound to one block's states.
                    map.remove(state);
                }

                // добавляем состояния целевого блока
                for (BlockState state : TARGET_BLOCK.m_49965_().m_61056_()) {
                    // Every target state shares the same value object and overwrites any entry it
                    // already had.
                    map.put(state, fishermanType);
                }

                // The count is the target block's number of states, not the number of entries
                // changed.
                LOGGER.warn("OK: remapped {} decorated_pot states to fisherman POI (event={})",
                        TARGET_BLOCK.m_49965_().m_61056_().size(),
                        event == null ? "manual" : event.getClass().getSimpleName());

            } else {
                LOGGER.warn("WARNING: fishermanType == null, barrel POI not found in map! (event={})",
                        event == null ? "manual" : event.getClass().getSimpleName());
            }

        } catch (Exception e) {
            // Any exception is caught here, and the map may be left partly changed if removal
            // succeeded but insertion failed.
            LOGGER.warn("FAILED to remap POI:", e);
        }
    }

    // ищем любую static-Map с ключами-BlockState
    @Nullable
    private static Map<BlockState, ?> findBlockStateMap(Class<?> owner) {
        // The JDK does not fix the order of declared fields, so which matching map wins is not
        // guaranteed.
        for (Field f : owner.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers()))
                continue;
            if (!Map.class.isAssignableFrom(f.getType()))
                continue;

            try {
                f.setAccessible(true);
                Object val = f.get(null);
                // Null and empty maps are skipped, since they have no key to test.
                if (!(val instanceof Map<?, ?> m) || m.isEmpty())
                    continue;

                // проверяем что первый ключ — BlockState
                Object k = m.keySet().iterator().next();
                // Only the first key is checked, so a map with mixed key types would still be
                // accepted.
                if (k instanceof BlockState) {
                    LOGGER.warn("Found POI state map via field '{}' (type {})", f.getName(), f.getType().getName());
                    @SuppressWarnings("unchecked")
                    Map<BlockState, ?> ok = (Map<BlockState, ?>) m;
                    return ok;
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
