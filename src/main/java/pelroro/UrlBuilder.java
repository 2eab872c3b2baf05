package pelroro;

/**
 * Placement helper of the text handles (CanvasTextView): the left/top offset that centres an icon
 * of width [width] scaled by [scale] on [edge] (the icon's size divided by [divisor] is taken off).
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static float centeredOffset(float width, float scale, float divisor, float edge) {
        return edge - (width * scale) / divisor;
    }
}
