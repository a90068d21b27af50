/*
 * Calls MisaVio.onWorldLoad when the server's method_3735 has finished, passing two values taken
 * from the server, and MisaVio.onWorldUnload as soon as method_3782 begins.
 */
package com.misavio.mixin;

import com.misavio.MisaVio;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {
    
    @Inject(method = "method_3735", at = @At("TAIL"))
    private void onLoadWorld(CallbackInfo ci) {
        // Mixin weaves this body into MinecraftServer, so casting this through Object yields the
        // running server.
        MinecraftServer server = (MinecraftServer)(Object)this;
        MisaVio.onWorldLoad(server.method_27728().method_150(), server.method_27050(class_5218.field_24188));
    }
    
    @Inject(method = "method_3782", at = @At("HEAD"))
    private void onShutdown(CallbackInfo ci) {
        MisaVio.onWorldUnload();
    }
}
