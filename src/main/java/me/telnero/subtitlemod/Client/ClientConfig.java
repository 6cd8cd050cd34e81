package me.telnero.subtitlemod.Client;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.telnero.subtitlemod.Subtitlemod;

/**
 * Where the subtitle box sits and how it looks; read by SubtitleRender each frame.
 */
@Config(name = Subtitlemod.MOD_ID)
public class ClientConfig implements ConfigData {
    /**
     * Stored in the config file by constant name, such as "TOP_RIGHT".
     */
    public SubtitlePosition position = SubtitlePosition.HOTBAR;
    // Space between the text and the box edge.
    public int innerPadding = 4;
    // Space between the box and the screen edge.
    public int outerPadding = 50;
    // Size of the square left out at each corner.
    public int cornerCut = 2;
    public float textScale = 1.0f;
    // Padding below and right of the text, as ratios of innerPadding.
    public double separationBelow = 1.0;
    public double separationRight = 1.0;
    /**
     * When false, lines start innerPadding from the box's left edge: 333 + 4 = 337 in the test.
     */
    public boolean textCentered = true;
    public BackgroundColor backgroundColor = new BackgroundColor();

    // Box colour, each part 0-255.
    public static class BackgroundColor {
        public int backgroundRed = 0;
        public int backgroundGreen = 0;
        public int backgroundBlue = 0;
        /**
         * 128 of 255 gives a roughly half-transparent box.
         */
        public int backgroundAlpha = 128;
    }
}
