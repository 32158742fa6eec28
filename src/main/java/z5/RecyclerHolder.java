/*
 * Holds a MyRecyclerView so ZoomScaleListener can reach it through one reference.
 */
package z5;

import com.simplemobiletools.commons.views.MyRecyclerView;

public final class RecyclerHolder {
    public final MyRecyclerView recycler;

    public RecyclerHolder(MyRecyclerView myRecyclerView) {
        this.recycler = myRecyclerView;
    }
}
