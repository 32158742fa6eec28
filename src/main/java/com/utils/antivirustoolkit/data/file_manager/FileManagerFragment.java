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

/**
 * Shows the file manager section as a three-column grid, padded clear of the system bars.
 */
public final class FileManagerFragment extends InjectableFileManagerFragment implements FileSectionCallback {
    public FileManagerViewModel fileManagerViewModel; // viewModel

    public RecyclerBindingBase binding;

    public static final int DEFAULT_VALUE = 0;

    public MainViewModel mainViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (RecyclerBindingBase) a_2.e(inflater, "inflater", inflater, R.layout.fragment_file_manager, container, false, "inflate(...)");
        fileManagerViewModel = new ViewModelProvider(this).get(FileManagerViewModel.class);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // This model is scoped to the activity, so its ad flag and file manager data are shared
        // with other fragments of the activity. The FileManagerViewModel belongs to this fragment
        // alone.
        mainViewModel = new ViewModelProvider(requireActivity).get(MainViewModel.class);

        binding.setItem(AppSectionState.FILE_MANGER);
        binding.setLifecycleOwner((this));


        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        AppUtils.setLightStatusBar(requireActivity2);

        // The top padding keeps content below the status bar, and the bottom padding keeps it
        // above the navigation bar.
        binding.getRoot().setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()));

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The icon is only ever shown here, never hidden, so otherwise its layout default applies.
        if (mainViewModel.isAdEnabled()) {
            binding.toolbar.adIcon.setVisibility(View.VISIBLE);
        }

        binding.toolbar.backButton.setOnClickListener(new b(this, 10));

        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));

        // Observing with the view lifecycle stops updates when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        mainViewModel.fileManagerState.observe(getViewLifecycleOwner(), new CallbackObserver(0, new FileManagerCallback(this)));
    }
}
