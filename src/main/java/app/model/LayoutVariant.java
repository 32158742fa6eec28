package app.model;

/**
 * Layout variant held by MainViewModel.
 */
public enum LayoutVariant {
    BASE
}
