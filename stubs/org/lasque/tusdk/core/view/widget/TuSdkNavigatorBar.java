// Stand-in for TuSDK's org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar (no TuSDK here): the
// top bar of an editor screen, a Cancel button, a title and a Done button.
package org.lasque.tusdk.core.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TuSdkNavigatorBar extends LinearLayout {
    /** A button of the bar. */
    public interface NavigatorBarButtonInterface {
        String getTitle();
    }

    /** A plain text button of the bar. */
    public static class NavigatorButton extends TextView implements NavigatorBarButtonInterface {
        public NavigatorButton(Context context, String title) {
            super(context);
            setText(title);
            setTextColor(Color.WHITE);
            setPadding(32, 24, 32, 24);
        }

        @Override
        public String getTitle() {
            return getText().toString();
        }
    }

    private final NavigatorButton cancelButton;
    private final NavigatorButton doneButton;

    public TuSdkNavigatorBar(Context context, String title) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.DKGRAY);
        cancelButton = new NavigatorButton(context, "Cancel");
        doneButton = new NavigatorButton(context, "Done");
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(cancelButton);
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(doneButton);
    }

    public NavigatorButton getCancelButton() {
        return cancelButton;
    }

    public NavigatorButton getDoneButton() {
        return doneButton;
    }
}
