package pelroro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.List;

/**
 * A store row's thumbnail (background, frame, glass shape or glass sticker page): a tap on it acts as a
 * tap on the row's button (download, watch dialog or use).
 */
public class BackgroundIconClickListener implements View.OnClickListener {
    public final LinearLayout rowLayout;

    public BackgroundIconClickListener(Object fragment, TextView statusText, List<?> items, int position, LinearLayout rowLayout,
            RelativeLayout loadingLayout, ImageView proIcon, RoundCornerProgressBar progressBar, TextView percent, List<?> images) {
        this.rowLayout = rowLayout;
    }

    @Override
    public void onClick(View v) {
        rowLayout.performClick();
    }
}
