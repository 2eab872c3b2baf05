package pelroro;

import android.view.View;

import com.syneno.snapcial.adapter.ColorGradientAdapter;

import java.util.HashMap;

/**
 * Tap on a row of the gradient list (ColorGradientAdapter): that gradient becomes the only one
 * ticked and the adapter's listener gets its position.
 */
public final class GradientClickListener implements View.OnClickListener {
    private final ColorGradientAdapter adapter;
    private final int position;
    private final GradientViewHolder holder;

    public GradientClickListener(ColorGradientAdapter adapter, int position, GradientViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedMap == null) {
            adapter.selectedMap = new HashMap<>();
        }
        adapter.selectedMap.clear();
        adapter.selectedMap.put(adapter.items.get(position).getThumbnail(), true);
        adapter.notifyDataSetChanged();
        if (adapter.clickListener != null) {
            adapter.clickListener.onGradientSelected(position);
        }
    }
}
