/*
 * Draws a timed subtitle box with one or more lines over the GUI, but only while a message is set
 * and its deadline has not passed. renderSubtitle reads the shared static message and deadline,
 * which SubtitlePacket.handle writes. It pulls layout and colors from the ClientConfig held by
 * AutoConfig, sizes a box around the widest line and places it by the configured position. It then
 * fills the box as quads with cut corners and draws each ';'-separated line through
 * parseColoredText, which turns '&' legacy codes and '&#RRGGBB' hex codes into a styled Component.
 */
package me.telnero.subtitlemod.Client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.awt.Color;

import me.shedaniel.autoconfig.AutoConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

import org.joml.Matrix4f;

public class SubtitleRender {
    /**
     * Written by SubtitlePacket.handle; ';' separates lines, and an empty string hides the box.
     */
    public static String currentMessage = "";
    /**
     * Deadline on the System.nanoTime clock, not wall-clock time; the box shows only while
     * nanoTime is below it.
     */
    public static long endTime = 0;

    public static void renderSubtitle(GuiGraphics guiGraphics) {
        // The message is kept after it expires, so this deadline check alone is what hides the
        // box.
        if (!currentMessage.isEmpty() && System.nanoTime() < endTime) {
            Minecraft mc = Minecraft.m_91087_();
            int screenWidth = mc.m_91268_().m_85445_();
            int screenHeight = mc.m_91268_().m_85446_();

            ClientConfig subtitleConfig = AutoConfig.getConfigHolder(ClientConfig.class).getConfig();

            SubtitlePosition subtitlePosition = subtitleConfig.position;
            int padding = subtitleConfig.innerPadding;
            int offset = subtitleConfig.outerPadding;
            float scale = subtitleConfig.textScale;

            double subMultY = subtitleConfig.separationBelow;
            double subMultX = subtitleConfig.separationRight;

            int cornerOffset = subtitleConfig.cornerCut;

            boolean center = subtitleConfig.textCentered;

            int backgroundColor = new Color(subtitleConfig.backgroundColor.backgroundRed, subtitleConfig.backgroundColor.backgroundGreen,
                    subtitleConfig.backgroundColor.backgroundBlue, subtitleConfig.backgroundColor.backgroundAlpha).getRGB();

            // Each part becomes one row, so "Hello;World" gives two rows; String.split drops
            // trailing empty parts, so "Hi;" gives just one.
            String[] parts = currentMessage.split(";");
            // Base height 9 times the scale, truncated: scale 1.5 gives 13.
            int lineHeight = (int) (9 * scale);

            // Calculate the width of the longest text line
            int maxTextWidth = 0;
            for (String part : parts) {
                // Width is measured on the styled text, so codes add nothing and bold adds width.
                int textWidth = (int) (mc.f_91062_.m_92852_(parseColoredText(part)) * scale);
                if (textWidth > maxTextWidth) {
                    maxTextWidth = textWidth;
                }
            }

            // Padding on the left plus padding times separationRight on the right: text 100,
            // padding 4, multiplier 1.5 gives 100 + 4 + 6 = 110.
            int width = (int) (maxTextWidth + padding + (padding * subMultX));
            // Two rows at scale 1 with padding 4 and separationBelow 1.0 give 2 * 9 + 4 + 4 = 26.
            int height = (int) (parts.length * lineHeight + (padding + (padding * subMultY)));

            int x1 = 0;
            int y1 = 0;

            // Centred cases use (screenWidth - width) / 2; edge cases keep the outerPadding gap,
            // and CENTER ignores it. On a 320x240 screen with offset 10, HOTBAR puts the 110x26
            // box at x1 105, y1 204.
            switch (subtitlePosition) {
                case HOTBAR:
                    x1 = (screenWidth - width) / 2;
                    y1 = screenHeight - height - offset;
                    break;
                case CENTER:
                    x1 = (screenWidth - width) / 2;
                    y1 = (screenHeight - height) / 2;
                    break;
                case TOP_CENTER:
                    x1 = (screenWidth - width) / 2;
                    y1 = offset;
                    break;
                case TOP_LEFT:
                    x1 = offset;
                    y1 = offset;
                    break;
                case TOP_RIGHT:
                    x1 = screenWidth - width - offset;
                    y1 = offset;
                    break;
                case BOTTOM_LEFT:
                    x1 = offset;
                    y1 = screenHeight - height - offset;
                    break;
                case BOTTOM_RIGHT:
                    x1 = screenWidth - width - offset;
                    y1 = screenHeight - height - offset;
                    break;
            }

            int x2 = x1 + width;
            int y2 = y1 + height;

            // Depth testing and depth writes are off so the box draws over everything, and
            // blending by source alpha makes backgroundAlpha translucent.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::m_172811_);
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            Matrix4f matrix = guiGraphics.m_280168_().m_85850_().m_252922_();

            // getRGB packs ARGB, so each shift pulls one channel out and scales it into 0..1:
            // alpha 128 becomes about 0.502.
            float a = (backgroundColor >> 24 & 0xFF) / 255.0F;
            float r = (backgroundColor >> 16 & 0xFF) / 255.0F;
            float g = (backgroundColor >> 8 & 0xFF) / 255.0F;
            float b = (backgroundColor & 0xFF) / 255.0F;

            Tesselator tesselator = Tesselator.m_85913_();
            BufferBuilder consumer = tesselator.m_85915_();

            // In quad mode every four vertices below form one rectangle, five in all.
            consumer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

            // Top strip, between the cut corners, from y1 down to y1 + cornerOffset.
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y1, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y1, 0).m_85950_(r, g, b, a).m_5752_();

            // Bottom strip, mirroring the top one.
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y2, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y2, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();

            // Left strip, spanning only the height between the cut corners.
            consumer.m_252986_(matrix, (float) x1, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();

            // Right strip, mirroring the left one.
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();

            // Centre block; the four corner squares of side cornerOffset stay empty, and with
            // cornerCut 0 the strips collapse and this block fills the whole box.
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x1 + cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y2 - cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();
            consumer.m_252986_(matrix, (float) x2 - cornerOffset, (float) y1 + cornerOffset, 0).m_85950_(r, g, b, a).m_5752_();

            // The background is drawn before any text, so the text lands on top.
            BufferUploader.m_231202_(consumer.m_231175_());

            for (int i = 0; i < parts.length; ++i) {
                String part = parts[i];
                // Pushed so the scale affects only this line; popped after drawing.
                guiGraphics.m_280168_().m_85836_();
                guiGraphics.m_280168_().m_85841_(scale, scale, 1f); // Scale the text

                // Adjust coordinates for centered text if needed
                int textX;
                if (center) {
                    // Center the text within the subtitle area
                    int textWidth = mc.f_91062_.m_92852_(parseColoredText(part));
                    // Coordinates are divided by scale because the pose is scaled: x1 105, width
                    // 110, text 60, scale 1 gives 105 + 25 = 130.
                    textX = (int) ((x1 + (width - (textWidth * scale)) / 2) / scale);
                } else {
                    // Left-aligned position
                    textX = (int) ((x1 + padding) / scale);
                }

                // Each row moves down by the scaled line height, so with padding 4 and lineHeight
                // 9 the second row starts at y1 + 13.
                int textY = (int) ((y1 + padding + (i * lineHeight)) / scale);

                // White is only the base; colors set by parseColoredText override it, and the true
                // flag draws a shadow.
                mc.f_91062_.m_272077_(parseColoredText(part), textX, textY, 0xFFFFFF, true,
                        guiGraphics.m_280168_().m_85850_().m_252922_(), guiGraphics.m_280091_(), Font.DisplayMode.SEE_THROUGH, 0, 15728880);

                guiGraphics.m_280168_().m_85849_();
            }

            // Restores depth and blending so later GUI drawing is unaffected.
            RenderSystem.depthMask(true);
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        }
    }

