package app.model;

/**
 * Which permission intro the remote config picks ("type_base" or "type_a").
 */
public enum ModeType {
    BASE,
    A
}
