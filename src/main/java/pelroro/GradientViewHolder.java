package pelroro;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the gradient list: the gradient thumbnail and the tick shown on the selected one. */
public class GradientViewHolder extends RecyclerView.ViewHolder {
    public ImageView rowImage;
    public ImageView doneView;

    public GradientViewHolder(View itemView) {
        super(itemView);
    }
}
