// Stand-in for the androidx data binding runtime (androidx.databinding:databinding-runtime is not
// served by the registry). Written from how this project's binding classes call it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns an inflated layout into its binding class. The app's mapper
 * (com.utils.antivirustoolkit.DataBinderMapperImpl) extends this.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a merge layout with several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/fragment_about_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Further mappers to ask for layouts this one does not know. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
