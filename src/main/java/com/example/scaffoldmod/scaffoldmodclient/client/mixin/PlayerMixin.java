/*
 * Hooks the start of Player.isStayingOnGroundSurface and, for the client's own player while
 * SafeWalk is active, answers true and skips the original method. In every other case the original
 * check runs unchanged.
 */
package com.example.scaffoldmod.scaffoldmodclient.client.mixin;

import com.example.scaffoldmod.scaffoldmodclient.client.ScaffoldModClient;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * SafeWalk: the local player keeps to block edges, as when sneaking, while
 * ScaffoldModClient.isSafeWalkActive() is true.
 */
@Mixin(Player.class)
public abstract class PlayerMixin {
    @Inject(method = "isStayingOnGroundSurface", at = @At("HEAD"), cancellable = true)
    private void scaffoldmod$safeWalk(CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets the mixin test the runtime class, so other players keep the
        // normal answer.
        if ((Object) this instanceof LocalPlayer && ScaffoldModClient.isSafeWalkActive()) {
            cir.setReturnValue(true);
        }
    }
}
