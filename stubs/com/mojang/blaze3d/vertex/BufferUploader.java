// Stand-in for Blaze3D's uploader: keeps the last vertices drawn.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class BufferUploader {
    public static List<float[]> lastDrawn = List.of();

    // Draws a built buffer.
    public static void m_231202_(List<float[]> buffer) {
        lastDrawn = buffer;
    }

    // Smallest x and y, then largest x and y, of the last vertices drawn.
    public static float[] bounds() {
        float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (float[] v : lastDrawn) {
            b = new float[] {Math.min(b[0], v[0]), Math.min(b[1], v[1]), Math.max(b[2], v[0]), Math.max(b[3], v[1])};
        }
        return b;
    }
}
