/*
 * Adds the modify command tree to the dispatcher once class_2170 finishes constructing, gated by
 * isOperator. The mob and mobcap subcommands each parse a word and a bounded integer, call
 * ModifyCommand, and pass the result message to method_9226 with true. list passes the config text
 * with false, and reset restores the defaults. Tab completion for the word arguments comes from
 * ModifyCommand's two lists.
 */
package com.misavio.mixin;

import com.misavio.command.ModifyCommand;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2170.class)
public class CommandsMixin {
    
    /**
     * Decides access in three steps. A source for which method_43737 is false passes. Next, a
     * source passes if both method_3724 and the method_19466 check on method_44023().method_7334()
     * hold. Otherwise method_9259(2) decides. Any exception falls back to the method_3724 result
     * alone.
     */
    private static boolean isOperator(class_2168 source) {
        try {
            // Check if it's a player
            if (!source.method_43737()) {
                // Command block or other - allow
                return true;
            }
            
            // Single player host - allow
            if (source.method_9211().method_3724() && source.method_9211().method_19466(source.method_44023().method_7334())) {
                return true;
            }
            
            // Check permission level 2+ for multiplayer
            return source.method_9259(2);
        } catch (Exception e) {
            // Fallback - allow only in single player
            return source.method_9211().method_3724();
        }
    }
    
    /**
     * Injected at RETURN so that the dispatcher from method_9235 exists before the tree is
     * registered. The selection and context parameters are not used.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void onInit(class_2170.class_5364 selection, class_7157 context, CallbackInfo ci) {
        class_2170 commands = (class_2170)(Object)this;
        
        // Register our commands
        commands.method_9235().register(
            class_2170.method_9247("modify")
                .requires(CommandsMixin::isOperator)
                .then(class_2170.method_9247("mob")
                    .then(class_2170.method_9244("type", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Offers every name, whether or not it matches what has been typed so
                            // far.
                            ModifyCommand.ALL_MOBS.forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .then(class_2170.method_9244("limit", IntegerArgumentType.integer(-1, 1000))
                            .executes(ctx -> {
                                String type = StringArgumentType.getString(ctx, "type");
                                // IntegerArgumentType bounds this value to -1 through 1000. -1
                                // therefore reaches setMobLimit and removes the limit, and
                                // out-of-range input fails parsing before this lambda runs.
                                int limit = IntegerArgumentType.getInteger(ctx, "limit");
                                ModifyCommand.CommandResult result = ModifyCommand.setMobLimit(type, limit);
                                ctx.getSource().method_9226(() -> class_2561.method_43470(result.message), true);
                                // Brigadier takes the return as a result count: 1 on success, 0
                                // otherwise.
                                return result.success ? 1 : 0;
                            })
                        )
                    )
                )
                .then(class_2170.method_9247("mobcap")
                    .then(class_2170.method_9244("category", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            ModifyCommand.MOB_CATEGORIES.forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .then(class_2170.method_9244("value", IntegerArgumentType.integer(0, 1000))
                            .executes(ctx -> {
                                String category = StringArgumentType.getString(ctx, "category");
                                // Values range from 0 to 1000, so a cap can only be set, never
                                // removed. A category outside MOB_CATEGORIES yields a failed
                                // result and a return of 0.
                                int value = IntegerArgumentType.getInteger(ctx, "value");
                                ModifyCommand.CommandResult result = ModifyCommand.setMobCap(category, value);
                                ctx.getSource().method_9226(() -> class_2561.method_43470(result.message), true);
                                return result.success ? 1 : 0;
                            })
                        )
                    )
                )
                .then(class_2170.method_9247("list")
                    .executes(ctx -> {
                        // Built at execution time, so the text reflects the current world's
                        // config.
                        String list = ModifyCommand.getConfigList();
                        ctx.getSource().method_9226(() -> class_2561.method_43470(list), false);
                        return 1;
                    })
                )
                .then(class_2170.method_9247("reset")
                    .executes(ctx -> {
                        ModifyCommand.CommandResult result = ModifyCommand.reset();
                        ctx.getSource().method_9226(() -> class_2561.method_43470(result.message), true);
                        return result.success ? 1 : 0;
                    })
                )
        );
    }
}
