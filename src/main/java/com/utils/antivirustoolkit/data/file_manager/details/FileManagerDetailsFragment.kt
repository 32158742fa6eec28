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
import app.filemanager.details.DetailsSetupLambda
import app.util2.OnceHolder
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.callbacks.FileOperationRunnable
import app.callbacks.FileOpsHelper
import app.copy.CopyJob
import app.copy.CopyToFolder
import app.filemanager.details.DetailsActionRunnable
import app.helpers.ensureBackgroundThread
import app.prompt.AppPrefs
import app.prompt.getAppPrefs
import app.util.DocumentFileUtils
import app.util.FileHelpers
import java.io.File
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
        ) { DetailsObserverLambda(this, 7)(it) }
        adapter.selectionListener = this
        binding.filesRecycler.adapter = adapter
        // The new list's files carry their selected flags; the selection is counted afresh.
        adapter.updateSelection()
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

        // The files the user confirmed to delete.
        mainViewModel.wifiInfo.observe(viewLifecycleOwner, Observer<Any?> {
            deleteFiles(it)
        })
        // After the files changed (FALSE), the activity scans again and storageMap brings the news.
        mainViewModel.fileManagerState.observe(viewLifecycleOwner, Observer<Any?> {
            if ((it as? OnceHolder<*>)?.take() != null) mainViewModel.scanEvent.value = OnceHolder(true)
        })

        // The scan's files of every category (section to its files); this screen keeps its own.
        mainViewModel.storageMap.observe(viewLifecycleOwner, Observer<Any?> { DetailsObserverLambda(this, 8)(it) })

        // File operation button click listeners
        binding.backButton.setOnClickListener { viewModel.setViewState(ViewState.NORMAL) }
        // The selection's actions: delete (after a confirmation), share, copy, move, rename and
        // clear; the menu button copies the path of the first selected file.
        binding.deleteBtn.setOnClickListener(DetailsClickListener(this, 0))
        binding.shareBtn.setOnClickListener(DetailsClickListener(this, 2))
        binding.buttonCopy.setOnClickListener(DetailsClickListener(this, 3))
        binding.moveBtn.setOnClickListener {
            runAction { moveSelection() }
        }
        binding.buttonRename.setOnClickListener {
            runAction { renameSelection() }
        }
        binding.buttonSelectAll.setOnClickListener(DetailsClickListener(this, 6))
        binding.clearSelectionBtn.setOnClickListener {
            adapter.clearSelection()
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
            DetailsClickListener(this, 4).onClick(v)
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

        // The search results show while the search box is open, the folders' files otherwise.
        viewModel.searchResults.observe(viewLifecycleOwner, Observer {
            DetailsObserverLambda(this, 4)(it)
        })

        viewModel.folders.observe(viewLifecycleOwner, Observer {
            DetailsObserverLambda(this, 5)(it)
        })

        viewModel.isSelectionMode.observe(viewLifecycleOwner, Observer {
            DetailsSetupLambda(this)(it)
        })

        mainViewModel.batteryInfo.observe(viewLifecycleOwner, Observer<Any?> {
        })

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
        })

        // The sort order, the folder filter and the search query each rebuild what the list shows
        // (after the list above has its first adapter, which the sort refreshes).
        viewModel.isScanning.observe(viewLifecycleOwner, Observer { DetailsObserverLambda(this, 0)(it) })
        viewModel.viewState.observe(viewLifecycleOwner, Observer<Any?> { DetailsObserverLambda(this, 2)(it) })
        viewModel.searchQuery.observe(viewLifecycleOwner, Observer { DetailsObserverLambda(this, 3)(it) })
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

    /**
     * The delete the user confirmed: the files posted to the main view model's wifiInfo
     * (DetailsActionRunnable mode 0) are deleted off the main thread, then observer mode 6 refreshes
     * the selection and asks for a new scan. The empty list mode 6 posts back does nothing.
     */
    fun deleteFiles(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val files = ArrayList(value as? List<FileItem> ?: return)
        if (files.isEmpty()) return
        val activity = requireActivity()
        ensureBackgroundThread(FileOperationRunnable(activity, files, false) { allDeleted ->
            activity.runOnUiThread {
                if (!allDeleted) FileHelpers.showToast(R.string.unknown_error_occurred, activity, 0)
                DetailsObserverLambda(this, 6)(files)
            }
        })
    }

    /**
     * Moves the selected files: the folder picker opens on their folder, and the folder chosen gets
     * them through a CopyMoveTask that deletes each source it copied (CopyToFolder with isCopy
     * false). Mode 3 then refreshes the selection and asks for a new scan.
     */
    fun moveSelection() {
        val files = ArrayList(adapter.selectedItems)
        if (files.isEmpty()) return
        val source = AppPrefs.getParentPath(files[0].path)
        CopyJob(adapter.activity, source, getAppPrefs(adapter.activity).showHidden,
            CopyToFolder(adapter, files[0], files, source, { DetailsActionRunnable(this, 3)() }, false))
    }

    /**
     * Renames the first selected file: a dialog asks for the new name (the old one filled in). A
     * name that is empty, holds a "/" or is taken leaves the file as it is and says so. MediaStore
     * learns of the new path and forgets the old; mode 3 then refreshes the selection and asks for
     * a new scan.
     */
    fun renameSelection() {
        val item = adapter.selectedItems.firstOrNull() ?: return
        val activity = adapter.activity
        val input = EditText(activity)
        input.setText(item.name)
        AlertDialog.Builder(activity)
            .setTitle(R.string.file_manager_rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString().trim()
                val target = File(AppPrefs.getParentPath(item.path), name)
                if (name.isEmpty() || name.contains('/') || target.exists() || !File(item.path).renameTo(target)) {
                    FileHelpers.showToastMessage(activity, 0, activity.getString(R.string.file_manager_rename_failed, name))
                    return@setPositiveButton
                }
                DocumentFileUtils.deleteFromMediaStore(activity, item.path, null)
                FileOpsHelper.rescanPath(activity, target.path, null)
                DetailsActionRunnable(this, 3)()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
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
        // What a confirmed delete removes (DetailsActionRunnable mode 0).
        viewModel.files.value = ArrayList(adapter.selectedItems)
    }
}
