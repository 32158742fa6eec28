package o6;

import android.view.View;

/**
 * A view click listener a binding builds once per clickable view: it forwards the click, with the
 * source id given at construction, to the binding's ClickHandler.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
