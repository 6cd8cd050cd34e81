package me.telnero.subtitlemod.Client;

/**
 * Where on the screen the subtitle box is placed.
 */
public enum SubtitlePosition {
    /**
     * Gson writes and reads these by name, so renaming one breaks existing config files.
     */
    HOTBAR, CENTER, TOP_CENTER, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
