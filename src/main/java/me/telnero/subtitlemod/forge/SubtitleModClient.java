package me.telnero.subtitlemod.forge;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;
import me.telnero.subtitlemod.Client.ClientConfig;

public final class SubtitleModClient {
    /**
     * Loads the client config that SubtitleRender reads each frame.
     */
    public static void onClientSetup() {
        // Loads config/<MOD_ID>.json, creating it with the defaults when it is absent.
        AutoConfig.register(ClientConfig.class, GsonConfigSerializer::new);
    }
}
