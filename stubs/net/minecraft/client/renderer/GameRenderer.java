// Stand-in for the game renderer's shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    // The position-colour shader.
    public static Object m_172811_() {
        return "position_color";
    }
}
