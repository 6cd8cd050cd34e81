/*
 * Forge entry point: it runs the shared init, then subscribes itself to the Forge event bus so its
 * annotated handler registers commands, and runs client setup only on the client.
 */
package me.telnero.subtitlemod.forge;

import me.telnero.subtitlemod.SubtitleCommand;
import me.telnero.subtitlemod.Subtitlemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("subtitlemod")
public final class SubtitlemodForge {
    public SubtitlemodForge() {
        // Initialize shared mod logic
        Subtitlemod.init();

        // Register commands
        MinecraftForge.EVENT_BUS.register(this);

        // Client setup
        if (FMLEnvironment.dist.isClient()) {
            // The dist check keeps client-only setup from running on a dedicated server.
            SubtitleModClient.onClientSetup();
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        SubtitleCommand.registerCommands(event.getDispatcher());
    }
}
