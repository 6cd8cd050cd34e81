// Stand-in for the game's text style: a colour and a set of formats.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public record Style(Integer color, Set<ChatFormatting> formats) {
    // The empty style.
    public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));

    // With a colour.
    public Style m_178520_(int rgb) {
        return new Style(rgb, formats);
    }

    // With a format added.
    public Style m_131157_(ChatFormatting format) {
        Set<ChatFormatting> with = EnumSet.copyOf(formats);
        // Unlike the game, colour formats and reset are stored as formats.
        with.add(format);
        return new Style(color, with);
    }
}