    /**
     * Walks the text left to right, appending plain runs in the current style and updating that
     * style at each code. Parsing starts white with no other formatting.
     */
    public static Component parseColoredText(String text) {
        MutableComponent component = Component.m_237119_();
        int index = 0;
        int currentColor = 0xFFFFFF;
        Style currentStyle = Style.f_131099_.m_178520_(currentColor);

        while (index < text.length()) {
            int hexStart = text.indexOf("&#", index);
            int legacyStart = text.indexOf('&', index);
            // Every "&#" begins with '&', so legacyStart never exceeds hexStart and this picks the
            // next '&'.
            int nextCodeIndex = hexStart == -1 ? legacyStart : legacyStart == -1 ? hexStart : Math.min(hexStart, legacyStart);

            // No codes remain, so the rest of the text goes in with the current style.
            if (nextCodeIndex == -1) {
                component = component.m_7220_(Component.m_237113_(text.substring(index)).m_130948_(currentStyle));
                break;
            }

            if (nextCodeIndex > index) {
                component = component.m_7220_(Component.m_237113_(text.substring(index, nextCodeIndex)).m_130948_(currentStyle));
            }

            // A hex code needs all eight characters: "&#FF8800Hi" sets color 0xFF8800 and skips to
            // "Hi".
            if (text.startsWith("&#", nextCodeIndex) && nextCodeIndex + 8 <= text.length()) {
                String hex = text.substring(nextCodeIndex + 2, nextCodeIndex + 8);
                if (hex.matches("[a-fA-F0-9]{6}")) {
                    currentColor = Integer.parseInt(hex, 16);
                    currentStyle = currentStyle.m_178520_(currentColor);
                    index = nextCodeIndex + 8;
                    continue;
                }
            }

            // A trailing '&' has no code character and falls through to be shown literally.
            if (text.charAt(nextCodeIndex) == '&' && nextCodeIndex + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(nextCodeIndex + 1));
                ChatFormatting format = ChatFormatting.m_126645_(code);
                if (format != null) {
                    // Reset drops bold and other formats as well as the color, returning to plain
                    // white.
                    if (format == ChatFormatting.RESET) {
                        currentColor = 0xFFFFFF;
                        currentStyle = Style.f_131099_.m_178520_(currentColor);
                    } else if (format.m_126664_()) {
                        currentColor = format.m_126665_();
                        currentStyle = currentStyle.m_178520_(currentColor);
                    } else {
                        // Formats without a color are added to the style and build up until a
                        // reset.
                        currentStyle = currentStyle.m_131157_(format);
                    }
                    index = nextCodeIndex + 2;
                    continue;
                }
            }

            // An unknown code such as "&z" keeps its '&' as text and advances one character, so
            // the 'z' is shown too.
            component = component.m_7220_(Component.m_237113_(String.valueOf(text.charAt(nextCodeIndex))).m_130948_(currentStyle));
            index = nextCodeIndex + 1;
        }

        return component;
    }


    /**
     * Removes the same codes parseColoredText consumes, but it handles all legacy codes in one
     * pass.
     */
    public static String stripColors(String text) {
        // Strip out both hex and regular color codes
        text = text.replaceAll("&#[a-fA-F0-9]{6}", "");
        // (?i) lets uppercase codes such as "&A" match; the class covers digits, a to f, k to o
        // and r.
        text = text.replaceAll("(?i)&[0-9a-fk-or]", "");
        return text;
    }

}
