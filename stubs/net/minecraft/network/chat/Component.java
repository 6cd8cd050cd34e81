// Stand-in for the game's text components.
package net.minecraft.network.chat;

public interface Component {
    // An empty component.
    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    // A literal component.
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
