// Stand-in for the game font: 6 wide a character; drawing hands the text and its screen position to the buffers.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode {
        SEE_THROUGH
    }

    // Width of a string.
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    // Draws a component at x, y under the matrix.
    public void m_272077_(Component text, float x, float y, int color, boolean shadow, Matrix4f matrix,
            GuiGraphics buffers, DisplayMode mode, int background, int light) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, 0));
        buffers.drawnText.add(new GuiGraphics.Text(text, position.x, position.y));
    }
}
