package junk;

/**
 * A fragment-component marker the fragment component (app.injection.ViewModelCImpl) implements for
 * the junk screens. No injection site casts to it; it carries no members.
 */
public interface AdapterDependency {
}
