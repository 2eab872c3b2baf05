/*
 * Flip icon action that mirrors the selected sticker on both axes.
 */
package com.syneno.snapcial.stickerasset;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {

    @Override
    public final int getFlipFlags() {
        return 3; // horizontal | vertical
    }
}
