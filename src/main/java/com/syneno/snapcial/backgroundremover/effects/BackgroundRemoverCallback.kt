/*
 * Implements RemoveBackground without declaring or overriding any member of its own.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.util.RemoveBackground

class BackgroundRemoverCallback : RemoveBackground {
}
