// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime is not
// served by the registry). Written from how this project's binding classes call it.
package androidx.databinding;

/**
 * Marker handed through inflate/bind to every binding. The project declares no binding adapters of
 * its own that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
