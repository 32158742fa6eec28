/*
 * Holds the views of the app details screen for data binding. A subclass passes each view to the
 * protected constructor, which stores it once in a final field. The three usage cards (network,
 * storage, time) are nested bindings of one UsageSummaryBaseBinding type, so each card's own views
 * are reached through its binding. The screen registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * App details screen: the header, the three usage cards, the permission chips and the four action buttons.
 */
public abstract class AppDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView appIcon;
    @NonNull
    public final android.widget.ImageView headerIcon;
    @NonNull
    public final android.widget.FrameLayout appIconContainer;
    @NonNull
    public final android.widget.TextView appName;
    /**
     * Three action buttons are FrameLayouts and the fourth is an ImageButton, so code that treats
     * all four alike can rely only on View.
     */
    @NonNull
    public final android.widget.FrameLayout firstActionButton;
    @NonNull
    public final android.widget.ImageButton fourthActionButton;
    @NonNull
    public final android.widget.FrameLayout secondActionButton;
    @NonNull
    public final android.widget.FrameLayout thirdActionButton;
    /**
     * networkUsageCard, storageUsageCard and timeUsageCard share one type. The constructor takes
     * them in network, storage, time order, with other arguments between, and a mix-up would still
     * compile.
     */
    @NonNull
    public final UsageSummaryBaseBinding networkUsageCard;
    @NonNull
    public final com.google.android.material.chip.ChipGroup permissionChips;
    @NonNull
    public final android.widget.TextView permissionsCount;
    @NonNull
    public final UsageSummaryBaseBinding storageUsageCard;
    @NonNull
    public final UsageSummaryBaseBinding timeUsageCard;

    protected AppDetailsBindingBase(Object _bindingComponent, View _root, android.widget.ImageView appIcon, android.widget.ImageView headerIcon, android.widget.FrameLayout appIconContainer, android.widget.TextView appName, android.widget.FrameLayout firstActionButton, android.widget.ImageButton fourthActionButton, android.widget.FrameLayout secondActionButton, android.widget.FrameLayout thirdActionButton, UsageSummaryBaseBinding networkUsageCard, com.google.android.material.chip.ChipGroup permissionChips, android.widget.TextView permissionsCount, UsageSummaryBaseBinding storageUsageCard, UsageSummaryBaseBinding timeUsageCard) {
        // Zero observable fields for the base class to track.
        super(_bindingComponent, _root, 0);
        this.appIcon = appIcon;
        this.headerIcon = headerIcon;
        this.appIconContainer = appIconContainer;
        this.appName = appName;
        this.firstActionButton = firstActionButton;
        this.fourthActionButton = fourthActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.networkUsageCard = networkUsageCard;
        this.permissionChips = permissionChips;
        this.permissionsCount = permissionsCount;
        this.storageUsageCard = storageUsageCard;
        this.timeUsageCard = timeUsageCard;
    }
}
