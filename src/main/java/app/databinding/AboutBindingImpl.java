/*
 * Binds the sheet's two info cards and its two buttons to a DashboardViewModel. The view is mapped
 * once into a 14-slot array. The model comes in through setViewModel or setVariable, and changes
 * to either card's LiveData arrive through onFieldChange. Each of these sets bits in pendingFlags
 * and requests a rebind. executeBindings then reads those bits and rewrites only the card whose
 * inputs changed. Button clicks come back through onClick, which posts the click's source id to
 * the model's navigationEvent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.dashboard.DashboardViewModel;
import o6.ClickHandler;
import o6.ClickListener;
import cards.CardInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AboutBindingImpl extends AboutBinding implements ClickHandler {

    /**
     * Places the layout ids listed here in slots 9 to 13; slots 1 to 8 are not listed, so
     * mapBindings finds them through the views' binding tags.
     */
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 0x1 is the antivirus card LiveData, 0x2 the device info card LiveData, 0x4 the
     * view model and 0x8 a full invalidation. The start value -1 marks every bit; the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    public long pendingFlags = -1L;

    // Appcompat imageview
    public final AppCompatImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public final AppCompatImageView secondIcon;
    public final TextView secondTitle;
    public final TextView secondSubtitle;

    /**
     * Each listener is given this binding as its handler and its own id, which onClick below
     * receives as sourceId.
     */
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.links_container, 9);
        viewIds.put(R.id.policy, 10);
        viewIds.put(R.id.terms, 11);
        viewIds.put(R.id.extraAction1, 12);
        viewIds.put(R.id.extraAction2, 13);
    }

    public AboutBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 14 is the slot count, one past the highest index (13) in viewIds; no included layouts
        // are passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, AboutBindingImpl.viewIds));
    }

    // Views are mapped once and then handed to the base binding.
    private AboutBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The base takes slot 0 as the root, slots 4 and 8 as the positive and negative buttons,
        // and slots 10 and 11 as its two text fields, in the order of its parameters.
        super(bindingComponent, view, ((ConstraintLayout) bindings[0]), ((AppCompatButton) bindings[4]), ((AppCompatButton) bindings[8]), ((TextView) bindings[10]), ((TextView) bindings[11]));

        final LinearLayout extraAction1 = ((LinearLayout) bindings[12]);
        final LinearLayout extraAction2 = ((LinearLayout) bindings[13]);

        final LinearLayout linksContainer = ((LinearLayout) bindings[9]);

        // The binding tags are needed only while mapBindings fills the array, so they are cleared
        // once each view is in its slot; setRootTag then marks the root with this binding.
        container.setTag(null);
        positiveButton.setTag(null);
        negativeButton.setTag(null);

        this.icon = ((AppCompatImageView) bindings[1]);
        icon.setTag(null);
        this.title = ((TextView) bindings[2]);
        title.setTag(null);
        this.subtitle = ((TextView) bindings[3]);
        subtitle.setTag(null);

        // Second card
        this.secondIcon = ((AppCompatImageView) bindings[5]);
        secondIcon.setTag(null);
        this.secondTitle = ((TextView) bindings[6]);
        secondTitle.setTag(null);
        this.secondSubtitle = ((TextView) bindings[7]);
        secondSubtitle.setTag(null);

        setRootTag(view);

        // Ids 2 and 1 are what onClick sees as sourceId; the buttons get these listeners in
        // executeBindings only on a full invalidation.
        firstClickListener = new ClickListener(this, 2);
        secondClickListener = new ClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings wires the buttons and fills both cards.
        invalidateAll();
    }

    @Override
    public final void setViewModel(final DashboardViewModel viewModel) {
        // The field is written before the flag so the scheduled pass reads the new model. Bit 0x4
        // lies in both card masks (0xD and 0xE), so both cards are refilled and their LiveData
        // registrations move to the new model's sources.
        this.viewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 0x4L;
        }
        // 11 is the variable id that setVariable routes to this method.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            // The bits are read and cleared under one lock, so a change that lands during this
            // pass sets fresh bits for the next pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        final DashboardViewModel viewModel = this.viewModel;

        int deviceIcon = 0;
        Integer deviceIconValue = null;

        // Antivirus card
        int antivirusIcon;
        String antivirusTitle;
        String antivirusInfo;

        // Device info card
        String deviceInfo;
        String deviceTitle = null;

        // 0xF covers all four bits; if none is set, nothing is recomputed and the default values
        // below stand.
        if ((pendingFlags & 0xFL) != 0L) {

            // 0xD = 0x1 | 0x4 | 0x8, so the antivirus card is recomputed when its LiveData, the
            // model or everything changed. For example, a change on that LiveData alone sets 0x1:
            // 0x1 & 0xD is nonzero but 0x1 & 0xE is zero, so only the second card's views are
            // touched.
            if ((pendingFlags & 0xDL) != 0L) {
                LiveData antivirusCardInfo;
                if (viewModel != null) {
                    antivirusCardInfo = viewModel.antivirusCard;
                } else {
                    antivirusCardInfo = null;
                }
                // Points observer slot 0 at this LiveData and replaces any earlier source; with no
                // model, null is registered, so the old source no longer triggers rebinds.
                updateLiveDataRegistration(0, antivirusCardInfo);

                CardInfo antivirusCard;
                if (antivirusCardInfo != null) {
                    antivirusCard = (CardInfo) antivirusCardInfo.getValue();
                } else {
                    antivirusCard = null;
                }

                Integer antivirusIconValue;
                if (antivirusCard != null) {
                    antivirusInfo = (String) antivirusCard.info;
                    antivirusIconValue = (Integer) antivirusCard.icon;
                    antivirusTitle = (String) antivirusCard.title;
                } else {
                    antivirusTitle = null;
                    antivirusInfo = null;
                    antivirusIconValue = null;
                }

                // A missing card or a null icon unboxes to resource id 0.
                antivirusIcon = ViewDataBinding.safeUnbox(antivirusIconValue);
            } else {
                antivirusIcon = 0;
                antivirusTitle = null;
                antivirusInfo = null;
            }

            // 0xE = 0x2 | 0x4 | 0x8, so the device info card follows its own LiveData, the model
            // and full invalidation.
            if ((pendingFlags & 0xEL) != 0L) {
                LiveData deviceCardInfo;
                if (viewModel != null) {
                    deviceCardInfo = viewModel.deviceInfoCard;
                } else {
                    deviceCardInfo = null;
                }

                // Slot 1 is the device card's observer slot, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, deviceCardInfo);

                CardInfo deviceCard;
                if (deviceCardInfo != null) {
                    deviceCard = (CardInfo) deviceCardInfo.getValue();
                } else {
                    deviceCard = null;
                }

                if (deviceCard != null) {
                    deviceInfo = (String) deviceCard.info;
                    deviceIconValue = (Integer) deviceCard.icon;
                    deviceTitle = (String) deviceCard.title;
                } else {
                    deviceTitle = null;
                    deviceInfo = null;
                }
                // deviceIconValue keeps its null start value when the card is missing, so this
                // also gives 0.
                deviceIcon = ViewDataBinding.safeUnbox(deviceIconValue);
            } else {
                deviceInfo = null;
            }

        } else {
            antivirusIcon = 0;
            deviceInfo = null;
            antivirusTitle = null;
            antivirusInfo = null;
        }
        // The listeners are attached only on a full invalidation, since they never change once
        // built.
        if ((pendingFlags & 0x8L) != 0L) {
            this.positiveButton.setOnClickListener(secondClickListener);
            this.negativeButton.setOnClickListener(firstClickListener);
        }

        // The first set of views (icon, title, subtitle) shows the device info card; the second
        // set shows the antivirus card.
        if ((pendingFlags & 0xEL) != 0L) {
            AppCompatImageView imageView = this.icon;
            Intrinsics.checkNotNull(imageView, "imageView");
            imageView.setImageResource(deviceIcon);
            TextViewBindingAdapter.setText(title, deviceTitle);

            TextViewBindingAdapter.setText(subtitle, deviceInfo);
        }

        if ((pendingFlags & 0xDL) != 0L) {
            AppCompatImageView imageView = this.secondIcon;
            Intrinsics.checkNotNull(imageView, "imageView");
            imageView.setImageResource(antivirusIcon);

            TextViewBindingAdapter.setText(secondTitle, antivirusTitle);
            TextViewBindingAdapter.setText(secondSubtitle, antivirusInfo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 falls in both card masks and in the listener check, so
            // the next pass redoes every binding.
            pendingFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observer slot set in executeBindings: 0 for the antivirus card and 1 for the
        // device info card; any other slot returns false.
        switch (n) {
            default: {
                return false;
            }

            case 0: {
                final MutableLiveData data = ((MutableLiveData) o);
                boolean changed = false;
                // A LiveData change reports field id 0 for the whole object. Only that id sets the
                // card's bit, and returning true makes the base schedule a rebind.
                if (n2 == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }

            case 1: {
                final MutableLiveData data = ((MutableLiveData) o);
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        pendingFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    /**
     * The card buttons' clicks: source 1 (the device info card's button) and 2 (the antivirus
     * card's) go to the dashboard as a one-shot navigationEvent, which opens that section.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        final DashboardViewModel viewModel = this.viewModel;
        // If no model is set, the click is dropped.
        if (viewModel != null) {
            // LiveData.setValue has to run on the main thread, which is where view click callbacks
            // arrive.
            viewModel.navigationEvent.setValue(new app.util2.OnceHolder<>(sourceId));
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only id 11, the model, is accepted; a value of another type fails the cast with a
        // ClassCastException.
        if (11 == n) {
            setViewModel(((DashboardViewModel) o));
        } else {
            return false;
        }
        return true;
    }
}
