/*
 * Handles switch toggles in two kinds of list rows, and type picks the kind. With type 0, the
 * holder is an InfoBatteryViewHolder and the pair holds a ConnectionType with its current Boolean
 * state. Bluetooth and Wi-Fi are set to the opposite of that state, and GPS, NFC and screen
 * timeout open their system settings pages. Any other type treats the holder as a
 * PermissionItemViewHolder and, only when the switch turns on, starts the step for the row's
 * PermissionType.
 */
package app.ui.listeners

import android.util.Log
import app.filebrowser.JunkActionClickListener
import app.autostart.ProtectedAppsHelper
import battery.BatteryMonitor
import app.callbacks.CallbackLambda
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import app.permissions.ui.PermissionItemViewHolder
import app.model.ConnectionType
import app.model.PermissionType
import app.prompt.isAlreadyAgreed
import app.activity.CheckedChangeListener

class SwitchCheckListener(
    private val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    private val item: Pair<*, *>,
    private val type: Int
) : android.widget.CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: android.widget.CompoundButton,
        isChecked: Boolean
    ) {
        when (type) {
            0 -> {
                (holder as InfoBatteryViewHolder).let { h ->
                    (h.fragment as InfoBatteryFragment).let { fragment ->
                        val item = item.first
                        Log.w("TAG", "onItemClick: $item")
                        // Inside this block the local item is the pair's first element and shadows
                        // the property, so this.item is needed to reach the second element, the
                        // row's state.
                        val data = this.item.second
                        try {
                            if (item == ConnectionType.BLUETOOTH) {
                                fragment.batteryManager
                                // The new state is the negation of the stored one, so a row
                                // recorded as true asks to turn Bluetooth off; isChecked from the
                                // switch is not consulted here.
                                BatteryMonitor.setBluetoothEnabled(fragment.requireActivity(), !(data as Boolean))
                            }
                            if (item == ConnectionType.WIFI) {
                                fragment.batteryManager.setWifiEnabled2(fragment.requireActivity(), !(data as Boolean))
                            }
                            if (item == ConnectionType.GPS) {
                                fragment.batteryManager
                                val activity = fragment.requireActivity()
                                // The cast only checks that the state is a Boolean. Any other
                                // value throws ClassCastException, which the catch below prints,
                                // and no settings page opens.
                                data as Boolean
                                activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                            if (item == ConnectionType.NFC) {
                                fragment.batteryManager
                                val activity = fragment.requireActivity()
                                data as Boolean
                                activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_NFC_SETTINGS))
                            }
                            if (item == ConnectionType.SCREEN_TIMEOUT) {
                                fragment.batteryManager
                                val activity = fragment.requireActivity()
                                data as Boolean
                                activity.startActivity(android.content.Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS))
                            }
                        } catch (e: java.lang.Exception) {
                            // Failures from the casts, from requireActivity on a detached
                            // fragment, or from starting a settings activity are printed and
                            // swallowed, so the toggle simply has no effect.
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                (holder as PermissionItemViewHolder).let { h ->
                    if (isChecked) {
                        // Unchecking does nothing. The pair's first element must be a
                        // PermissionType and the holder's callback a PermissionIntroAFragment, or
                        // the casts throw.
                        val permission = item.first as PermissionType
                        (h.callback as com.utils.antivirustoolkit.ui.permissions.PermissionIntroAFragment).let { f ->
                            if (permission == PermissionType.STORAGE) {
                                // context is null only while the fragment is detached; then the
                                // condition fails and the else branch asks MainActivity for
                                // storage permission directly.
                                val ctx = f.context
                                // Storage access is requested only after the policy has been agreed to
                                if (ctx != null && !isAlreadyAgreed(ctx)) {
                                    // The callback is built before the dialog and handed to the OK
                                    // button's listener together with the dialog.
                                    val callback = CallbackLambda(f, 14)
                                    // With no activity attached, no dialog is shown and nothing is
                                    // requested.
                                    f.activity?.let { activity ->
                                        val dialog = android.app.AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                                        val dialogView = f.layoutInflater.inflate(R.layout.dialog_policy, null)
                                        dialog.window?.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
                                        val okBtn = dialogView.findViewById<android.view.View>(R.id.okBtn)
                                        val closeBtn = dialogView.findViewById<android.view.View>(R.id.closeBtn)
                                        val cbAgree = dialogView.findViewById<android.widget.CheckBox>(R.id.policy_agreement)
                                        val tvPolicy = dialogView.findViewById<android.widget.TextView>(R.id.policy_text)
                                        // LinkMovementMethod makes links inside the policy text
                                        // respond to taps.
                                        tvPolicy.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                                        // OK starts disabled and at half opacity. The agreement
                                        // checkbox's CheckedChangeListener, in mode 2, is given
                                        // okBtn so that ticking the box can change that state.
                                        okBtn.isEnabled = false
                                        okBtn.alpha = 0.5f
                                        cbAgree.setOnCheckedChangeListener(CheckedChangeListener(okBtn, 2))
                                        okBtn.setOnClickListener(JunkActionClickListener(f, callback, 3, dialog))
                                        closeBtn.setOnClickListener(com.google.android.material.snackbar.a_2(12, f, dialog))
                                        dialog.window?.setGravity(android.view.Gravity.CENTER)
                                        dialog.setView(dialogView)
                                        dialog.setCanceledOnTouchOutside(false)
                                        dialog.show()
                                    }
                                } else {
                                    (f.activity as com.utils.antivirustoolkit.ui.MainActivity).requestStoragePermission()
                                }
                            }
                            // Usage access cannot be granted through a runtime permission prompt,
                            // so the system usage access settings screen is opened.
                            if (permission == PermissionType.USAGE) {
                                (f.activity as com.utils.antivirustoolkit.ui.MainActivity).startActivity(android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS))
                            }
                            if (permission == PermissionType.AUTOSTART) {
                                // autostartEnabled is set right after the dialog call returns,
                                // without checking what the user chose. onResume is then called
                                // directly so it runs with the flag already true.
                                ProtectedAppsHelper(f.requireContext()).showProtectedAppsDialog()
                                f.autostartEnabled = true
                                f.onResume()
                            }
                        }
                    }
                }
            }
        }
    }
}
