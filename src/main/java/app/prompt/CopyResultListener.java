package app.prompt;

/** What CopyMoveTask reports a finished copy or move to (see app.callbacks.CopyListener). */
public interface CopyResultListener {
}
