// Stand-in for Blaze3D's pose stack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;

public class PoseStack {
    public record Pose(Matrix4f m_252922_) {
    }

    private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));

    // Push.
    public void m_85836_() {
        stack.push(new Pose(new Matrix4f(stack.peek().m_252922_())));
    }

    // Pop.
    public void m_85849_() {
        stack.pop();
    }

    // Scale.
    public void m_85841_(float x, float y, float z) {
        stack.peek().m_252922_().scale(x, y, z);
    }

    // The current pose.
    public Pose m_85850_() {
        return stack.peek();
    }
}
