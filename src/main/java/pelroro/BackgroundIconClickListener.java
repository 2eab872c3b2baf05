package pelroro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.db.rooms.Backgrounds;
import com.syneno.model.Data;
import com.syneno.snapcial.fragment.BackgroundFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A background row's thumbnail: a tap on it acts as a tap on the row's button (download, watch dialog or use).
 */
public class BackgroundIconClickListener implements View.OnClickListener {
    public final LinearLayout rowLayout;

    public BackgroundIconClickListener(BackgroundFragment fragment, TextView statusText, List<Backgrounds> items, int position, LinearLayout rowLayout,
            RelativeLayout loadingLayout, ImageView proIcon, RoundCornerProgressBar progressBar, TextView percent, ArrayList<Data> images) {
        this.rowLayout = rowLayout;
    }

    @Override
    public void onClick(View v) {
        rowLayout.performClick();
    }
}
