/*
 * One-method callback that receives a non-null CartoonEffects value on each effect click.
 */
package com.syneno.snapcial.cartoonify.adapter;

import org.jetbrains.annotations.NotNull;

public interface CartoonClick {
    void onEffectClick(@NotNull CartoonEffects effects);
}
