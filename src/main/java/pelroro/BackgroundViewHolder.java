package pelroro;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the offline background list (OfflineAdapter): the picture and its two tick icons. */
public class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public ImageView collageIcon;
    public ImageView selectedIcon1;
    public ImageView selectedIcon2;

    public BackgroundViewHolder(View itemView) {
        super(itemView);
    }
}
