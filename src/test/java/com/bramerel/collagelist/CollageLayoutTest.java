/*
 * Robolectric tests that build collages through Collage.createCollage and check their shapePoints
 * tables. The tests cover counts that have a table and counts outside the tables.
 */
package com.bramerel.collagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The collage layout tables: every layout for n photos has n slots, each a polygon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // VApp is not in the build yet (README)
public class CollageLayoutTest {
    @Test
    public void everyLayoutHasOneSlotPerPhoto() {
        // Counts 2 to 15 inclusive, fourteen in all, are checked at 900x600.
        for (int photos = 2; photos <= 15; photos++) {
            Collage collage = Collage.createCollage(photos, 900, 600, false);
            assertFalse("no layouts for " + photos, collage.collageLayouts.isEmpty());
            for (CollageLayout layout : collage.collageLayouts) {
                assertEquals("slots of a layout for " + photos, photos, layout.shapePoints.size());
                for (PointF[] slot : layout.shapePoints) {
                    // A slot with fewer than three points encloses no area.
                    assertTrue("a slot is a polygon", slot.length >= 3);
                }
            }
        }
    }

    @Test
    public void photoCountsOutsideTheTablesUseTheNearestTable() {
        // One photo yields a one-slot first layout, and twenty photos yield fifteen slots, the
        // largest table.
        assertEquals(1, Collage.createCollage(1, 900, 900, false).collageLayouts.get(0).shapePoints.size());
        assertEquals(15, Collage.createCollage(20, 900, 900, false).collageLayouts.get(0).shapePoints.size());
    }
}
