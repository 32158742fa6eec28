/*
 * Carries out one of ten tap actions on a file manager details screen, chosen by the id fixed at
 * construction. Ids 0, 2, 3 and 4 hand work to the fragment's runAction through an action
 * runnable. Id 1 clears and closes the search, 5 navigates back, 6 calls selectAll on the list
 * adapter, and 7 and 9 open the sort and filter dialogs. Id 8 resets the sort and re-emits the
 * filters, and any other id empties the filter list. All state read or written lives on the
 * fragment's view model and adapter.
 */
package app.filemanager.details;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.dialog.FilterAppsDialog;
import app.dialog.SortAppsDialog;
import app.filebrowser.FileListAdapter;
import app.model.SortOrder;

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment;
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values 0 to 9 have their own case, and anything else reaches
     * the default.
     */
    public final int id;
    public final FileManagerDetailsFragment fragment;

    public DetailsClickListener(FileManagerDetailsFragment fileManagerDetailsFragment, int i) {
        this.id = i;
        this.fragment = fileManagerDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kotlin's shared empty list, used wherever a LiveData value is null and as the value the
        // default case posts.
        List emptyList = EmptyList.INSTANCE;
        int id = this.id;
        FileManagerDetailsFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                // Ids map to action codes with a shift: 0 runs code 1, 2 runs 2, 3 runs 4, and 4
                // runs 5.
                fragment.runAction(new DetailsActionRunnable(fragment, 1));
                return;
            }
            case 1: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileManagerDetailsViewModel viewModel = fragment.viewModel;
                viewModel.searchQuery.setValue(null);
                fragment.viewModel.searchClosed.setValue(Boolean.TRUE);
                return;
            }
            case 2: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                fragment.runAction(new DetailsActionRunnable(fragment, 2));
                return;
            }
            case 3: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                fragment.runAction(new DetailsActionRunnable(fragment, 4));
                return;
            }
            case 4: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                fragment.runAction(new DetailsActionRunnable(fragment, 5));
                return;
            }
            case 5: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FragmentKt.findNavController(fragment).popBackStack();
                return;
            }
            case 6: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileListAdapter adapter = fragment.adapter;
                adapter.selectAll();
                return;
            }
            case 7: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileManagerDetailsViewModel viewModel = fragment.viewModel;
                SortOrder value = (SortOrder) viewModel.isScanning.getValue();
                // isScanning holds the current SortOrder here; when it is null, as after case 8,
                // the dialog opens with AZ.
                SortOrder sortOrder = value == null ? SortOrder.AZ : value;
                // The dialog reports back through this lambda, selected by code 10.
                DetailsObserverLambda callback = new DetailsObserverLambda(fragment, 10);
                new SortAppsDialog(sortOrder, callback).show(fragment.getChildFragmentManager(), "SortByFragment");
                return;
            }
            case 8: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileManagerDetailsViewModel viewModel = fragment.viewModel;
                // Clearing isScanning drops the chosen order, so the next sort dialog falls back
                // to AZ.
                viewModel.isScanning.setValue(null);
                MutableLiveData selectedFilters = fragment.viewModel.viewState;
                // re-emit the current filters so observers refresh
                selectedFilters.setValue(selectedFilters.getValue());
                return;
            }
            case 9: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileManagerDetailsViewModel viewModel = fragment.viewModel;
                HashMap groups = (HashMap) viewModel.errorMessage.getValue();
                Set keys;
                List options;
                // Filter options are the keys of the errorMessage map, in HashMap iteration order,
                // which has no fixed sorting; a null map gives no options.
                if (groups != null && (keys = groups.keySet()) != null) {
                    options = CollectionsKt.toList((Iterable) keys);
                } else {
                    options = emptyList;
                }
                List selectedValue = (List) fragment.viewModel.viewState.getValue();
                // Filters already chosen, or none when viewState is null, are passed along with
                // the options.
                List selected = selectedValue != null ? selectedValue : emptyList;
                DetailsObserverLambda callback = new DetailsObserverLambda(fragment, 1);
                new FilterAppsDialog(options, selected, callback).show(fragment.getChildFragmentManager(), "SortByFragment");
                return;
            }
            default: {
                int flag = FileManagerDetailsFragment.INIT_FLAG;
                FileManagerDetailsViewModel viewModel = fragment.viewModel;
                // Unlike case 8, which keeps the filters and re-emits them, this replaces them
                // with an empty list.
                viewModel.viewState.setValue(emptyList);
                return;
            }
        }
    }
}
