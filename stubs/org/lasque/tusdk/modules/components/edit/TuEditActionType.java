// Stand-in for TuSDK's org.lasque.tusdk.modules.components.edit.TuEditActionType (no TuSDK here):
// the tools of the multi-editor.
package org.lasque.tusdk.modules.components.edit;

public enum TuEditActionType {
    TypeCuter,
    TypeFilter,
    TypeSkin,
    TypeSticker,
    TypeText,
    TypeSmudge,
    TypeWipeFilter,
    TypeAdjust
}
