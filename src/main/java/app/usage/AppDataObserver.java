package app.usage;

import usage.UsageUpdateListener;

/**
 * The app details screen as the listener handed to AppUsageCollector: a finished load reaches it
 * through updateList, which it takes as onUpdate.
 */
public interface AppDataObserver extends UsageUpdateListener {
    void onUpdate();

    @Override
    default void updateList() {
        onUpdate();
    }
}
