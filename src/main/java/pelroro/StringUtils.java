package pelroro;

/**
 * Small float helpers of the collage geometry (Shape, GridLine): (a - b) * c + d, e.g. a squared
 * distance when c = a - b and d = dx * dx, or the constant of a line through a point.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static float distanceTerm(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static float multiplyAdd(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
