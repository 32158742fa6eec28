package app.model;

/**
 * Antivirus danger level, passed by name to the progress screen.
 */
public enum DangerLevel {
    LOW,
    MEDIUM,
    HIGH
}
