package app.callbacks;

/**
 * Marks the activity that takes the junk map a file scan finds (MainActivity): StorageMapUpdater
 * hands it to its view model's junkMap.
 */
public interface JunkMapListener {
}
