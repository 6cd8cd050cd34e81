// Stand-in for Blaze3D's render state; the state calls do nothing here.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;

import java.util.function.Supplier;

public class RenderSystem {
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean flag) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    /**
     * The supplier is never called here, and any object is accepted; Blaze3D's setShader takes a
     * supplier of a shader instance.
     */
    public static void setShader(Supplier<Object> shader) {
    }

    public static void blendFuncSeparate(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
    }

    public static void setShaderColor(float r, float g, float b, float a) {
    }
}
