package z7;

/**
 * Permission filters of the apps list (apps monitoring). Not the antivirus scan result. The order
 * is the one UsageEnumMapping reads: ordinal 4 is media access and 5 the storage manager.
 */
public enum AppInfo {
    CAMERA,
    MICROPHONE,
    LOCATION,
    BLUETOOTH,
    MEDIA_ACCESS,
    STORAGE_MANAGER,
    CALLS,
    CONTACTS
}
