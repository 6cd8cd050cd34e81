// Example host, standing in for the game with Forge: runs one command line, then draws and prints a HUD frame.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import me.telnero.subtitlemod.forge.SubtitlemodForge;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ForgeHost {
    private static final JsonObject MIXINS = JsonParser.parseReader(new InputStreamReader(
            ForgeHost.class.getResourceAsStream("/subtitlemod.mixins.json"))).getAsJsonObject();

    public static void main(String[] args) throws Exception {
        FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
        new SubtitlemodForge();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        try {
            System.out.println("command returned " + dispatcher.execute(String.join(" ", args),
                    new CommandSourceStack(2, List.of(new ServerPlayer("Steve"), new ServerPlayer("Alex")))));
        } catch (CommandSyntaxException e) {
            System.out.println("command rejected: " + e.getMessage());
        }

        GuiGraphics graphics = drawHud();
        if (graphics.drawnText.isEmpty()) {
            System.out.println("nothing drawn");
            return;
        }
        float[] v = BufferUploader.lastDrawn.get(0);
        System.out.printf("box: %d vertices, x1 y1 x2 y2 %s, rgba %.0f %.0f %.0f %.0f%n", BufferUploader.lastDrawn.size(),
                Arrays.toString(BufferUploader.bounds()), v[2] * 255, v[3] * 255, v[4] * 255, v[5] * 255);
        for (GuiGraphics.Text line : graphics.drawnText) {
            System.out.printf("line at %.1f %.1f:", line.x(), line.y());
            for (Component part : ((MutableComponent) line.component()).siblings) {
                MutableComponent text = (MutableComponent) part;
                System.out.printf(" \"%s\" #%06x %s", text.text, text.style.color(), text.style.formats());
            }
            System.out.println();
        }
    }

    // One HUD frame: Gui's render, then the client mixins that subtitlemod.mixins.json names, called at TAIL.
    public static GuiGraphics drawHud() throws Exception {
        GuiGraphics graphics = new GuiGraphics();
        new Gui().m_280421_(graphics, 0f);
        for (JsonElement name : MIXINS.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(MIXINS.get("package").getAsString() + "." + name.getAsString());
            for (Method method : mixin.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                // Only handlers injected at TAIL of m_280421_ run, and they run after Gui's render
                // rather than being woven into Gui by Mixin, so other targets and injection points
                // are ignored.
                if (inject != null && inject.method()[0].equals("m_280421_") && inject.at()[0].value().equals("TAIL")) {
                    method.setAccessible(true);
                    // Each call builds a fresh mixin object that is not a Gui, so a handler that
                    // casts this to Gui or keeps fields behaves differently than in the game.
                    method.invoke(mixin.getDeclaredConstructor().newInstance(), graphics, 0f, new CallbackInfo("m_280421_", false));
                }
            }
        }
        return graphics;
    }
}
