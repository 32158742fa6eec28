package drawing

import android.view.View

/** A view to redraw; TaskRunnable kind 1 posts its invalidation from any thread. */
class InvalidateTarget(val view: View)
