// Stand-in for TuSDK's org.lasque.tusdk.impl.components.edit.TuEditMultipleOption (no TuSDK here):
// the multi-editor's settings, including the tools turned off.
package org.lasque.tusdk.impl.components.edit;

import org.lasque.tusdk.impl.components.TuComponentOption;
import org.lasque.tusdk.modules.components.edit.TuEditActionType;

import java.util.EnumSet;
import java.util.Set;

public class TuEditMultipleOption extends TuComponentOption<TuEditMultipleFragment> {
    private final Set<TuEditActionType> disabledModules = EnumSet.noneOf(TuEditActionType.class);

    public TuEditMultipleOption() {
        super(TuEditMultipleFragment.class);
    }

    public void disableModule(TuEditActionType type) {
        disabledModules.add(type);
    }

    public boolean isModuleDisabled(TuEditActionType type) {
        return disabledModules.contains(type);
    }
}
