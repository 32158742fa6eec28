package com.utils.antivirustoolkit.ui.junk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CalibrationStepFragmentInjector
import app.databinding.JunkBinding
import app.livedata.adapters.CallbackObserver
import app.model.ScanType
import app.util2.OnceHolder
import com.explorestack.protobuf.adcom.a_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.MainViewModel
import junk.JunkResultsHandler

/**
 * Junk found on the device by category. The junk trigger (MainViewModel.deviceInfo, set by the
 * dashboard, shortcut, notification or recommendation) asks the activity for the junk scan
 * (secondScanEvent: ScanJob mode 1, StorageMapUpdater into junkMap); JunkResultsHandler lists the
 * result and a category opens its details (CallbackLambda kind 12). Clear all cleans everything
 * found, through the progress screen (JUNK_CLEAN) to the success screen. Its Hilt base gives the
 * view model from its provider slot.
 */
class JunkFragment : CalibrationStepFragmentInjector() {

    lateinit var binding: JunkBinding

    lateinit var viewModel: JunkViewModel

    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = a_2.e(
            inflater, "inflater", inflater, R.layout.fragment_junk, container, false, "inflate(...)"
        ) as JunkBinding
        viewModel = ViewModelProvider(this)[JunkViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.demoMode.isVisible = mainViewModel.isAdEnabled()
        binding.junkRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Back pops only to the dashboard; from anywhere else (or if the pop fails) the activity opens it.
        binding.root.findViewById<View>(R.id.backBtn).setOnClickListener {
            if (findNavController().previousBackStackEntry?.destination?.id != R.id.dashboardFragment ||
                !findNavController().popBackStack()) (requireActivity() as MainActivity).navigateToDashboard()
        }

        // A trigger is taken once, so coming back from the details does not scan again.
        mainViewModel.deviceInfo.observe(viewLifecycleOwner) {
            if ((it as OnceHolder<*>?)?.take() != null) mainViewModel.secondScanEvent.value = OnceHolder(true)
        }
        mainViewModel.junkMap.observe(viewLifecycleOwner, CallbackObserver(2, JunkResultsHandler(this)))

        binding.clearAll.setOnClickListener {
            val files = ArrayList<Any?>()
            (mainViewModel.junkMap.value as HashMap<*, *>?)?.values?.forEach { files.addAll(it as List<*>) }
            mainViewModel.junkSelection.value = OnceHolder(files)
            if (findNavController().currentDestination?.id == R.id.junkFragment) {
                val bundle = Bundle()
                bundle.putString("type", ScanType.JUNK_CLEAN.toString())
                findNavController().navigate(R.id.progressFragment, bundle)
            }
        }
    }
}
