/*
 * Runs a two-step onboarding screen: a permission block for storage and usage-stats access, and an
 * action block that unlocks once both are granted. onResume re-reads both checks from the host
 * activity each time the screen returns. It then restyles the two blocks and the title, and
 * publishes to the shared MainViewModel whether anything is still missing. onViewCreated animates
 * storage figures read from the view model's scanResult. It also wires the skip button and both
 * blocks to PermissionIntroClickListener with indexes 0, 1 and 2.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider

import app.databinding.PermissionIntroBinding
import app.permissions.ui.PermissionIntroClickListener
import app.permissions.ui.PermissionIntroViewModel
import app.permissions.ui.ProgressTextUpdateListener
import app.util.AppUtils

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.MainViewModel

import app.model.PermissionType

class PermissionIntroFragment : Fragment() {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var mainViewModel: MainViewModel
    lateinit var binding: PermissionIntroBinding

    /**
     * Refilled on every resume from the activity's two checks, and used only to compute whether
     * all are granted.
     */
    private val permissionItems = mutableListOf<Pair<PermissionType, Boolean>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro, container, false)
        val viewModel = ViewModelProvider(this)[PermissionIntroViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this@PermissionIntroFragment
        AppUtils.setLightStatusBar(requireActivity())
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        permissionItems.clear()
        permissionItems.add(Pair(PermissionType.STORAGE, (activity as MainActivity).hasStoragePermission()))
        permissionItems.add(Pair(PermissionType.USAGE, (activity as MainActivity).hasUsageStatsPermission()))

        val enabled = permissionItems.all { it.second }
        // The permission block stays tappable only while a permission is missing.
        binding.permissionBlock.isClickable = !enabled
        // postValue delivers the value later on the main thread, so observers see it after this
        // method returns.
        mainViewModel.isEnabled.postValue(!enabled)

        // Maps the grant state to a style index. All granted picks 2: a gray stroked block, no
        // arrow and the success icon. Otherwise defaultIndex 0 gives a white block with an arrow
        // and the request icon.
        when (if(enabled) 2 else defaultIndex) {
            defaultIndex -> {
                binding.permissionBlock.setBackgroundResource(R.drawable.bg_corner_12_white)
                binding.permissionBlockArrow.visibility = View.VISIBLE
                binding.permissionBlockIndicator.setImageResource(R.drawable.ic_permission_state_request)
            }
            1 -> {
                binding.permissionBlock.setBackgroundResource(R.drawable.bg_corner_12_white)
                binding.permissionBlockArrow.visibility = View.VISIBLE
                binding.permissionBlockIndicator.setImageResource(R.drawable.ic_permission_state_error)
            }
            2 -> {
                binding.permissionBlock.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
                binding.permissionBlockArrow.visibility = View.GONE
                binding.permissionBlockIndicator.setImageResource(R.drawable.ic_permission_state_success)
            }
        }

        // The action block is the second step. Once both permissions are granted, it becomes
        // clickable and white, with the primary-colored connecting line, a dark title and the
        // second onboarding title. Otherwise it is disabled and greyed, and shows the first title.
        if(enabled) {
            binding.actionBlock.setClickable(true)
            binding.actionBlock.setBackgroundResource(R.drawable.bg_corner_12_white)
            binding.actionBlockArrow.visibility = View.VISIBLE
            binding.actionBlockIndicator.setImageResource(R.drawable.ic_permission_success)
            binding.lineView.setBackgroundResource(R.color.colorPrimary)
            // context?.let skips the text color when no context is attached, instead of throwing.
            context?.getColor(R.color.colorTextDark)?.let { binding.actionBlockTitle.setTextColor(it) }
            binding.titleText.text = getString(R.string.permission_onboarding_title2)
        } else {
            binding.actionBlock.setClickable(false)
            binding.actionBlock.setBackgroundResource(R.drawable.bg_corner_12_gray_stroked)
            binding.actionBlockArrow.visibility = View.GONE
            binding.actionBlockIndicator.setImageResource(R.drawable.ic_permission_request)
            binding.lineView.setBackgroundResource(R.color.colorInactive)
            context?.getColor(R.color.colorTextLight)?.let { binding.actionBlockTitle.setTextColor(it) }
            binding.titleText.text = getString(R.string.permission_onboarding_title1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // scanResult is cast to a pair of strings: a size with its unit after a space, then a
        // percentage. A null result leaves both strings null, and the defaults below apply.
        val data = mainViewModel.scanResult.value as Pair<String, String>?
        val totalStr = data?.first
        val percentStr = data?.second

        try {
            // Example: "64.5 GB" splits on the space to 64.5, and a missing value falls back to "1
            // GB", giving 1.0. A first token that is not a number throws into the catch.
            val total = (totalStr ?: "1 GB").split(" ")[0].toFloat()
            // Example: "37%" gives 37, and a missing value gives 10. "37.5%" fails toInt and lands
            // in the catch before either animator has started.
            val percent = (percentStr ?: "10%").split("%")[0].toInt()

            // Both animators run for 5 seconds from 0 and ease out toward the end. Each update
            // goes to a ProgressTextUpdateListener built with this fragment, using index 0 here
            // and 1 below.
            val valueAnimator = ValueAnimator.ofFloat(0f, total).apply {
                duration = 5_000L
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener(ProgressTextUpdateListener(this@PermissionIntroFragment, 0))
            }
            valueAnimator.start()

            val percentAnimator = ValueAnimator.ofInt(0, percent).apply {
                duration = 5_000L
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener(ProgressTextUpdateListener(this@PermissionIntroFragment, 1))
            }
            percentAnimator.start()
        } catch (e: Exception) {
            // On a parse failure, no animation runs and the raw strings are shown as they came. A
            // string that was null sets that text to null.
            binding.freeStorage.text = totalStr
            binding.usedStorage.text = percentStr
            e.printStackTrace()
        }

        // One listener class serves all three views, told apart by the index passed along with
        // this fragment.
        binding.skipButton.setOnClickListener(PermissionIntroClickListener(this, 0))
        binding.permissionBlock.setOnClickListener(PermissionIntroClickListener(this, 1))
        binding.actionBlock.setOnClickListener(PermissionIntroClickListener(this, 2))
    }

}
