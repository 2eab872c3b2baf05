package pelroro;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Cell of the selected-photos strip of the gallery (AdapterSelectedItems): thumbnail and delete icon. */
public class SelectedItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView deleteView;

    public SelectedItemViewHolder(View itemView) {
        super(itemView);
    }
}
