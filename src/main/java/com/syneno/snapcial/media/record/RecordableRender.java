/*
 * Subclass of FBORender that implements ISupportRecord and adds no members.
 */
package com.syneno.snapcial.media.record;

import com.syneno.snapcial.core.FBORender;

public class RecordableRender extends FBORender
    implements ISupportRecord {
}
