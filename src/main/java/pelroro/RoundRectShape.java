/*
 * Draws a rounded rectangle whose x and y corner radii both equal one integer radius, and returns
 * that radius from b. The two-argument constructor does not store its second argument. The
 * no-argument constructor gives radius 0, which draws square corners.
 */
package pelroro;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import kotlinx.coroutines.scheduling.TaskContext;

public final class RoundRectShape implements TaskContext, RoundedDrawable {
    public final int radius;

    public RoundRectShape(int radius) {
        this.radius = radius;
    }

    public RoundRectShape(int radius, int extra) {
        this.radius = radius;
    }

    public RoundRectShape() {
        this.radius = 0;
    }

    @Override
    public void draw(Canvas canvas, RectF rectF, Paint paint) {
        // Converted to float once and used for both corner axes, so corners are always circular.
        float radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    @Override
    public int b() {
        return this.radius;
    }
}
