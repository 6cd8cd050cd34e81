// Stand-in for the game HUD; its own drawing is not rebuilt.
package net.minecraft.client.gui;

public class Gui {
    // Renders the HUD for one frame.
    public void m_280421_(GuiGraphics guiGraphics, float partialTick) {
    }
}
