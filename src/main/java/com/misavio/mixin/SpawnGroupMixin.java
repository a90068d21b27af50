/*
 * Replaces whatever class_1311's method_6134 returns with SpawnController.getModifiedMobCap, given
 * the group's method_6133 string and the original value.
 */
package com.misavio.mixin;

import com.misavio.spawn.SpawnController;

import net.minecraft.class_1311;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1311.class)
public class SpawnGroupMixin {
    
    /**
     * RETURN runs after the original has computed its value, and cancellable = true is what lets
     * setReturnValue override it.
     */
    @Inject(method = "method_6134", at = @At("RETURN"), cancellable = true)
    private void onGetCapacity(CallbackInfoReturnable<Integer> cir) {
        String category = ((class_1311)(Object)this).method_6133();
        cir.setReturnValue(SpawnController.getModifiedMobCap(category, cir.getReturnValue()));
    }
}
