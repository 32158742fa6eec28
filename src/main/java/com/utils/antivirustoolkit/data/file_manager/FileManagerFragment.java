/*
 * Shows the file manager's category grid. It inflates the layout, binds it to FILE_MANGER, and
 * pads the root so it clears the system bars. It shares MainViewModel with its activity: storage
 * data from storageMap goes to FileManagerCallback, and a pending fileManagerState request becomes
 * a scanEvent. openSection moves to the details screen. onCreateView sets the binding and both
 * view models, which onViewCreated then reads, so it must run first.
 */
package com.utils.antivirustoolkit.data.file_manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.b;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.RecyclerBindingBase;
import app.livedata.adapters.CallbackObserver;
import filemanager.FileManagerCallback;
import app.filemanager.FileManagerViewModel;
import app.filemanager.InjectableFileManagerFragment;
import app.filemanager.FileSectionCallback;
import app.util.AppUtils;

import com.explorestack.protobuf.adcom.a_2;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppSectionState;
import app.model.FileSection;
import app.util2.OnceHolder;

import androidx.navigation.fragment.FragmentKt;

public final class FileManagerFragment extends InjectableFileManagerFragment implements FileSectionCallback {
    public FileManagerViewModel fileManagerViewModel; // viewModel

    public RecyclerBindingBase binding;

    public static final int DEFAULT_VALUE = 0;

    public MainViewModel mainViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerBindingBase) a_2.e(inflater, "inflater", inflater, R.layout.fragment_file_manager, container, false, "inflate(...)");
        // This view model is scoped to the fragment, whereas mainViewModel below is scoped to the
        // activity and shared with it.
        fileManagerViewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        // requireActivity throws IllegalStateException when the fragment is not attached, and this
        // check adds a null guard with the given message.
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        mainViewModel = new ViewModelProvider(requireActivity).get(MainViewModel.class);

        binding.setItem(AppSectionState.FILE_MANGER);
        // Once a lifecycle owner is set, LiveData bound in the layout updates the views while the
        // fragment is at least started.
        binding.setLifecycleOwner((this));


        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        AppUtils.setLightStatusBar(requireActivity2);

        // setPadding takes pixels. For example, a 24 px status bar and a 48 px navigation bar give
        // padding (0, 24, 0, 48), which keeps the content clear of both bars.
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()));

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The icon is only ever made visible here and is never hidden again.
        if (mainViewModel.isAdEnabled()) {
            binding.toolbar.adIcon.setVisibility(View.VISIBLE);
        }

        binding.toolbar.backBtn.setOnClickListener(new b(this, 10));

        // The grid has three columns per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        // Observing with the view's lifecycle owner stops updates once the view is destroyed, even
        // if the fragment stays on the back stack.
        mainViewModel.storageMap.observe(getViewLifecycleOwner(), new CallbackObserver(0, new FileManagerCallback(this)));
        // A file manager request (TRUE on entry, FALSE after the file list changed files) asks
        // the activity for a new scan, whose result comes back through storageMap.
        mainViewModel.fileManagerState.observe(getViewLifecycleOwner(), value -> {
            // A scan starts only when the value is an OnceHolder whose take() returns non-null.
            // Values of any other type, and holders that yield null, are ignored.
            if (value instanceof OnceHolder && ((OnceHolder) value).take() != null) {
                mainViewModel.scanEvent.setValue(new OnceHolder(Boolean.TRUE));
            }
        });
    }

    /**
     * Opens the file list of the tapped category; it reads the category from its "section"
     * argument.
     */
    @Override
    public final void openSection(FileSection section) {
        Bundle bundle = new Bundle();
        // name() gives the constant's declared name, and valueOf on the same enum turns it back
        // into that constant.
        bundle.putString("section", section.name());
        FragmentKt.findNavController(this).navigate(R.id.action_fileManagerFragment_to_fileManagerDetailsFragment, bundle);
    }
}
