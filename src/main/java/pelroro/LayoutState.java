/*
 * Plain mutable holder for a RecyclerView, three scroll values and a scrolling flag.
 */
package pelroro;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutState {
    public RecyclerView recyclerView;
    public int scrollOffset;
    public int scrollX;
    public int scrollY;
    public boolean isScrolling;
}
