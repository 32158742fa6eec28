package o6;

import android.view.View;

/**
 * A binding whose views call back into it when clicked: each ClickListener hands its source id and
 * the clicked view to onClick. A binding with no click expression for a source keeps this default,
 * which does nothing.
 */
public interface ClickHandler {
    default void onClick(int sourceId, View view) {
    }
}
