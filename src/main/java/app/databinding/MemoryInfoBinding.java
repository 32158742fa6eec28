/*
 * Abstract binding for a memory screen that only stores the views and included bindings passed to
 * its constructor. A concrete class maps them from the layout and implements setUiState. Each
 * included TitleValueBinding and the toolbar are bindings in their own right, each with its own
 * pending state separate from this binding's. The plain views, meaning the layouts, texts, usage
 * bars and list, are held for direct access and are not observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSectionState;

import com.utils.antivirustoolkit.ui.info_memory.SegmentedProgressBar;

/**
 * Base binding for the memory screen: eight TitleValueBinding rows, two usage bars, a list and an
 * included toolbar.
 */
public abstract class MemoryInfoBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TitleValueBinding cpuItem;

  public final TitleValueBinding ramItem;

  public final TextView titleView;

  /**
   * usageBar and secondUsageBar are plain views, not observed fields, so changes to them never
   * reach onFieldChange.
   */
  public final SegmentedProgressBar usageBar;

  public final TitleValueBinding storageItem;

  public final TitleValueBinding batteryItem;

  public final TitleValueBinding networkItem;

  public final TitleValueBinding sensorItem;

  public final ConstraintLayout secondRootLayout;

  public final TitleValueBinding otherItem;

  public final TextView valueView;

  public final SegmentedProgressBar secondUsageBar;

  public final TitleValueBinding extraItem;

  public final RecyclerView listView;

  public final ToolbarBinding toolbar;

  /**
   * Starts null. setUiState, declared abstract below, is where a concrete class stores the screen
   * state.
   */
  public AppSectionState mUiState;

  public MemoryInfoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      TitleValueBinding cpuItem, TitleValueBinding ramItem, TextView titleView,
      SegmentedProgressBar usageBar, TitleValueBinding storageItem, TitleValueBinding batteryItem,
      TitleValueBinding networkItem, TitleValueBinding sensorItem,
      ConstraintLayout secondRootLayout, TitleValueBinding otherItem, TextView valueView,
      SegmentedProgressBar secondUsageBar, TitleValueBinding extraItem, RecyclerView listView,
      ToolbarBinding toolbar) {
    // Nine observed local fields, matching the count of included bindings held here: eight
    // TitleValueBinding fields plus toolbar.
    super(_bindingComponent, _root, 9);
    // These are assignments only: no tags are cleared and no rebind is requested here.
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

  public abstract void setUiState(AppSectionState uiState);
}
