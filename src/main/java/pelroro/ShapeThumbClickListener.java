package pelroro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.syneno.snapcial.fragment.ForstedShapeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A glass shape row's thumbnail: a tap does what a tap on the row's button does.
 */
public class ShapeThumbClickListener implements View.OnClickListener {
    public final LinearLayout contentLayout;

    public ShapeThumbClickListener(ForstedShapeFragment fragment, TextView status, List dataList, int position, LinearLayout contentLayout, RelativeLayout progressLayout, ImageView buyIcon, RoundCornerProgressBar progressBar, TextView percentage, ArrayList items) {
        this.contentLayout = contentLayout;
    }

    @Override
    public void onClick(View v) {
        contentLayout.performClick();
    }
}
