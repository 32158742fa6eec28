/*
 * Abstract binding for the sensor calibration screen that holds the back button, button row,
 * continue button, sensor list, skip text and toolbar frame. SensorCalibrationBinding supplies
 * these from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SensorCalibrationLayoutBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final LinearLayout buttonContainer;

  public final AppCompatButton continueButton;

  public final RecyclerView sensorRecycler;

  public final TextView skipButton;

  public final FrameLayout toolbarContainer;

  public SensorCalibrationLayoutBinding(Object _bindingComponent, View _root,
      ImageButton backButton, LinearLayout buttonContainer, AppCompatButton continueButton,
      RecyclerView sensorRecycler, TextView skipButton, FrameLayout toolbarContainer) {
    // With zero observed fields, nothing here reacts to data changes.
    super(_bindingComponent, _root, 0);
    this.backButton = backButton;
    this.buttonContainer = buttonContainer;
    this.continueButton = continueButton;
    this.sensorRecycler = sensorRecycler;
    this.skipButton = skipButton;
    this.toolbarContainer = toolbarContainer;
  }
}
