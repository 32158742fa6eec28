package app.callbacks;

/**
 * Marks the activity that takes the storage sizes a file scan finds (MainActivity): StorageMapUpdater
 * hands them to its view model's storageMap.
 */
public interface StorageMapListener {
}
