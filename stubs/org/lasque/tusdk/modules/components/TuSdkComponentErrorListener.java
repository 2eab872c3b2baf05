// Stand-in for TuSDK's org.lasque.tusdk.modules.components.TuSdkComponentErrorListener (no TuSDK
// here).
package org.lasque.tusdk.modules.components;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public interface TuSdkComponentErrorListener {
    void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
}
