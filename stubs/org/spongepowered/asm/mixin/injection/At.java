// Stand-in for Mixin: where in the target method an injection goes.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    String value();
}
