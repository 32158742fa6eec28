/*
 * Shows the permissions the app still needs as a list of rows, each pairing a permission type with
 * whether it is granted, and sends the user to grant the missing ones. onResume rebuilds the
 * shared permissionItems list from MainActivity's checks and ProtectedAppsHelper. It then updates
 * the title count and MainViewModel.isEnabled and refreshes the adapter that onViewCreated built
 * over that same list. Row taps come back through onPermissionClick, and returning from a settings
 * screen runs onResume again, which rebuilds the rows.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.b
import androidx.navigation.fragment.findNavController
import app.autostart.ProtectedAppsHelper
import com.explorestack.protobuf.adcom.a_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.MainViewModel
import app.databinding.HeaderListBindingBase
import model.BarEntry
import app.permissions.ui.PermissionActionListener
import app.permissions.ui.PermissionStateAdapter
import app.model.PermissionType
import app.util.AppUtils

class PermissionRequestFragment : Fragment(), PermissionActionListener {

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: HeaderListBindingBase
    /**
     * Handed to the adapter in onViewCreated, then cleared and refilled in place by onResume,
     * which notifies the adapter afterwards.
     */
    val permissionItems = ArrayList<Pair<PermissionType, Boolean>>()
    var adapter: PermissionStateAdapter? = null
    /**
     * Set to true once autostart is found allowed, and this fragment never sets it back to false;
     * onResume needs it, along with every row granted, before it leaves the screen.
     */
    var permissionsAlreadyGranted = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = a_2.e(
            inflater, "inflater", inflater, R.layout.fragment_permission_request, container, false, "inflate(...)"
        ) as HeaderListBindingBase
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this

        AppUtils.setLightStatusBar(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(b(this, 24))

        adapter = PermissionStateAdapter(permissionItems, this)
        binding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Rows are rebuilt on every resume, so a permission granted in a settings screen shows up
        // when the user returns.
        permissionItems.clear()

        val hasStorage = (activity as MainActivity).hasStoragePermission()
        permissionItems.add(Pair(PermissionType.STORAGE, hasStorage))

        val hasUsage = (activity as MainActivity).hasUsageStatsPermission()
        permissionItems.add(Pair(PermissionType.USAGE, hasUsage))

        val isAutostartGranted = ProtectedAppsHelper(requireContext()).isAutostartAllowed()
        // Autostart only gets a row while it is not allowed; once allowed it drops out of the list
        // instead of showing as granted.
        if (!isAutostartGranted) {
            permissionItems.add(Pair(PermissionType.AUTOSTART, isAutostartGranted))
        } else {
            permissionsAlreadyGranted = true
        }

        // With storage granted, usage missing and autostart not allowed, the list holds three rows
        // and the title gets "2".
        val missingCount = permissionItems.count { !it.second }
        binding.titleText.text = getString(R.string.permission_title, missingCount.toString())
        val allGranted = permissionItems.all { it.second }
        // True while anything is missing, false once every row is granted.
        mainViewModel.isEnabled.value = !allGranted

        // Storage and usage granted plus autostart allowed closes this screen by popping the back
        // stack.
        if (allGranted && permissionsAlreadyGranted) {
            findNavController().popBackStack()
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * A row's settings button. Storage asks for the policy agreement first (its OK then requests
     * the permission through CallbackLambda kind 15); usage access opens its settings list;
     * autostart the maker's protected-apps screens. Coming back resumes this screen, which
     * rebuilds the rows.
     */
    override fun onPermissionClick(type: PermissionType) {
        // Returns without acting when there is no host activity.
        val activity = activity as MainActivity? ?: return
        when (type) {
            PermissionType.STORAGE ->
                if (!app.prompt.isAlreadyAgreed(activity)) activity.showPolicyDialog(app.callbacks.CallbackLambda(this, 15) as Function1<Unit, Unit>)
                else activity.requestStoragePermission()
            PermissionType.USAGE -> activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS))
            PermissionType.AUTOSTART -> ProtectedAppsHelper(activity).showProtectedAppsDialog()
            // Location is not one of this list's rows (the Wi-Fi screen asks for it).
            PermissionType.LOCATION -> {}
        }
    }
}
