package com.utils.antivirustoolkit.ui.junk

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
import app.databinding.JunkBinding
import app.model.ScanType
import app.util2.OnceHolder
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel
import junk.JunkResultsHandler

/**
 * Junk scan results by category. When the scan trigger (MainViewModel.deviceInfo) fires it asks the
 * activity for the junk scan (secondScanEvent, run by ScanJob mode 1); the resulting junkMap is shown
 * through JunkResultsHandler, and a category opens JunkDetailsFragment (CallbackLambda kind 12).
 */
class JunkFragment : Fragment() {

    lateinit var binding: JunkBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: JunkViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                JunkViewModel(requireContext().applicationContext) as T
        })[JunkViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(6, mainViewModel)
        binding.setVariable(11, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.junkRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.demoMode.visibility = if (mainViewModel.isAdEnabled()) View.VISIBLE else View.GONE
        mainViewModel.deviceInfo.observe(viewLifecycleOwner) {
            if ((it as? OnceHolder<*>)?.take() == true) mainViewModel.secondScanEvent.value = OnceHolder(true)
        }
        mainViewModel.junkMap.observe(viewLifecycleOwner) {
            if (it != null) JunkResultsHandler(this).invoke(it)
        }
        // Cleaning goes through the progress screen, which ends on junkSuccessFragment.
        binding.clearAll.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.junkFragment)
                findNavController().navigate(R.id.progressFragment, Bundle().apply { putString("type", ScanType.JUNK_CLEAN.toString()) })
        }
    }
}
