/*
 * Draws a string as a sticker through a StaticLayout and reports that layout's size as the
 * sticker's width and height. StickerView's hit test, border and centring therefore follow the
 * text. The setters change only the paint or fields; the layout, and with it the size and drawing,
 * changes only when resizeText runs again.
 */
package com.syneno.snapcial.stickerasset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A sticker of text, laid out at most maxWidth pixels wide. */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxWidth;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text = "";
    private StaticLayout staticLayout;

    public TextSticker(Context context, int maxWidth) {
        this.context = context;
        // Kept at 1 or more so the layout width built from it stays positive.
        this.maxWidth = Math.max(1, maxWidth);
        textPaint.setColor(Color.BLACK);
        // 32 sp.
        textPaint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * 32f);
        // Builds a layout even for empty text, so the width and height are defined from
        // construction onward.
        resizeText();
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /** Lays the text out again after a change of text or font, sized to fill most of maxWidth (at most a third of it high). */
    public TextSticker resizeText() {
        if (!text.isEmpty()) {
            textPaint.setTextSize(100f);
            // Measures at 100 px and scales linearly, since the measured width grows in proportion
            // to the size. Example: maxWidth 1000 and a width of 500 at 100 px give fit = 160,
            // which is under the cap of 250.
            float fit = 100f * maxWidth * 0.8f / Math.max(1f, Layout.getDesiredWidth(text, textPaint));
            textPaint.setTextSize(Math.min(fit, maxWidth / 4f));
        }
        // The desired width plus 1, capped at maxWidth; longer text wraps onto more lines.
        int width = (int) Math.min(maxWidth, Math.ceil(Layout.getDesiredWidth(text, textPaint)) + 1);
        staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, width))
                .setAlignment(alignment).build();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null) return;
        canvas.save();
        // The layout draws in its own coordinates, placed on the screen by the sticker's matrix.
        canvas.concat(matrix);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return staticLayout == null ? 0 : staticLayout.getWidth();
    }

    @Override
    public int getHeight() {
        return staticLayout == null ? 0 : staticLayout.getHeight();
    }
}
