// Stand-in for the game's text component: text, style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    public final String text;
    public Style style = Style.f_131099_;
    public final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    // Appends a part.
    public MutableComponent m_7220_(Component part) {
        siblings.add(part);
        return this;
    }

    // Sets the style.
    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }
}
