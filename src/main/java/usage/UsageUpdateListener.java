package usage;

/** Told by app.usage.AppUsageCollector about the apps it collects (the apps screen). */
public interface UsageUpdateListener {
    void updateList();
}
