package com.utils.antivirustoolkit.ui.junk.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JunkDetailsBinding
import app.filebrowser.JunkFileAdapter
import app.model.JunkType
import app.model.ScanType
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel

/**
 * The files of one junk category (argument "type", a JunkType name as CallbackLambda kind 12 sends
 * it), with per-file and select-all selection; clean goes through the progress screen (JUNK_CLEAN).
 */
class JunkDetailsFragment : Fragment() {

    lateinit var binding: JunkDetailsBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: JunkDetailsViewModel
    lateinit var adapter: JunkFileAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                JunkDetailsViewModel(requireContext().applicationContext) as T
        })[JunkDetailsViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk_details, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(6, mainViewModel)
        binding.setVariable(11, viewModel)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val type = arguments?.getString("type")?.let { JunkType.valueOf(it) }
        binding.setJunkType(type)
        val files = ArrayList<Any?>()
        (mainViewModel.junkMap.value as? Map<*, *>)?.get(type)?.let { files.addAll(it as Collection<*>) }
        adapter = JunkFileAdapter(requireActivity(), files)
        binding.junkList.layoutManager = LinearLayoutManager(requireContext())
        binding.junkList.adapter = adapter
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.selectAll.setOnClickListener {
            if (adapter.isAllSelected()) adapter.selectedFiles.clear()
            else {
                adapter.selectedFiles.clear()
                adapter.selectedFiles.addAll(adapter.files)
            }
            adapter.notifyDataSetChanged()
        }
        binding.clearButton.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.junkDetailsFragment)
                findNavController().navigate(R.id.progressFragment, Bundle().apply { putString("type", ScanType.JUNK_CLEAN.toString()) })
        }
    }
}
