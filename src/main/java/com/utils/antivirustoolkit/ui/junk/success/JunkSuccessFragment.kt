package com.utils.antivirustoolkit.ui.junk.success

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
import app.callbacks.CallbackLambda
import app.livedata.adapters.CallbackObserver
import app.data.AppRepository
import app.data.ConsoleSink
import app.databinding.JunkSuccessBinding
import app.filebrowser.JunkResultAdapter
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainViewModel

/**
 * End of a junk clean: lists the junk found (MainViewModel.junkMap), shows the recommendation view
 * and the native ad (CallbackLambda kind 13 on MainViewModel.nativeAd); done returns to the dashboard.
 */
class JunkSuccessFragment : Fragment() {

    companion object {
        /** Read by TextColorUpdateListener mode 1. */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: JunkSuccessBinding
    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: JunkSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                JunkSuccessViewModel(ConsoleSink(AppRepository(requireContext().applicationContext)), requireContext().applicationContext) as T
        })[JunkSuccessViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk_success, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(6, mainViewModel)
        binding.setVariable(11, viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val results = ArrayList<Any?>()
        (mainViewModel.junkMap.value as? Map<*, *>)?.values?.forEach { results.addAll(it as Collection<*>) }
        binding.junkResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.junkResultList.adapter = JunkResultAdapter(results)
        mainViewModel.adError.observe(viewLifecycleOwner, CallbackObserver(12, CallbackLambda(this, 13) as (Any?) -> Unit))
        binding.doneButton.setOnClickListener { findNavController().navigate(R.id.dashboardFragment) }
    }
}
