package app.model;

/**
 * Energy switches shown on the battery screen. No caller depends on the order; this is the order
 * of the when in ItemToggleBinding.
 */
public enum ConnectionType {
    BLUETOOTH,
    WIFI,
    SCREEN_TIMEOUT,
    GPS,
    NFC
}
