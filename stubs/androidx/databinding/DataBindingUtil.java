// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime is not
// served by the registry). Written from how this project's fragments and adapters call it.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout and hands its root view(s) to the mapper, which builds the layout's binding
 * class from the root tag "layout/NAME_0".
 */
public class DataBindingUtil {
    private static DataBinderMapper mapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            mapper = new DataBinderMapperImpl();
        }
        return mapper;
    }

    /** No binding component is installed by this app, so this is always null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /**
     * Inflates layoutId. When it is attached to parent, the views it added to parent are the
     * layout's roots; otherwise the inflated view is.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean added = parent != null && attachToParent;
        int start = added ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!added) {
            return bind(component, view, layoutId);
        }
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return bind(component, parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return bind(component, roots, layoutId);
    }

    /** The binding already made for root, or a new one for layoutId from the mapper. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
        return (T) mapper().getDataBinder(component, roots, layoutId);
    }
}
