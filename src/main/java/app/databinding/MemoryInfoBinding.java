package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;

import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;

/**
 * Base binding for the memory screen: eight MemoryItemBinding rows, two usage bars, a list and an
 * included toolbar.
 */
public abstract class MemoryInfoBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final MemoryItemBinding cpuItem;

  public final MemoryItemBinding ramItem;

  public final TextView titleView;

  public final SegmentedProgressBar usageBar;

  public final MemoryItemBinding storageItem;

  public final MemoryItemBinding batteryItem;

  public final MemoryItemBinding networkItem;

  public final MemoryItemBinding sensorItem;

  public final ConstraintLayout secondRootLayout;

  public final MemoryItemBinding otherItem;

  public final TextView valueView;

  public final SegmentedProgressBar secondUsageBar;

  public final MemoryItemBinding extraItem;

  public final RecyclerView listView;

  public final ToolbarBinding toolbar;

  public AppSectionState mUiState;

  public MemoryInfoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      MemoryItemBinding cpuItem, MemoryItemBinding ramItem, TextView titleView,
      SegmentedProgressBar usageBar, MemoryItemBinding storageItem, MemoryItemBinding batteryItem,
      MemoryItemBinding networkItem, MemoryItemBinding sensorItem,
      ConstraintLayout secondRootLayout, MemoryItemBinding otherItem, TextView valueView,
      SegmentedProgressBar secondUsageBar, MemoryItemBinding extraItem, RecyclerView listView,
      ToolbarBinding toolbar) {
    // Nine observed local fields, matching the count of included bindings held here: eight
    // MemoryItemBinding fields plus toolbar.
    super(_bindingComponent, _root, 9);
    this.rootLayout = rootLayout;
    this.cpuItem = cpuItem;
    this.ramItem = ramItem;
    this.titleView = titleView;
    this.usageBar = usageBar;
    this.storageItem = storageItem;
    this.batteryItem = batteryItem;
    this.networkItem = networkItem;
    this.sensorItem = sensorItem;
    this.secondRootLayout = secondRootLayout;
    this.otherItem = otherItem;
    this.valueView = valueView;
    this.secondUsageBar = secondUsageBar;
    this.extraItem = extraItem;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store mUiState and decide which views it drives.
   */
  public abstract void setUiState(AppSectionState uiState);
}
