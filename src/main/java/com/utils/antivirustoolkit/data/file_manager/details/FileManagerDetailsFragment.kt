package com.utils.antivirustoolkit.data.file_manager.details

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callbacks.FileActivity
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FileDetailsBinding
import app.filemanager.details.DetailsClickListener
import app.filemanager.details.DetailsObserverLambda
import app.filemanager.details.HiltFragmentBase
import app.filebrowser.FileListAdapter
import app.filebrowser.FileSelectionListener
import app.model.FileSection
import app.model.FileItem
import app.util.AppUtils

@AndroidEntryPoint
class FileManagerDetailsFragment : HiltFragmentBase(), FileSelectionListener {
    lateinit var viewModel: FileManagerDetailsViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FileDetailsBinding
    lateinit var adapter: FileListAdapter
    lateinit var section: FileSection

    var actionCount = DEFAULT_COUNT

    companion object {
        const val DEFAULT_COUNT = 0
        /** Read by DetailsClickListener before each action. */
        const val INIT_FLAG = DEFAULT_COUNT
    }

    fun setupAdapter(files: ArrayList<Any>) {
        // Throws ClassCastException if the host activity is not a FileActivity.
        val activity = requireActivity() as FileActivity
        adapter = FileListAdapter(
            activity,
            files
        ) {}
        adapter.selectionListener = this
        binding.filesRecycler.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager_details, container, false)
        // Scoped to this fragment, while the next line's model is shared through the activity.
        viewModel = ViewModelProvider(this)[FileManagerDetailsViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // A missing argument falls back to DOWNLOADS, but a string that names no FileSection
        // constant makes valueOf throw.
        val sectionName = arguments?.getString("section") ?: FileSection.DOWNLOADS.name
        section = FileSection.valueOf(sectionName)
        binding.itemState = section
        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Fix status bar and navigation bar padding
        AppUtils.setLightStatusBar(requireActivity())
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))
        binding.toolbar.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, 0)
        // 8dp in pixels using the system display density, e.g. density 2.75 gives 22px.
        val margin = (8 * Resources.getSystem().displayMetrics.density).toInt()
        binding.content.setPadding(
            margin, AppUtils.getStatusBarHeight(requireActivity()),
            margin, (8 * Resources.getSystem().displayMetrics.density).toInt()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.wifiInfo.observe(viewLifecycleOwner, Observer<Any?> {
        })

        // The scan's files of every category (section to its files); this screen keeps its own.
        mainViewModel.storageMap.observe(viewLifecycleOwner, Observer<Any?> { DetailsObserverLambda(this, 8)(it) })

        // File operation button click listeners
        binding.backButton.setOnClickListener { viewModel.setViewState(ViewState.NORMAL) }
        binding.deleteBtn.setOnClickListener {
            it.isEnabled = false
        }
        binding.shareBtn.setOnClickListener {
            it.isEnabled = false
        }
        binding.buttonCopy.setOnClickListener {
            it.isEnabled = false
        }
        binding.moveBtn.setOnClickListener {
            it.isEnabled = false
        }
        binding.buttonRename.setOnClickListener {
            it.isEnabled = false
        }
        binding.buttonSelectAll.setOnClickListener(DetailsClickListener(this, 6))
        binding.clearSelectionBtn.setOnClickListener {
            it.isEnabled = false
        }

        // The sort and folder filter chips: open the sort choices, reset the sort, open the
        // folder filter.
        binding.sortAction.setOnClickListener(DetailsClickListener(this, 7))
        binding.clearSort.setOnClickListener(DetailsClickListener(this, 8))
        binding.filterAction.setOnClickListener(DetailsClickListener(this, 9))

        viewModel.isSortPopupDialog.observe(viewLifecycleOwner, Observer {
        })

        binding.sortButton.setOnClickListener { v ->
            viewModel.setSortPopupDialog(true)
        }

        binding.buttonMenu.setOnClickListener { v ->
            viewModel.setSortPopupDialog(false)
        }

        // Observe view state
        viewModel.viewState.observe(viewLifecycleOwner, Observer<Any?> { state ->
            when (state) {
                ViewState.NORMAL -> {
                    binding.sortButton.isEnabled = true
                }
                ViewState.SELECTION -> {}
                ViewState.SEARCHBOX -> {}
                null -> {}
            }
        })

        // Search view listeners
        binding.searchView.setOnSearchClickListener { v ->
            viewModel.setViewState(ViewState.SEARCHBOX)
        }
        binding.searchView.setOnCloseListener {
            viewModel.setViewState(ViewState.NORMAL)
            // Returning false lets SearchView run its default close handling after the state
            // change.
            false
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so SearchView skips its default submit
            // action.
            override fun onQueryTextSubmit(query: String?) = true
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query is passed on as an empty string.
                viewModel.setSearchQuery(newText ?: "")
                return true
            }
        })

        // Rebuild the adapter for the observed file list
        viewModel.events.observe(viewLifecycleOwner, Observer {
            // Each emission builds a new adapter, so any selection held by the previous one is
            // dropped.
            setupAdapter(it)
        })

        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
        })

        viewModel.folders.observe(viewLifecycleOwner, Observer {
        })

        viewModel.isSelectionMode.observe(viewLifecycleOwner, Observer {
        })

        mainViewModel.batteryInfo.observe(viewLifecycleOwner, Observer<Any?> {
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
        })
    }

    // Every fifth action is shown behind an interstitial
    fun runAction(action: () -> Unit) {
        // The counter is incremented before the check, so calls 1 to 4 run directly and calls 5,
        // 10, 15 go through the interstitial. It lives only on this instance and restarts at
        // DEFAULT_COUNT when the fragment is recreated.
        actionCount++
        if (actionCount % 5 == 0) {
            mainViewModel.showInterstitial(requireActivity()) { action() }
        } else {
            action()
        }
    }

    /** Shows [files] in a new list adapter: the folders' files, or the search results. */
    fun showFiles(files: ArrayList<FileItem>) {
        @Suppress("UNCHECKED_CAST")
        setupAdapter(files as ArrayList<Any>)
    }

    override fun updateSelection(count: Int) {
        // The loading flag is true whenever at least one item is selected.
        viewModel.isLoading.value = count > 0
        viewModel.selectedItems.value = adapter.selectedItems
    }
}
