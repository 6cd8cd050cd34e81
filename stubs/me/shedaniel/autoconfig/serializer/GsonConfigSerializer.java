// Stand-in for AutoConfig's Gson serializer and holder: reads config/<name>.json, or writes the defaults.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

public class GsonConfigSerializer<T extends ConfigData> {
    private final T config;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        Path path = Path.of("config", definition.name() + ".json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(path)) {
                // A malformed file throws JsonSyntaxException out of here, whereas AutoConfig logs
                // the error and falls back to the defaults.
                config = gson.fromJson(Files.readString(path), configClass);
            } else {
                config = configClass.getDeclaredConstructor().newInstance();
                Files.createDirectories(path.getParent());
                Files.writeString(path, gson.toJson(config));
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + path, e);
        }
    }

    public T getConfig() {
        return config;
    }
}
