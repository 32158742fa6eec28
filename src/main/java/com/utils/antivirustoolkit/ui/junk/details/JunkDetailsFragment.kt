package com.utils.antivirustoolkit.ui.junk.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CalibrationStepFragmentInjector
import app.databinding.JunkDetailsBinding
import app.filebrowser.JunkFileAdapter
import app.model.JunkType
import app.model.ScanType
import app.util2.OnceHolder
import com.explorestack.protobuf.adcom.a_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel

/**
 * The files of one junk category (argument "type", the JunkType name CallbackLambda kind 12
 * sends), each selectable (RowClickListener kind 3) or all at once; clean takes the selected ones
 * through the progress screen (JUNK_CLEAN) to the success screen.
 */
class JunkDetailsFragment : CalibrationStepFragmentInjector() {

    lateinit var binding: JunkDetailsBinding

    lateinit var viewModel: JunkDetailsViewModel

    lateinit var mainViewModel: MainViewModel

    lateinit var adapter: JunkFileAdapter

    private lateinit var type: JunkType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The screen lists one junk type's files: without one it has nothing to show, and no view is made.
        type = JunkType.valueOf(requireArguments().getString("type")!!)
        binding = a_2.e(
            inflater, "inflater", inflater, R.layout.fragment_junk_details, container, false, "inflate(...)"
        ) as JunkDetailsBinding
        viewModel = ViewModelProvider(this)[JunkDetailsViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setJunkType(type)

        val files = ArrayList<Any?>()
        (mainViewModel.junkMap.value as HashMap<*, *>?)?.get(type)?.let { files.addAll(it as List<*>) }
        adapter = JunkFileAdapter(requireActivity(), files)
        binding.junkList.layoutManager = LinearLayoutManager(requireContext())
        binding.junkList.adapter = adapter

        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // Selects every file, or clears the selection when all are selected already.
        binding.selectAll.setOnClickListener {
            val all = adapter.isAllSelected()
            adapter.selectedFiles.clear()
            if (!all) adapter.selectedFiles.addAll(adapter.files)
            adapter.notifyDataSetChanged()
        }
        binding.clearButton.setOnClickListener {
            if (adapter.selectedFiles.isEmpty()) return@setOnClickListener
            mainViewModel.junkSelection.value = OnceHolder(ArrayList<Any?>(adapter.selectedFiles))
            if (findNavController().currentDestination?.id == R.id.junkDetailsFragment) {
                val bundle = Bundle()
                bundle.putString("type", ScanType.JUNK_CLEAN.toString())
                findNavController().navigate(R.id.progressFragment, bundle)
            }
        }
    }
}
