/*
 * Builds one collage arrangement from the activity's currently chosen layout template and appends
 * it as a ShapeLayout. Each template point set becomes a Shape, and the smallest gap between the
 * shapes is recorded. When the template has more than one shape, it also turns the polygon edges
 * into shared grid lines in a LineHelper, fills in neighbour data and weights for each line, and
 * flags lines that reach a corner of the collage area. build() needs the activity's layouts and
 * collage view in place; it finishes by pointing the view at the new layout and invoking the
 * callback.
 */
package com.syneno.collagelib

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF

import com.syneno.collagelib.extension.getMinShapeDistance

/**
 * bitmaps are per-shape images matched by position, baseSize feeds each Shape and the line-area
 * scale, and callback runs only after build() has appended its layout.
 */
class CollageBuildLambda(
    private val activity: CollageActivity,
    private val bitmaps: Array<Bitmap>?,
    private val baseSize: Int,
    private val callback: () -> Unit
) {
    fun build() {
        // Nothing is built, and the callback is not invoked, when there are no templates or no
        // collage view.
        if (activity.collageLayouts.isEmpty()) return
        val collageLayouts = activity.collageLayouts
        val collageView = activity.collageView ?: return
        // A stale index left over from another list is reset to 0, so the template lookup below
        // finds an entry.
        if (collageView.currentCollageIndex !in collageLayouts.indices) {
            collageView.currentCollageIndex = 0
        }
        val collageLayout = collageLayouts.getOrNull(collageView.currentCollageIndex) ?: return
        val pointCount = collageLayout.shapePoints.size
        // The bitmap array is used only if it covers every shape; a shorter one is dropped
        // entirely. For example, 3 bitmaps for 4 points gives every Shape a null image rather than
        // a partial set.
        val safeBitmaps = bitmaps?.takeIf { it.size >= pointCount }
        // For each point set n, the first non-empty mask name assigned to shape n becomes the
        // cache key; when there is no match the key is empty.
        val shapes = Array(pointCount) { n ->
            val positionKey = collageLayout.maskPairs
                ?.firstOrNull { it.shapeIndex == n && it.maskName.isNotEmpty() }
                ?.maskName.orEmpty()
            // This is the key's position in the cache's key iteration order, or -1 when the key is
            // absent; the position is passed to Shape along with the looked-up bitmap.
            val index = activity.cachedBitmaps.keys.indexOf(positionKey)
            val bitmap = index.takeIf { it >= 0 }?.let { activity.cachedBitmapFor(positionKey) }
            // Two Shape constructors are used. With a cached bitmap, the cache position is passed
            // twice at the end; without one, the other constructor takes baseSize twice there
            // instead.
            if (bitmap != null) {
                Shape(
                    collageLayout.shapePoints[n],
                    safeBitmaps?.getOrNull(n),
                    collageView.offsetX,
                    collageView.offsetY,
                    bitmap,
                    activity.hasPremium,
                    n,
                    activity.maskBitmap,
                    activity.patternBitmap,
                    baseSize,
                    collageLayout.shapeFlag,
                    index,
                    index
                )
            } else {
                Shape(
                    collageLayout.shapePoints[n],
                    safeBitmaps?.getOrNull(n),
                    collageView.offsetX,
                    collageView.offsetY,
                    activity.hasPremium,
                    n,
                    activity.maskBitmap,
                    activity.patternBitmap,
                    baseSize,
                    collageLayout.shapeFlag,
                    baseSize,
                    baseSize
                )
            }
        }
        // Smallest distance between the built shapes; it is stored alongside the layout and later
        // halved to give the line spacing.
        val shapeGap = getMinShapeDistance(shapes)
        activity.layoutItems.add(shapeGap)
        activity.shapeLayouts.add(ShapeLayout(shapes).apply {
            preset = collageLayout.preset
            rows = collageLayout.rows
            columns = collageLayout.columns
            marginX = collageLayout.marginX
            flipVertical = collageLayout.flipVertical
            flipHorizontal = collageLayout.flipHorizontal
            // A stored selection is copied only when it names an existing shape; otherwise the
            // ShapeLayout keeps its own value.
            collageLayout.selectedIndex.takeIf { it in shapes.indices }?.let { selectedIndex = it }
        })
        // A single-shape layout adds no LineHelper, so this method can leave lineHelpers with
        // fewer entries than shapeLayouts.
        if (pointCount > 1) {
            val shapes = activity.shapeLayouts.last().shapes
            // Each shape's vertices are copied into a fresh list, one list per polygon and in
            // shape order, so polygon indices match shape indices.
            val groupedVertices = shapes.map { shape ->
                shape.vertices.toCollection(ArrayList())
            }
            val vertexGroups = groupedVertices.toCollection(ArrayList())
            val lineHelper = LineHelper().apply {
                lines = ArrayList()
                spacing = 175.0f
                lineCount = -1
                gridPoints = vertexGroups
                // The collage area size is truncated to a whole number; the corner check below
                // compares vertices against these exact values.
                scaleX = (baseSize * collageView.xscale).toInt().toFloat()
                scaleY = (baseSize * collageView.yscale).toInt().toFloat()
                changed = collageLayout.linesChanged
            }
            lineHelper.lines.clear()
            // Turn every polygon edge into a grid line; edges of later polygons that lie on an
            // existing line are merged into it
            for (polygonIndex in lineHelper.gridPoints.indices) {
                val polygon = lineHelper.gridPoints[polygonIndex]
                edges@ for (pointIndex in polygon.indices) {
                    // For the edge pointIndex→nextIndex, prevIndex is the vertex before the start
                    // and afterIndex the vertex after the end, both wrapping around. With 4
                    // vertices and pointIndex 3: prevIndex is 2, afterIndex 5 becomes 1 and
                    // nextIndex is 0, so edge 3→0 has neighbours 2 and 1.
                    var prevIndex = pointIndex - 1
                    var afterIndex = pointIndex + 2
                    if (prevIndex < 0) {
                        prevIndex = polygon.size - 1
                    }
                    if (afterIndex == polygon.size) {
                        afterIndex = 0
                    }
                    if (afterIndex == polygon.size + 1) {
                        afterIndex = 1
                    }
                    val prevPoint = polygon[prevIndex]
                    val afterPoint = polygon[afterIndex]
                    val nextIndex = if (pointIndex + 1 > polygon.size - 1) 0 else pointIndex + 1
                    val start = polygon[pointIndex]
                    val end = polygon[nextIndex]
                    // These Points carry (polygon, vertex) indices, not coordinates.
                    val startIndex = Point(polygonIndex, pointIndex)
                    val endIndex = Point(polygonIndex, nextIndex)
                    val prevPointIndex = Point(polygonIndex, prevIndex)
                    val afterPointIndex = Point(polygonIndex, afterIndex)
                    // The first polygon has no earlier lines to join, so all of its edges become
                    // new lines.
                    if (polygonIndex != 0) {
                        for (lineIndex in lineHelper.lines.indices) {
                            val gridLine = lineHelper.lines[lineIndex]
                            // An edge joins an existing line only if both ends are near that line
                            // and at least one end lies on one of its recorded segments.
                            if (gridLine.isNearLine(start) && gridLine.isNearLine(end)) {
                                var segment = 0
                                // points holds segments as consecutive start/end pairs, which is
                                // why the scan steps by 2 and reads segment + 1.
                                while (segment < gridLine.points.size) {
                                    val segmentStart = gridLine.points[segment]
                                    val segmentEnd = gridLine.points[segment + 1]
                                    if (GridLine.isPointOnSegment(start, segmentStart, segmentEnd) ||
                                        GridLine.isPointOnSegment(end, segmentStart, segmentEnd)
                                    ) {
                                        // The joined edge adds its endpoints, their indices, the
                                        // vectors from each endpoint to its outer neighbour
                                        // vertex, and those neighbours' indices, keeping the
                                        // per-endpoint lists in step.
                                        gridLine.points.add(start)
                                        gridLine.points.add(end)
                                        gridLine.pointIndices.add(startIndex)
                                        gridLine.pointIndices.add(endIndex)
                                        gridLine.intersectionPoints.add(
                                            PointF(-start.x + prevPoint.x, -start.y + prevPoint.y)
                                        )
                                        gridLine.intersectionPoints.add(
                                            PointF(-end.x + afterPoint.x, -end.y + afterPoint.y)
                                        )
                                        gridLine.endIndices.add(prevPointIndex)
                                        gridLine.endIndices.add(afterPointIndex)
                                        // Jumping to the next edge right after appending stops the
                                        // scan from reading the list it just grew, and keeps the
                                        // edge from also being added as a new line.
                                        continue@edges
                                    }
                                    segment += 2
                                }
                            }
                        }
                    }
                    // No existing line took this edge, so it starts its own line with the same
                    // neighbour data.
                    val gridLine = GridLine(start, end, startIndex, endIndex)
                    gridLine.intersectionPoints.add(PointF(-start.x + prevPoint.x, -start.y + prevPoint.y))
                    gridLine.intersectionPoints.add(PointF(-end.x + afterPoint.x, -end.y + afterPoint.y))
                    gridLine.endIndices.add(prevPointIndex)
                    gridLine.endIndices.add(afterPointIndex)
                    lineHelper.lines.add(gridLine)
                }
            }
            // Each point takes the slope of the first other line sharing that point, or 0
            lineHelper.lines.forEachIndexed { lineIndex, gridLine ->
                gridLine.pointIndices.forEach { point ->
                    gridLine.weights.add(
                        lineHelper.lines.indices
                            .firstOrNull { other ->
                                other != lineIndex && lineHelper.lines[other].pointIndices
                                    .any { it.x == point.x && it.y == point.y }
                            }
                            ?.let { lineHelper.lines[it].slope } ?: 0f
                    )
                }
            }
            // This runs after the weights are filled in and before the corner flags, extremes and
            // midpoints below are computed.
            lineHelper.mergeCoincidentLines()
            // Lines touching a corner of the collage area are flagged
            lineHelper.lines.forEachIndexed { i, gridLine ->
                var pointIndex = 0
                // Only exact float matches with the four corners count, so a point even 0.5 away
                // from a corner is not flagged.
                while (gridLine.points.indices.contains(pointIndex)) {
                    val point = gridLine.points[pointIndex]
                    when {
                        point.x == 0f && point.y == 0f -> gridLine.selected = true
                        point.x == 0f && point.y == lineHelper.scaleY -> gridLine.selected = true
                        point.x == lineHelper.scaleX && point.y == 0f -> gridLine.selected = true
                        point.x == lineHelper.scaleX && point.y == lineHelper.scaleY -> gridLine.selected =
                            true
                    }
                    ++pointIndex
                }
                // Extremes and midpoint are recomputed for each line after merging; odd-indexed
                // lines pass true to updateMidPoint and even ones pass false.
                lineHelper.lines[i].updateExtremes()
                lineHelper.lines[i].updateMidPoint(i % 2 == 1)
            }
            // Replaces the starting spacing of 175 with half the smallest shape gap; for example,
            // a gap of 24 gives 12.
            lineHelper.spacing = shapeGap / 2.0f
            activity.lineHelpers.add(lineHelper)
        }
        val lastIndex = activity.shapeLayouts.size - 1
        // The new layout is the last entry, so the view shows it before the callback runs.
        collageView.currentCollageIndex = if (lastIndex >= 0) lastIndex else 0
        callback()
    }
}
