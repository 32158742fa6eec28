package app.callbacks;

import app.prompt.CopyResultListener;

/**
 * The copy and move result listener of a FileActivity. CopyMoveTask holds it only weakly, so the
 * activity keeps it (FileActivity.copyListener); the task shows its result toasts and runs the
 * activity's completion callback through it.
 */
public final class CopyListener implements CopyResultListener {
    public final FileActivity activity;

    public CopyListener(FileActivity activity) {
        this.activity = activity;
    }
}
