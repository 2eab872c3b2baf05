/*
 * Flip icon action that mirrors the selected sticker top to bottom.
 */
package com.syneno.snapcial.stickerasset;

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    public final int getFlipFlags() {
        return 2; // vertical
    }
}
