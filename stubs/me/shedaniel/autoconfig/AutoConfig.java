// Stand-in for AutoConfig's registry: one loaded config per registered class.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, GsonConfigSerializer<?>> holders = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> configClass,
            BiFunction<Config, Class<T>, GsonConfigSerializer<T>> serializer) {
        // Registering the same class again reloads the file here; AutoConfig throws on a repeat
        // registration.
        holders.put(configClass, serializer.apply(configClass.getAnnotation(Config.class), configClass));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> GsonConfigSerializer<T> getConfigHolder(Class<T> configClass) {
        return (GsonConfigSerializer<T>) holders.get(configClass);
    }
}
