// Заглушка Forge и игры
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class ModLoader {
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        load();
        post(Mod.EventBusSubscriber.Bus.MOD, new FMLCommonSetupEvent());
        post(Mod.EventBusSubscriber.Bus.FORGE, new LevelEvent.Load());
    }

    // создаём @Mod, запоминаем подписчиков
    public static void load() throws Exception {
        // Finds classes by walking the location ModLoader was loaded from; Forge instead scans
        // each mod file's annotation data.
        Path root = Path.of(ModLoader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6));
                if (type.isAnnotationPresent(Mod.class))
                    type.getDeclaredConstructor().newInstance();
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
                    SUBSCRIBERS.add(type);
            }
        }
    }

    // шлём событие подписчикам шины
    public static void post(Mod.EventBusSubscriber.Bus bus, Event event) throws Exception {
        // Unlike Forge's bus, this loop ignores handler priority and cancellation.
        for (Class<?> type : SUBSCRIBERS) {
            if (type.getAnnotation(Mod.EventBusSubscriber.class).bus() != bus)
                continue;
            for (Method method : type.getMethods())
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(null, event);
        }
    }
}
