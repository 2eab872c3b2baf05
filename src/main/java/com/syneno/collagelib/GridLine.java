/*
 * A straight grid line kept both as a list of points and as the implicit equation A·x + B·y + C =
 * 0 in lineA, lineB and lineC. The constructor stores the two end points with their grid indices
 * and calls setLine. LineHelper later appends merged points, snaps the points to grid positions
 * and recomputes the equation. The distance, proximity and segment tests read the equation, while
 * updateExtremes and updateMidPoint cache corners and a midpoint taken from the stored lists.
 */
package com.syneno.collagelib;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

import pelroro.StringUtils;

public class GridLine {

    /**
     * mergeCoincidentLines reads endIndices, intersectionPoints and weights at every index of
     * points. Before a merge they must hold at least as many entries as points.
     */
    public final ArrayList<Point> endIndices;
    public final ArrayList<PointF> intersectionPoints;
    public float lineA;
    public float lineB;
    public float lineC;
    public int indexRight;
    public int indexLeft;
    public int indexTop;
    public int indexBottom;
    public final PointF negativeCorner;
    public final PointF positiveCorner;
    public boolean selected;
    public float slope;
    public final ArrayList<Point> pointIndices;
    public final float epsilon;
    public final float slopeTolerance;
    public final float distanceTolerance;
    public final ArrayList<PointF> points;
    public final PointF midPoint;
    public final ArrayList<Float> weights;

    public GridLine(PointF start, PointF end, Point startGridIndex, Point endGridIndex) {
        this.endIndices = new ArrayList<>();
        this.intersectionPoints = new ArrayList<>();
        this.epsilon = 1.0E-6f;
        this.slopeTolerance = 0.001f;
        this.distanceTolerance = 1.5f;
        this.pointIndices = new ArrayList<>();
        this.negativeCorner = new PointF();
        this.points = new ArrayList<>();
        this.midPoint = new PointF();
        this.positiveCorner = new PointF();
        this.weights = new ArrayList<>();
        PointF direction = new PointF();
        setLine(start, end);
        // The caller's PointF objects themselves are stored, so when LineHelper.applyGridPoints
        // moves them, the caller's points move too.
        this.points.add(start);
        this.points.add(end);
        this.pointIndices.add(startGridIndex);
        this.pointIndices.add(endGridIndex);
        direction.set(end.x - start.x, end.y - start.y);
    }

    // True when the point lies within 0.1 of the line through start and end and passes the projection check
    public static boolean isPointOnSegment(PointF point, PointF start, PointF end) {
        float endY = end.y;
        float startY = start.y;
        float endX = end.x;
        float startX = start.x;
        if (((float) (Math.abs(((endX * startY) + (((endY - startY) * point.x) - ((endX - startX) * point.y))) - (endY * startX)) / Math.sqrt(Math.pow(end.y - start.y, 2.0d) + Math.pow(end.x - start.x, 2.0d)))) > 0.1f) {
            return false;
        }
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        // A dot product from 0 to |d|² puts the perpendicular foot between the ends. For start
        // (0,0) and end (10,0), point (5,0.05) gives 50, inside 0..100, so true; point (11,0)
        // gives 110, so false.
        float dot = ((point.x - start.x) * dx) + ((point.y - start.y) * dy);
        if (dot < 0.0f) {
            return false;
        }
        return !(dot > (dx * dx) + (dy * dy));
    }

    public final float distanceTo(PointF point) {
        float x = point.x;
        float y = point.y;
        // For the line through (0,0) and (2,2), A = -2, B = 2 and C = 0, so point (2,0) is |-4| /
        // √8 ≈ 1.41 away.
        double abs = Math.abs((this.lineA * x) + (this.lineB * y) + this.lineC);
        float a = this.lineA;
        float b = this.lineB;
        return (float) (abs / Math.sqrt((b * b) + (a * a)));
    }

    public final void updateExtremes() {
        float minPositiveX = 1000000.0f;
        float maxNegativeX = -1000000.0f;
        float minPositiveY = 1000000.0f;
        float maxNegativeY = -1000000.0f;
        // Finds the nearest positive and nearest negative x and y among the intersection points.
        // Values of exactly 0 are ignored. An axis with no candidate leaves its corner at ±1000000
        // and its index field unchanged.
        for (int i = 0; i < this.intersectionPoints.size(); i++) {
            PointF point = (PointF) this.intersectionPoints.get(i);
            float x = point.x;
            if (x > 0.0f && x < minPositiveX) {
                this.indexRight = i;
                minPositiveX = x;
            }
            if (x < 0.0f && x > maxNegativeX) {
                this.indexLeft = i;
                maxNegativeX = x;
            }
            float y = point.y;
            if (y > 0.0f && y < minPositiveY) {
                this.indexBottom = i;
                minPositiveY = y;
            }
            if (y < 0.0f && y > maxNegativeY) {
                this.indexTop = i;
                maxNegativeY = y;
            }
        }
        this.positiveCorner.set(minPositiveX, minPositiveY);
        this.negativeCorner.set(maxNegativeX, maxNegativeY);
    }

    public final boolean isNearLine(PointF point) {
        float x = point.x;
        float y = point.y;
        // The value is not divided by √(A²+B²), so the 1.5 tolerance scales with segment length.
        // For the (0,0)–(2,2) line, point (2,0) gives 4 and is not near, though its true distance
        // is about 1.41.
        return ((double) Math.abs((this.lineA * x) + (this.lineB * y) + this.lineC)) <= ((double) this.distanceTolerance);
    }

    public final boolean isNearMidPoint(float x, float y, float radius) {
        PointF mid = this.midPoint;
        float midX = mid.x;
        float midY = mid.y;
        return StringUtils.multiplyAdd(y, midY, y - midY, (x - midX) * (x - midX)) < radius * radius;
    }

    public final void setLine(PointF start, PointF end) {
        float x1 = start.x;
        float y1 = start.y;
        float x2 = end.x;
        float y2 = end.y;
        // C works out to x1·y2 − x2·y1, so both end points satisfy A·x + B·y + C = 0.
        this.lineA = y1 - y2;
        this.lineB = x2 - x1;
        float dy = y2 - y1;
        this.lineC = (x1 * dy) + ((x1 - x2) * y1);
        // On a vertical line B is 0, so slope becomes infinite; mergeCoincidentLines tests for
        // that case explicitly.
        this.slope = dy / this.lineB;
        if (!(Math.abs(this.lineA) > this.epsilon)) {
            Math.abs(this.lineB);
        }
    }

    public final void updateMidPoint(boolean fromEnd) {
        int endIdx;
        int startIdx;
        // fromEnd takes the last two stored points, otherwise the first two; the constructor
        // always stores at least two.
        if (fromEnd) {
            startIdx = this.points.size() - 2;
            endIdx = this.points.size() - 1;
        } else {
            endIdx = 1;
            startIdx = 0;
        }
        PointF first = (PointF) this.points.get(startIdx);
        PointF second = (PointF) this.points.get(endIdx);
        this.midPoint.set((first.x + second.x) / 2.0f, (first.y + second.y) / 2.0f);
    }
}
