/*
 * Popup helper for an overflow submenu, built with the overflow menu style attribute and tied to
 * the widget c that owns it. The constructor picks an anchor from c when the submenu's A.f() is
 * false and installs c's w callback, also on any existing presenter. The override clears c.t
 * before running the base c().
 */
package pelroro;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class OverflowMenuHelper extends MenuPopupHelper {
    public final androidx.appcompat.widget.c menuView;

    public OverflowMenuHelper(androidx.appcompat.widget.c cVar, Context context, SubMenuBuilder subMenuBuilder, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenuBuilder, false);
        this.menuView = cVar;
        if (!subMenuBuilder.A.f()) {
            View view2 = cVar.i;
            // If c.i is null, the anchor falls back to c.h.
            this.f = view2 == null ? (View) cVar.h : view2;
        }
        OverflowPopupCallback adapter = cVar.w;
        this.i = adapter;
        MenuPresenter menuPresenter = this.j;
        // j may still be null here, so the callback is passed only when a presenter exists.
        if (menuPresenter != null) {
            menuPresenter.c(adapter);
        }
    }

    @Override
    public final void c() {
        androidx.appcompat.widget.c cVar = this.menuView;
        cVar.t = null;
        cVar.getClass();
        super.c();
    }
}
