// Stand-in for Blaze3D's tesselator: one shared buffer builder.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    // The instance.
    public static Tesselator m_85913_() {
        return INSTANCE;
    }

    // Its builder.
    public BufferBuilder m_85915_() {
        return builder;
    }
}
