// Stand-in for Blaze3D's buffer builder: keeps each vertex as screen x, y and colour r, g, b, a.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] vertex;

    // Begin.
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        // Mode and format are ignored here; Blaze3D's builder records both.
        vertices.clear();
    }

    // A vertex at x, y, z under the matrix.
    public BufferBuilder m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
        vertex = new float[] {position.x, position.y, 1, 1, 1, 1};
        return this;
    }

    // Its colour.
    public BufferBuilder m_85950_(float r, float g, float b, float a) {
        vertex = new float[] {vertex[0], vertex[1], r, g, b, a};
        return this;
    }

    // End vertex.
    public void m_5752_() {
        vertices.add(vertex);
    }

    // End: the vertices built.
    public List<float[]> m_231175_() {
        return new ArrayList<>(vertices);
    }
}
