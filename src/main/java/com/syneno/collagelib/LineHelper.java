/*
 * Holds the grid lines and the grid point table their pointIndices refer to. mergeCoincidentLines
 * collapses lines that share a slope and touch. applyGridPoints moves every line's points to their
 * current grid positions and rebuilds each line's equation.
 */
package com.syneno.collagelib;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public class LineHelper {
    public float scaleX;
    public float scaleY;
    public float spacing;
    public ArrayList<ArrayList<PointF>> gridPoints;
    public int lineCount;
    public boolean changed;
    public ArrayList<GridLine> lines;

    // Merges lines of (nearly) equal slope that share a point, then starts over
    public final void mergeCoincidentLines() {
        // Slopes match when both are infinite, of either sign, or when they differ by less than
        // line i's slopeTolerance; points match within 0.001 on each axis. On a match, all of line
        // j's points and parallel entries are appended to line i, so the shared point is stored
        // twice. Line j is then removed and the scan restarts through recursion, one call level
        // per merge.
        for (int i = 0; i < this.lines.size(); i++) {
            for (int j = 0; j < this.lines.size(); j++) {
                if (i != j) {
                    GridLine gridLine = (GridLine) this.lines.get(i);
                    float otherSlope = ((GridLine) this.lines.get(j)).slope;
                    if ((Float.isInfinite(otherSlope) && Float.isInfinite(gridLine.slope)) || !(Math.abs(gridLine.slope - otherSlope) >= gridLine.slopeTolerance)) {
                        for (int k = 0; k < ((GridLine) this.lines.get(i)).points.size(); k++) {
                            for (int l = 0; l < ((GridLine) this.lines.get(j)).points.size(); l++) {
                                PointF point = (PointF) ((GridLine) this.lines.get(i)).points.get(k);
                                PointF otherPoint = (PointF) ((GridLine) this.lines.get(j)).points.get(l);
                                if (Math.abs(point.x - otherPoint.x) < 0.001f && Math.abs(point.y - otherPoint.y) < 0.001f) {
                                    GridLine target = (GridLine) this.lines.get(i);
                                    GridLine source = (GridLine) this.lines.get(j);
                                    for (int n = 0; n < source.points.size(); n++) {
                                        target.points.add((PointF) source.points.get(n));
                                        target.pointIndices.add((Point) source.pointIndices.get(n));
                                        target.intersectionPoints.add((PointF) source.intersectionPoints.get(n));
                                        target.endIndices.add((Point) source.endIndices.get(n));
                                        target.weights.add((Float) source.weights.get(n));
                                    }
                                    this.lines.remove(j);
                                    mergeCoincidentLines();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void applyGridPoints() {
        for (int i = 0; i < this.lines.size(); i++) {
            GridLine gridLine = (GridLine) this.lines.get(i);
            for (int j = 0; j < gridLine.pointIndices.size(); j++) {
                Point point = (Point) gridLine.pointIndices.get(j);
                // The x of a pointIndices entry selects the row of gridPoints and y the column.
                // The matching PointF in points is changed in place.
                PointF gridPoint = (PointF) ((ArrayList) this.gridPoints.get(point.x)).get(point.y);
                ((PointF) gridLine.points.get(j)).set(gridPoint.x, gridPoint.y);
            }
            // The equation is rebuilt from the first two points alone; points appended by a merge
            // do not affect it.
            gridLine.setLine((PointF) gridLine.points.get(0), (PointF) gridLine.points.get(1));
        }
    }
}
