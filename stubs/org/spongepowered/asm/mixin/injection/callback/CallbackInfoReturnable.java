// Stand-in for Mixin: holds the return value that an injection sets.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> {
    private R returnValue;

    /**
     * Only stores the value, whereas Mixin's version also cancels the target.
     */
    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
    }
}
