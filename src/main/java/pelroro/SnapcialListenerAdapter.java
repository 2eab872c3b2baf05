package pelroro;

import com.syneno.canvastext.CanvasTextView;
import com.syneno.canvastext.CustomSnapcialRelativeLayout;
import com.syneno.canvastext.DuplicationTextListener;
import com.syneno.canvastext.OpenEditorListener;
import com.syneno.canvastext.TextData;
import com.syneno.canvastext.ViewSelectedListener;

import org.jetbrains.annotations.NotNull;

/**
 * The text views' listeners of one CustomSnapcialRelativeLayout: a touched text becomes the
 * selected one (the others lose their handles), the editor and duplicate handles go on to the
 * layout's listeners, and a removed text leaves the layout's lists.
 */
public final class SnapcialListenerAdapter implements ViewSelectedListener, OpenEditorListener, DuplicationTextListener, RemoveTextListener {
    public final CustomSnapcialRelativeLayout layout;

    public SnapcialListenerAdapter(CustomSnapcialRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onViewSelected(CanvasTextView view) {
        int index = layout.textViews.indexOf(view);
        if (index < 0) {
            return;
        }
        for (Object other : layout.textViews) {
            if (other != view) {
                ((CanvasTextView) other).setTextSelected(false);
            }
        }
        layout.selectedIndex = index;
        view.setTextSelected(true);
    }

    @Override
    public void onOpenEditor(@NotNull TextData textData) {
        if (layout.openEditorListener != null) {
            layout.openEditorListener.onOpenEditor(textData);
        }
    }

    @Override
    public void onDuplicate(@NotNull TextData textData) {
        if (layout.duplicationListener != null) {
            layout.duplicationListener.onDuplicate(textData);
        }
    }

    @Override
    public void onRemove(CanvasTextView view) {
        layout.textModule.removeView(view);
        layout.textViews.remove(view);
        layout.textDataList.remove(view.textData);
        layout.selectedIndex = layout.textViews.size() - 1;
    }
}
