package app.listeners;

/**
 * The kinds of write access the file manager may have to ask the user for: the fixed cases in
 * SpecialPath (SD card, OTG, a third one) and a document tree opened for a given path
 * (DocumentTreePath). It has no state; subclasses are told apart by type and, for SpecialPath, by
 * identity.
 */
public abstract class WriteAccessRequest {
}
