package app.data;

/** The state a repository write reports: Idle.LOADING before it, Success after it, Idle.IDLE at the end. */
public abstract class LoadState {
}
