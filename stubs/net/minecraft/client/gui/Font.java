// Stand-in for the game font: 6 wide a character, 7 when bold; drawing keeps the text and its screen position.
package net.minecraft.client.gui;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode {
        SEE_THROUGH
    }

    // Width of a component.
    public int m_92852_(Component text) {
        MutableComponent part = (MutableComponent) text;
        int width = part.text.length() * (part.style.formats().contains(ChatFormatting.BOLD) ? 7 : 6);
        for (Component sibling : part.siblings) {
            width += m_92852_(sibling);
        }
        return width;
    }

    // Draws a component at x, y under the matrix.
    public void m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            GuiGraphics buffers, DisplayMode mode, int background, int light) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, 0));
        // This records instead of drawing, and colour, shadow and mode are ignored.
        buffers.drawnText.add(new GuiGraphics.Text(text, position.x, position.y));
    }
}
