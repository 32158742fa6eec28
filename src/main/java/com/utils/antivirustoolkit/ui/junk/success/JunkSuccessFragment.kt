/*
 * Runs the clean of the pending junk selection and shows what it removed. onCreateView plays the
 * entrance animations. onViewCreated binds the list to viewModel.cleaned and only then starts the
 * clean. JunkSuccessViewModel deletes the files on an IO coroutine and posts the removed FileItems
 * back, which refill results and the size text. Because the observer is registered before the
 * clean starts, the posted result reaches the list.
 */
package com.utils.antivirustoolkit.ui.junk.success

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.CalibrationStepFragmentInjector
import app.callbacks.CallbackLambda
import app.databinding.JunkSuccessBinding
import app.filebrowser.JunkResultAdapter
import app.livedata.adapters.CallbackObserver
import app.model.AppSectionState
import app.result.TextColorUpdateListener
import app.util.AppUtils
import app.util2.OnceHolder
import calibration.FragmentProgressCallback
import com.explorestack.protobuf.adcom.a_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.MainViewModel

/**
 * End of a junk clean: removes the files the junk screens selected (MainViewModel.junkSelection)
 * and lists them, with the size the junk screen's card computed (MainViewModel.batteryLevel) plus
 * the bytes removed; below, other sections to try (RecommendationView kind 4) and the native ad
 * (CallbackLambda kind 13). Done goes to the dashboard.
 */
class JunkSuccessFragment : CalibrationStepFragmentInjector() {

    companion object {
        /** Read by TextColorUpdateListener mode 1. */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: JunkSuccessBinding

    lateinit var viewModel: JunkSuccessViewModel

    lateinit var mainViewModel: MainViewModel

    /**
     * The JunkResultAdapter shares this list. It is cleared and refilled in place on each cleaned
     * update, and notifyDataSetChanged then redraws it.
     */
    val results = ArrayList<Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = a_2.e(
            inflater, "inflater", inflater, R.layout.fragment_junk_success, container, false, "inflate(...)"
        ) as JunkSuccessBinding
        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // and its last cleaned value.
        viewModel = ViewModelProvider(this)[JunkSuccessViewModel::class.java]
        // MainViewModel is scoped to the activity, so the junkSelection and batteryLevel set by
        // the junk screens are visible here.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this

        // The same entrance as the other result screens: slide in, the icon shrinks to size and
        // the texts fade from white to dark.
        slideInView(binding.bgGreen)
        slideInView(binding.junkResultList)
        binding.iconSuccess.scaleX = 1.3f
        binding.iconSuccess.scaleY = 1.3f
        // This runs for 700 ms after a 500 ms delay, the same timing as slideInView and
        // animateTextColor, so all the entrance effects move together.
        binding.iconSuccess.animate().scaleX(1f).scaleY(1f).setDuration(700).setStartDelay(500).start()
        val white = ContextCompat.getColor(requireContext(), R.color.white)
        val dark = ContextCompat.getColor(requireContext(), R.color.colorTextDark)
        animateTextColor(binding.title, white, dark)
        animateTextColor(binding.subtitle, white, dark)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = JunkResultAdapter(results)
        binding.junkResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.junkResultList.adapter = adapter

        // LiveData redelivers the last removed list to a new view, which refills the list without
        // cleaning again.
        viewModel.cleaned.observe(viewLifecycleOwner) { removed ->
            results.clear()
            results.addAll(removed)
            adapter.notifyDataSetChanged()
            // A null card size counts as 0. For example, a card of 1,000,000 bytes plus removed
            // files of 200,000 and 300,000 bytes shows 1,500,000 bytes, formatted.
            val card = (mainViewModel.batteryLevel.value as Number?)?.toLong() ?: 0L
            binding.size.text = AppUtils.formatBytes(card + removed.sumOf { it.size })
        }
        // The selection is taken once, so a recreated screen does not clean again.
        ((mainViewModel.junkSelection.value as OnceHolder<*>?)?.take() as List<*>?)?.let { viewModel.clean(it) }

        binding.recommendationView.bind(mainViewModel.variant, AppSectionState.JUNK, FragmentProgressCallback(this, 4))
        // Each adError change reaches CallbackLambda kind 13 through CallbackObserver kind 3, but
        // only while the view is alive.
        mainViewModel.adError.observe(viewLifecycleOwner, CallbackObserver(3, CallbackLambda(this, 13) as (Any?) -> Unit))
        // The cast requires a MainActivity host. With no activity attached, or a different host,
        // the click throws.
        binding.doneButton.setOnClickListener { (activity as MainActivity).navigateToDashboard() }
    }

    /**
     * The view starts 1000 px below its place and slides up over 700 ms after a 500 ms delay.
     */
    fun slideInView(view: View) {
        view.translationY = 1000f
        view.animate().translationY(0f).setDuration(700).setStartDelay(500).start()
    }

    fun animateTextColor(textView: TextView, startColor: Int, endColor: Int) {
        // The start colour is set at once so the text does not show dark during the 500 ms delay.
        textView.setTextColor(startColor)
        val colorAnimator = ValueAnimator()
        colorAnimator.setIntValues(startColor, endColor)
        // Without ArgbEvaluator the colour ints would be interpolated as plain numbers, which
        // gives wrong colours in between.
        colorAnimator.setEvaluator(ArgbEvaluator())
        // Each animated colour goes to TextColorUpdateListener mode 1 together with the text view.
        colorAnimator.addUpdateListener(TextColorUpdateListener(textView, 1))
        colorAnimator.duration = 700L
        colorAnimator.startDelay = 500L
        colorAnimator.start()
    }
}
