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
            // File manager category row: the file list of that category.
            case 4:
                ((FileViewHolder) a).callback.openSection((FileSection) ((Pair) b).getFirst());
                return;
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
                // Kinds 8 and 11: their holders' callback interfaces declare no method yet, so
                // the click has no target to call.
        }
    }
}
