// Stand-in for the game's drawing context: a pose stack, and a buffer source keeping the text drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Text(Component component, float x, float y) {
    }

    private final PoseStack pose = new PoseStack();
    public final List<Text> drawnText = new ArrayList<>();

    // The pose stack.
    public PoseStack m_280168_() {
        return pose;
    }

    // The buffer source.
    public GuiGraphics m_280091_() {
        return this;
    }
}
