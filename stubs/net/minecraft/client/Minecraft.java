// Stand-in for the game client: one instance with its font and a window, 427 by 240 GUI-scaled.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {
    public static class Window {
        // GUI-scaled width.
        public int m_85445_() {
            return 427;
        }

        // GUI-scaled height.
        public int m_85446_() {
            return 240;
        }
    }

    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    public final Font f_91062_ = new Font();

    // The instance.
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    // The window.
    public Window m_91268_() {
        return window;
    }
}
