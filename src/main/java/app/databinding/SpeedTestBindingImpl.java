/*
 * Concrete binding for the speed test screen, mapping 22 view slots, one of them an included
 * toolbar layout whose binding becomes a child. It binds an AppSectionState, which is passed on to
 * the toolbar, and an InfoWifiViewModel, whose running LiveData sets the action button label and
 * the container's visibility. Setters and LiveData changes set bits in dirtyFlags, and
 * executeBindings masks them so only the affected views refresh before the toolbar's own bindings
 * run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.db.williamchart.view.LineChartView;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;
import com.utils.antivirustoolkit.ui.info_wifi.Speedometer;
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView;

import app.prompt.AppUtils;
import app.model.AppSectionState;

public final class SpeedTestBindingImpl extends InfoWifiBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Background frames from slots 3 and 4, held here rather than in the parent class.
     */
    public final FrameLayout mobileBackground;
    public final FrameLayout wifiBackground;
    /**
     * Bits: 1 for a toolbar change, 2 for a running change, 4 for a new memoryViewModel, 16 for a
     * new wifiViewModel and 32 for full invalidation; starting at -1 sets them all.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 7 receives the binding of the view_toolbar layout included in the root at slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(0, new String[]{"view_toolbar"}, new int[]{7}, new int[]{R.layout.view_toolbar});
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 have no entry here and are found through the layout's binding tags instead.
        viewsWithIds.put(R.id.wifiBg, 5);
        viewsWithIds.put(R.id.mobileBg, 6);
        viewsWithIds.put(R.id.shareBtn, 8);
        viewsWithIds.put(R.id.speedometer, 9);
        viewsWithIds.put(R.id.pingValue, 10);
        viewsWithIds.put(R.id.speedContainer, 11);
        viewsWithIds.put(R.id.downloadSpeed, 12);
        viewsWithIds.put(R.id.uploadSpeed, 13);
        viewsWithIds.put(R.id.barContainer, 14);
        viewsWithIds.put(R.id.barList, 15);
        viewsWithIds.put(R.id.chartContainer, 16);
        viewsWithIds.put(R.id.barChartWifi, 17);
        viewsWithIds.put(R.id.barChartMobile, 18);
        viewsWithIds.put(R.id.recommendationView, 19);
        viewsWithIds.put(R.id.dataContainer, 20);
        viewsWithIds.put(R.id.infoRecycler, 21);
    }

    public SpeedTestBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, mapBindings(bindingComponent, view,
                22,
                includedLayouts,
                viewsWithIds));
    }

    private SpeedTestBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // The parent receives the charts, lists, text views, buttons, speedometer, recommendation
        // view and toolbar binding in its own parameter order, which differs from slot order.
        super(bindingComponent, view, (LineChartView) objArr[18], (LineChartView) objArr[17],
                (RecyclerView) objArr[15], (TextView) objArr[12], (RecyclerView) objArr[21], (View) objArr[6],
                (TextView) objArr[10], (RecommendationView) objArr[19], (AppCompatImageButton) objArr[8],
                (ConstraintLayout) objArr[1], (AppCompatButton) objArr[2], (Speedometer) objArr[9],
                (ToolbarBinding) objArr[7], (TextView) objArr[13], (View) objArr[5]);
        LinearLayout linearLayout = (LinearLayout) objArr[14];
        LinearLayout linearLayout2 = (LinearLayout) objArr[16];
        LinearLayout linearLayout3 = (LinearLayout) objArr[20];
        LinearLayout linearLayout4 = (LinearLayout) objArr[11];

        ((ConstraintLayout) objArr[0]).setTag(null);

        this.wifiBackground = (FrameLayout) objArr[3];
        this.wifiBackground.setTag(null);

        this.mobileBackground = (FrameLayout) objArr[4];
        this.mobileBackground.setTag(null);

        // Views that take bound values have their binding tags cleared once mapped.
        this.container.setTag(null);
        this.actionButton.setTag(null);
        // The toolbar binding becomes a child, so its rebinds are run from this binding's
        // executeBindings.
        setContainedBinding(this.signalInfo);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setMemoryViewModel(AppSectionState appSectionState) {
        // Stores the state, marks bit 4, notifies property 7 and schedules a pass; only the
        // toolbar block reads this value.
        this.memoryViewModel = appSectionState;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setWifiViewModel(InfoWifiViewModel infoWifiViewModel) {
        // Marks bit 16, which lies inside mask 50, so the button and container refresh on the next
        // pass.
        this.wifiViewModel = infoWifiViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean safeUnbox;
        long j;
        String string;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSectionState appSectionState = this.memoryViewModel;
        InfoWifiViewModel infoWifiViewModel = this.wifiViewModel;
        // Mask 50 is 32 | 16 | 2: a full invalidation, a new wifi view model or a change in
        // running.
        long j3 = j2 & 50;
        if (j3 != 0) {
            LiveData<Boolean> liveData = infoWifiViewModel != null ? infoWifiViewModel.running : null;
            // Registers slot 1 to observe the current running LiveData, so its changes come back
            // through onFieldChange with field 1.
            updateLiveDataRegistration(1, liveData);
            // safeUnbox turns a null view model or a null value into false, giving a hidden
            // container and the start label.
            safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            if (j3 != 0) {
                if (safeUnbox) {
                    j = j2 | 128;
                    j2 = j;
                } else {
                    j = j2 | 64;
                    j2 = j;
                }
            }
            string = this.actionButton.getResources().getString(safeUnbox ? R.string.stop_speed_test : R.string.start_speed_test);
        } else {
            safeUnbox = false;
            string = null;
        }
        if ((j2 & 50) != 0) {
            AppUtils.setVisible(this.container, safeUnbox);
            TextViewBindingAdapter.setText(this.actionButton, string);
        }
        // Mask 36 is 32 | 4. After only setMemoryViewModel the flags are 4: 4 & 50 is 0, so the
        // button block is skipped, while 4 & 36 passes the state to the toolbar.
        if ((j2 & 36) != 0) {
            this.signalInfo.setToolbarViewModel(appSectionState);
        }
        // Runs the toolbar's pending bindings at the end of each pass.
        ViewDataBinding.executeBindingsOn(this.signalInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.signalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the one bit in both masks, so a full invalidation refreshes the button, the
            // container and the toolbar state; the toolbar is invalidated as well.
            this.dirtyFlags = 32;
        }
        this.signalInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is cast to a toolbar binding and field 1 to the running LiveData, and only
        // property id 0 counts. Bit 2 falls in mask 50, but bit 1 lies outside both masks, so a
        // toolbar change updates neither block here.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableLiveData<?> runningData = (MutableLiveData<?>) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
            return false;
        }
        AbstractToolbarBinding toolbarBinding = (AbstractToolbarBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner for its own LiveData bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.signalInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 7 and 11 go to the setters, 6 is accepted after a type cast, and any other id
        // returns false.
        if (7 == i) {
            setMemoryViewModel((AppSectionState) obj);
        } else if (6 == i) {
            MainViewModel mainViewModel = (MainViewModel) obj;
        } else if (11 != i) {
            return false;
        } else {
            setWifiViewModel((InfoWifiViewModel) obj);
        }
        return true;
    }
}
