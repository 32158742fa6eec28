/*
 * Shows a permission checklist and rebuilds its rows on each resume. The rows come from the host
 * activity's storage and usage-stats checks, plus an autostart row while autostart is not allowed.
 * The adapter built in onViewCreated holds the same list, so notifyDataSetChanged carries each
 * rebuild to the view. The activity-scoped MainViewModel gets isEnabled set to whether any row is
 * still ungranted. Once every row is granted and autostart is allowed, the fragment moves to the
 * dashboard.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.b
import androidx.navigation.fragment.findNavController

import app.autostart.ProtectedAppsHelper
import app.databinding.IntroBinding2
import app.permissions.ui.PermissionItemAdapter
import app.permissions.ui.PermissionItemCallback
import app.util.AppUtils

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.MainViewModel

import app.model.PermissionType

class PermissionIntroAFragment : Fragment(), PermissionItemCallback {

    companion object {
        const val defaultIndex = 0
    }

    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: IntroBinding2

    private var adapter: PermissionItemAdapter? = null
    /**
     * Each pair is a permission type and whether it is granted. The adapter keeps this same list,
     * so it is cleared and refilled in place rather than replaced.
     */
    private val permissionItems = mutableListOf<Pair<PermissionType, Boolean>>()
    var autostartEnabled : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro_a, container, false)
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this@PermissionIntroAFragment
        AppUtils.clearLightStatusBar(requireActivity())
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        permissionItems.clear()
        permissionItems.add(Pair(PermissionType.STORAGE, (activity as MainActivity).hasStoragePermission()))
        permissionItems.add(Pair(PermissionType.USAGE, (activity as MainActivity).hasUsageStatsPermission()))

        // Autostart
        val autoStartEnabled = ProtectedAppsHelper(requireContext()).isAutostartAllowed()
        // The autostart row is added only while autostart is off. Once it is on, only the field is
        // set, and nothing in this class sets it back to false.
        if(!autoStartEnabled) permissionItems.add(Pair(PermissionType.AUTOSTART, autoStartEnabled)) else autostartEnabled = true

        // The ?. skips the refresh while no adapter has been created yet.
        adapter?.notifyDataSetChanged()

        val enabled = permissionItems.all { it.second }
        mainViewModel.isEnabled.value = !enabled

        // Example: storage and usage granted with autostart allowed gives rows [true, true], so
        // the screen moves on. With autostart off, the extra false row keeps enabled false.
        if(enabled && autostartEnabled) {
            findNavController().navigate(R.id.dashboardFragment)
            Toast.makeText(requireActivity(), "Full protection is enabled.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.skipButton.setOnClickListener(b(this@PermissionIntroAFragment, 23))
        binding.linksText.setMovementMethod(LinkMovementMethod.getInstance())
        adapter = PermissionItemAdapter(permissionItems, this@PermissionIntroAFragment)
        binding.permissionList.adapter = adapter
    }

}
