package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;

import app.dashboard.SectionViewHolder;
import app.filemanager.FileViewHolder;
import app.model.FileSection;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;
import kotlin.Pair;
import sensorcalibration.SensorViewHolder;

/**
 * Own click listener placed under a library package by the first commit: one class for the row and
 * dialog clicks of several adapters and screens; kind picks the action, a is the holder or screen,
 * b the row's item or the dialog.
 */
public final class a_2 implements View.OnClickListener {
    private final int kind;
    private final Object a;
    private final Object b;

    public a_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Dashboard dialog and switch-list dialog: the cancel and close buttons dismiss it.
            case 9:
            case 12:
                ((Dialog) b).dismiss();
                return;
            // Dashboard section row: the screen opens the section.
            case 10:
                ((SectionViewHolder) a).callback.onSectionClicked((AppSectionModel) b);
                return;
            // Permission row: the settings button opens the settings screen or request that
            // grants that row's permission.
            case 14:
                ((app.permissions.ui.PermissionStateViewHolder) a).callback.onPermissionClick((app.model.PermissionType) ((Pair) b).getFirst());
                return;
            // Antivirus result row: the screen opens the settings page of that row's app (a file
            // found in storage has no package, so no page).
            case 7: {
                String packageName = ((app.scan2.ScanItemWrapper) b).item.packageName;
                if (packageName != null && !packageName.isEmpty()) {
                    ((kotlin.jvm.functions.Function1) a).invoke(packageName);
                }
                return;
            }
            // File manager category row: the file list of that category.
            case 4:
                ((FileViewHolder) a).callback.openSection((FileSection) ((Pair) b).getFirst());
                return;
            // Installed-app row: that app's details screen, named by its "package" argument.
            case 8: {
                android.os.Bundle args = new android.os.Bundle();
                args.putString("package", ((app.usage.AppData) b).packageName);
                androidx.navigation.fragment.NavHostFragment.findNavController(((app.brarora.AppViewHolder) a).callback)
                        .navigate(com.utils.antivirustoolkit.R.id.braroRaDetailsFragment, args);
                return;
            }
            // Sensor row: the calibration screen of that sensor.
            case 19:
                ((SensorViewHolder) a).callback.navigateToCalibration((SensorModel) b);
                return;
            // Recommendation cards (variants A, B, base, C): the card is hidden for some days and
            // its section opens.
            case 15:
                ((app.recommendation.RecommendationAViewHolder) a).callback.onItemClick((app.model.AppSectionState) b);
                return;
            case 16:
                ((app.recommendation.RecommendationBViewHolder) a).callback.onItemClick((app.model.AppSectionState) b);
                return;
            case 17:
                ((app.recommendation.RecommendationBaseViewHolder) a).callback.onItemClick((app.model.AppSectionState) b);
                return;
            case 18:
                ((app.recommendation.RecommendationCViewHolder) a).callback.onItemClick((app.model.AppSectionState) b);
                return;
            default:
                // Kind 11: its holder's callback interface declares no method yet, so the click
                // has no target to call.
        }
    }
}
