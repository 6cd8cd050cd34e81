/*
 * Appends the mod's subtitle drawing to the end of the Gui method named m_280421_, so the subtitle
 * is painted over what that method draws.
 */
package me.telnero.subtitlemod.Mixins;

import me.telnero.subtitlemod.Client.SubtitleRender;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class SubtitleMixin {
    /**
     * TAIL runs the hook just before the target returns, and the parameters must match the
     * target's (GuiGraphics, float) followed by CallbackInfo.
     */
    @Inject(method = "m_280421_", at = @At("TAIL"))
    private void injectRender(GuiGraphics guiGraphics, float partialTick, CallbackInfo ci) {
        SubtitleRender.renderSubtitle(guiGraphics);
    }
}
