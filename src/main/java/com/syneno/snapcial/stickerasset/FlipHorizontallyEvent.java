/*
 * Flip icon action that mirrors the selected sticker left to right.
 */
package com.syneno.snapcial.stickerasset;

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    public final int getFlipFlags() {
        return 1; // horizontal
    }
}
