/*
 * Hooks class_3218 in two places. Before method_8649 adds an entity, each class_1308 whose type's
 * method_5891 equals class_1311.field_6302 is checked with SpawnController.shouldAllowSpawn. After
 * each method_18765 call, SpawnController.forceSpawnToLimits runs for that level.
 */
package com.misavio.mixin;

import com.misavio.spawn.SpawnController;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import java.util.function.BooleanSupplier;

@Mixin(class_3218.class)
public class MobSpawnMixin {
    
    @Inject(method = "method_8649", at = @At("HEAD"), cancellable = true)
    private void onAddFreshEntity(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (entity instanceof class_1308 mob) {
            // Only monster-category mobs are subject to limits
            if (mob.method_5864().method_5891() != class_1311.field_6302) {
                return;
            }
            
            // The key passed to SpawnController is method_12832 of the id that
            // class_1299.method_5890 returns for the type.
            String mobName = class_1299.method_5890(mob.method_5864()).method_12832();
            class_3218 level = (class_3218)(Object)this;
            
            if (!SpawnController.shouldAllowSpawn(level, mobName)) {
                // Setting a return value cancels the hooked method, so the entity is not added and
                // the caller sees false. An allowed spawn continues unchanged.
                cir.setReturnValue(false);
            }
        }
    }
    
    @Inject(method = "method_18765", at = @At("TAIL"))
    private void onTick(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        SpawnController.forceSpawnToLimits((class_3218)(Object)this);
    }
}
