// Stand-in for Mixin: marks a class whose code is woven into the target class.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
