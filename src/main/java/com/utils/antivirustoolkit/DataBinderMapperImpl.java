/*
 * Turns an inflated view and an int layout key from R.layout into a concrete ViewDataBinding
 * object for the Android data binding library, and answers that library's other lookups. A static
 * SparseIntArray first maps each layout key to a dense code from 1 to 74. The single-view
 * getDataBinder then switches on that code, checks the view's tag against the one string expected
 * for that layout, and builds the matching binding class. getLayoutId and convertBrIdToString hand
 * their lookups to the LayoutIdMapper and BindingNameMapper tables. collectDependencies points the
 * library at one further mapper from androidx base adapters.
 */
package com.utils.antivirustoolkit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.injection.BindingNameMapper;
import app.injection.LayoutIdMapper;

import java.util.ArrayList;
import java.util.List;

import app.databinding.HostContainerFragmentBinding;
import app.databinding.CompassCalibrationBinding;
import app.databinding.InfoDeviceBinding;
import app.databinding.SensorCalibrationBinding;
import app.databinding.ActionButtonCardBinding;
import app.databinding.SensorItemViewBinding;
import app.databinding.CalibrationGyroscopeBindingImpl;
import app.databinding.InfoMemoryBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.LoadingResultBindingImpl;
import app.databinding.MemoryItemBindingImpl;
import app.databinding.FilterDialogBindingImpl;
import app.databinding.CalibrationLightBindingImpl;
import app.databinding.SpeedTestBindingImpl;
import app.databinding.AppInfoItemBindingImpl;
import app.databinding.ListItemWithIconBindingImpl;
import app.databinding.VideoProgressBindingImpl;
import app.databinding.FilterDialogBindingImpl2;
import app.databinding.ListItemSummaryBindingImpl;
import app.databinding.PixelCalibrationBinding;
import app.databinding.IntroBinding;
import app.databinding.NativeAdsSmallBinding;
import app.databinding.CheckableItemBinding;
import app.databinding.UsageSummaryBinding;
import app.databinding.DialogBinding;
import app.databinding.CalibrationProximityBinding;
import app.databinding.SplashBinding;
import app.databinding.StorageItemBinding;
import app.databinding.ItemNameBinding;
import app.databinding.DashboardBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.CalibrationStepBindingImpl;
import app.databinding.JunkBindingImpl;
import app.databinding.ItemAppsFilterBindingImpl;
import app.databinding.ItemInfoBindingImpl;
import app.databinding.AboutBindingImpl;
import app.databinding.DialogPreviewBindingImpl;
import app.databinding.CalibrationSuccessBindingImpl;
import app.databinding.JunkDetailsBindingImpl;
import app.databinding.SimpleTitleBindingImpl;
import app.databinding.SwitchItemBindingImpl;
import app.databinding.TitleValueBindingImpl;
import app.databinding.ItemLinksBinding;
import app.databinding.SensorSuccessBinding;
import app.databinding.JunkSuccessBinding;
import app.databinding.DateBarBinding;
import app.databinding.PermissionBinding;
import app.databinding.ToolbarBinding;
import app.databinding.AntivirusLevelBinding;
import app.databinding.CalibrationTouchScreenBindingImpl;
import app.databinding.IntroBindingImpl;
import app.databinding.AppSectionBindingImpl;
import app.databinding.IssueCardBindingImpl;
import app.databinding.AntivirusProgressBinding;
import app.databinding.FragmentDashboardBinding;
import app.databinding.PermissionIntroBinding;
import app.databinding.ItemToggleBinding;
import app.databinding.ItemIssueBinding;
import app.databinding.AntivirusResultBinding;
import app.databinding.FragmentFileManagerBinding;
import app.databinding.FragmentPermissionRequestBinding;
import app.databinding.ItemFileManagerFileBinding;
import app.databinding.ItemRecommendationBaseBinding;
import app.databinding.FragmentBraroRaBinding;
import app.databinding.FileManagerFragmentBinding;
import app.databinding.PolicyBinding;
import app.databinding.CountBinding;
import app.databinding.AppSectionItemBinding;
import app.databinding.AppDetailsBinding;
import app.databinding.BatteryInfoBinding;
import app.databinding.ScanProgressBindingImpl;
import app.databinding.SensorItemBindingImpl;
import app.databinding.SensorStatusBindingImpl;
import app.databinding.AccelerometerCalibrationBinding;

/**
 * Binder mapper handed to the data binding library; it keeps no per-instance state, so every
 * lookup reads only the static table below or the two mapper tables it delegates to.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout key to a code from 1 to 74 that the switches in getDataBinder use; the
   * initial capacity of 74 equals the number of put calls below, so filling the table never grows
   * the array.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(74);

  static {
    // Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // reads 0 as "layout not handled here".
    layoutCodes.put(R.layout.activity_main, 1);

    // Codes run in alphabetical order of the layout names, so slotting a new name into the middle
    // would shift every later code and every case label that uses it.
    layoutCodes.put(R.layout.dialog_apps_filter, 2);

    layoutCodes.put(R.layout.dialog_apps_sort, 3);

    layoutCodes.put(R.layout.dialog_delete_approving, 4);

    layoutCodes.put(R.layout.dialog_permission, 5);

    layoutCodes.put(R.layout.dialog_widget, 6);

    layoutCodes.put(R.layout.fragment_about, 7);

    layoutCodes.put(R.layout.fragment_antivirus, 8);

    layoutCodes.put(R.layout.fragment_antivirus_progress, 9);

    layoutCodes.put(R.layout.fragment_antivirus_result, 10);

    layoutCodes.put(R.layout.fragment_apps_monitoring, 11);

    layoutCodes.put(R.layout.fragment_apps_monitoring_details, 12);

    // Codes 13 to 22 cover the calibration screens; each one has its own case and binding class in
    // the first switch.
    layoutCodes.put(R.layout.fragment_calibration_accelerometer, 13);

    layoutCodes.put(R.layout.fragment_calibration_compass, 14);

    layoutCodes.put(R.layout.fragment_calibration_gyroscope, 15);

    layoutCodes.put(R.layout.fragment_calibration_light, 16);

    layoutCodes.put(R.layout.fragment_calibration_pixel_screen, 17);

    layoutCodes.put(R.layout.fragment_calibration_proxomity, 18);

    layoutCodes.put(R.layout.fragment_calibration_step, 19);

    layoutCodes.put(R.layout.fragment_calibration_success, 20);

    layoutCodes.put(R.layout.fragment_calibration_success_last, 21);

    layoutCodes.put(R.layout.fragment_calibration_touch_screen, 22);

    layoutCodes.put(R.layout.fragment_dashboard, 23);

    layoutCodes.put(R.layout.fragment_file_manager, 24);

    layoutCodes.put(R.layout.fragment_file_manager_details, 25);

    layoutCodes.put(R.layout.fragment_info_battery, 26);

    layoutCodes.put(R.layout.fragment_info_device, 27);

    layoutCodes.put(R.layout.fragment_info_memory, 28);

    layoutCodes.put(R.layout.fragment_info_wifi, 29);

    // fragment_intro gets 30 and fragment_intro_progress gets 31; they are separate entries with
    // separate binding classes despite the shared prefix.
    layoutCodes.put(R.layout.fragment_intro, 30);

    layoutCodes.put(R.layout.fragment_intro_progress, 31);

    layoutCodes.put(R.layout.fragment_junk, 32);

    layoutCodes.put(R.layout.fragment_junk_details, 33);

    layoutCodes.put(R.layout.fragment_junk_success, 34);

    layoutCodes.put(R.layout.fragment_permission_intro, 35);

    layoutCodes.put(R.layout.fragment_permission_intro_a, 36);

    layoutCodes.put(R.layout.fragment_permission_request, 37);

    layoutCodes.put(R.layout.fragment_policy, 38);

    layoutCodes.put(R.layout.fragment_progress, 39);

    layoutCodes.put(R.layout.fragment_sensor_calibration, 40);

    // Code 41 is the last fragment layout; codes from 42 on belong to item_ and view_ layouts.
    layoutCodes.put(R.layout.fragment_splash, 41);

    layoutCodes.put(R.layout.item_antivirus_result, 42);

    layoutCodes.put(R.layout.item_app, 43);

    layoutCodes.put(R.layout.item_app_ads, 44);

    layoutCodes.put(R.layout.item_apps_filter, 45);

    layoutCodes.put(R.layout.item_apps_filter_header, 46);

    layoutCodes.put(R.layout.item_bar, 47);

    layoutCodes.put(R.layout.item_dashboard, 48);

    layoutCodes.put(R.layout.item_energy_switch, 49);

    // Code 50 is the highest value the first switch in getDataBinder handles; any higher code
    // falls through it to the second switch.
    layoutCodes.put(R.layout.item_file_manager_file, 50);

    // 51 is the first code served by the second switch, which only runs when the code is above 50.
    layoutCodes.put(R.layout.item_file_manager_section, 51);

    layoutCodes.put(R.layout.item_info, 52);

    layoutCodes.put(R.layout.item_intro, 53);

    layoutCodes.put(R.layout.item_intro_progress, 54);

    layoutCodes.put(R.layout.item_intro_small, 55);

    layoutCodes.put(R.layout.item_junk_dir, 56);

    layoutCodes.put(R.layout.item_junk_file, 57);

    layoutCodes.put(R.layout.item_junk_result, 58);

    layoutCodes.put(R.layout.item_link, 59);

    layoutCodes.put(R.layout.item_permission, 60);

    layoutCodes.put(R.layout.item_permission_a, 61);

    // The four recommendation layouts keep alphabetical order: a, b, base, then c, so
    // item_recommendation_base sits at 64 between b and c.
    layoutCodes.put(R.layout.item_recommendation_a, 62);

    layoutCodes.put(R.layout.item_recommendation_b, 63);

    layoutCodes.put(R.layout.item_recommendation_base, 64);

    layoutCodes.put(R.layout.item_recommendation_c, 65);

    layoutCodes.put(R.layout.item_sensor, 66);

    layoutCodes.put(R.layout.item_sensor_result, 67);

    layoutCodes.put(R.layout.item_storage_usage, 68);

    layoutCodes.put(R.layout.view_animation_container, 69);

    layoutCodes.put(R.layout.view_app_details, 70);

    layoutCodes.put(R.layout.view_dashboard_bottomsheet, 71);

    layoutCodes.put(R.layout.view_dashboard_extra_action, 72);

    layoutCodes.put(R.layout.view_memory_item, 73);

    // 74 is the top code and matches the initial capacity; a new layout needs a put here, a case
    // in the second switch, and a tag string in the form the cases use.
    layoutCodes.put(R.layout.view_toolbar, 74);
  }

  /**
   * Builds the binding for one root view. The layout key is first turned into its code through
   * layoutCodes. A code of 0 means the key is not in the table, and the method returns null. A
   * known code requires a non-null view tag. Each case then either returns its binding class, when
   * the tag equals "layout/<name>_0" for that layout, or throws IllegalArgumentException. For
   * example, the key for item_info gives code 52. That skips the first switch, passes the
   * greater-than-50 guard, and returns SensorItemBindingImpl when the tag is "layout/item_info_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any key not put in the static block, so an unknown layout
    // never reaches the switches.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case; it is the only check that the view really
      // came from the layout named by layoutId.
      final Object tag = view.getTag();
      // A known layout with an untagged view is treated as a hard error rather than a null result,
      // so callers cannot confuse it with "layout not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The first switch holds codes 1 to 50 and has no default, so codes 51 to 74 drop out of it
      // without a match and carry on to the second switch.
      switch(localizedLayoutId) {
        // The binding class chosen for each layout is fixed by its case and does not follow the
        // layout's name, so trace this switch, not the class names, to find which class binds a
        // layout.
        case  1: {
          // The string literal is the receiver of equals, so a tag that is not a String, or has
          // another spelling, simply fails the match and goes to the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new HostContainerFragmentBinding(view, component);
          }
          // Reached when the view carries a tag but not the one for activity_main; the message
          // includes the received tag's string form to show which layout the view actually came
          // from.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/dialog_apps_filter_0".equals(tag)) {
            // dialog_apps_filter and dialog_apps_sort (case 3) use two different classes,
            // FilterDialogBindingImpl and FilterDialogBindingImpl2, so the cases must not be
            // merged.
            return new FilterDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_apps_filter is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_apps_sort_0".equals(tag)) {
            return new FilterDialogBindingImpl2(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_apps_sort is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_delete_approving_0".equals(tag)) {
            return new DialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_approving is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new ConfirmDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_widget_0".equals(tag)) {
            return new DialogPreviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_widget is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_about_0".equals(tag)) {
            // fragment_about is bound by ItemLinksBinding, while view_dashboard_extra_action at
            // code 72 gets AboutBindingImpl; the pairing here is what counts.
            return new ItemLinksBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_antivirus_0".equals(tag)) {
            return new AntivirusLevelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_antivirus is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_antivirus_progress_0".equals(tag)) {
            return new AntivirusProgressBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_antivirus_progress is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_antivirus_result_0".equals(tag)) {
            return new AntivirusResultBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_antivirus_result is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_apps_monitoring_0".equals(tag)) {
            return new FragmentBraroRaBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_apps_monitoring is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_apps_monitoring_details_0".equals(tag)) {
            return new AppDetailsBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_apps_monitoring_details is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_calibration_accelerometer_0".equals(tag)) {
            // The accelerometer layout at code 13 is the first of ten calibration cases, each
            // returning a separate class.
            return new AccelerometerCalibrationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_accelerometer is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_calibration_compass_0".equals(tag)) {
            return new CompassCalibrationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_compass is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_calibration_gyroscope_0".equals(tag)) {
            return new CalibrationGyroscopeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_gyroscope is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_calibration_light_0".equals(tag)) {
            return new CalibrationLightBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_light is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_calibration_pixel_screen_0".equals(tag)) {
            return new PixelCalibrationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_pixel_screen is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_calibration_proxomity_0".equals(tag)) {
            return new CalibrationProximityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_proxomity is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_calibration_step_0".equals(tag)) {
            return new CalibrationStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_step is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_calibration_success_0".equals(tag)) {
            return new CalibrationSuccessBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_success is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_calibration_success_last_0".equals(tag)) {
            // fragment_calibration_success_last gets SensorSuccessBinding, not the
            // CalibrationSuccessBindingImpl used by fragment_calibration_success at code 20.
            return new SensorSuccessBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_success_last is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_calibration_touch_screen_0".equals(tag)) {
            return new CalibrationTouchScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calibration_touch_screen is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_file_manager_0".equals(tag)) {
            return new FragmentFileManagerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_file_manager is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_file_manager_details_0".equals(tag)) {
            return new FileManagerFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_file_manager_details is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_info_battery_0".equals(tag)) {
            return new BatteryInfoBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_info_battery is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_info_device_0".equals(tag)) {
            return new InfoDeviceBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_info_device is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_info_memory_0".equals(tag)) {
            return new InfoMemoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_info_memory is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_info_wifi_0".equals(tag)) {
            return new SpeedTestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_info_wifi is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new IntroBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_intro_progress_0".equals(tag)) {
            // fragment_intro_progress returns SplashBinding, while fragment_splash at code 41
            // returns the separate SplashBindingImpl.
            return new SplashBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_progress is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_junk_0".equals(tag)) {
            return new JunkBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_junk is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_junk_details_0".equals(tag)) {
            return new JunkDetailsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_junk_details is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_junk_success_0".equals(tag)) {
            return new JunkSuccessBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_junk_success is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_permission_intro_0".equals(tag)) {
            return new PermissionIntroBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_intro is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_permission_intro_a_0".equals(tag)) {
            // fragment_permission_intro_a returns IntroBindingImpl, distinct from the IntroBinding
            // built for fragment_intro at code 30.
            return new IntroBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_intro_a is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_permission_request_0".equals(tag)) {
            return new FragmentPermissionRequestBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_request is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new PolicyBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_progress_0".equals(tag)) {
            // fragment_progress at code 39 returns ScanProgressBindingImpl; antivirus progress at
            // code 9 has its own AntivirusProgressBinding.
            return new ScanProgressBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_progress is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_sensor_calibration_0".equals(tag)) {
            return new SensorCalibrationBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sensor_calibration is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_antivirus_result_0".equals(tag)) {
            return new AppInfoItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_antivirus_result is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_app_0".equals(tag)) {
            return new StorageItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_app_ads_0".equals(tag)) {
            return new NativeAdsSmallBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_app_ads is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_apps_filter_0".equals(tag)) {
            return new ItemAppsFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_apps_filter is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_apps_filter_header_0".equals(tag)) {
            return new SimpleTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_apps_filter_header is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_bar_0".equals(tag)) {
            return new DateBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_bar is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_dashboard_0".equals(tag)) {
            return new AppSectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_dashboard is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_energy_switch_0".equals(tag)) {
            return new ItemToggleBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_energy_switch is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_file_manager_file_0".equals(tag)) {
            // Last case of the first switch; after it, control only continues when the code had no
            // case above.
            return new ItemFileManagerFileBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_file_manager_file is invalid. Received: " + tag);
        }
      }
      // Guards the second switch so codes 1 to 50 never reach it; with the table as filled, only
      // codes 51 to 74 get here.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          case  51: {
            if ("layout/item_file_manager_section_0".equals(tag)) {
              // item_file_manager_section returns CountBinding, while the file row at code 50 gets
              // ItemFileManagerFileBinding.
              return new CountBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_file_manager_section is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/item_info_0".equals(tag)) {
              // item_info returns SensorItemBindingImpl, while item_sensor (66) and
              // item_sensor_result (67) use SensorStatusBindingImpl and SensorItemViewBinding;
              // three sensor-named classes, three layouts.
              return new SensorItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/item_intro_0".equals(tag)) {
              return new ActionButtonCardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_intro is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/item_intro_progress_0".equals(tag)) {
              return new LoadingResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_intro_progress is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/item_intro_small_0".equals(tag)) {
              return new ListItemWithIconBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_intro_small is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/item_junk_dir_0".equals(tag)) {
              return new ListItemSummaryBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_junk_dir is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/item_junk_file_0".equals(tag)) {
              return new CheckableItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_junk_file is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/item_junk_result_0".equals(tag)) {
              return new ItemNameBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_junk_result is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/item_link_0".equals(tag)) {
              return new ItemInfoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_link is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/item_permission_0".equals(tag)) {
              return new PermissionBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/item_permission_a_0".equals(tag)) {
              return new SwitchItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_permission_a is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/item_recommendation_a_0".equals(tag)) {
              // Codes 62 to 65 each return a different class for the four recommendation layouts,
              // including ItemRecommendationBaseBinding for the base layout at 64.
              return new IssueCardBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_recommendation_a is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/item_recommendation_b_0".equals(tag)) {
              return new ItemIssueBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_recommendation_b is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/item_recommendation_base_0".equals(tag)) {
              return new ItemRecommendationBaseBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_recommendation_base is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/item_recommendation_c_0".equals(tag)) {
              return new AppSectionItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_recommendation_c is invalid. Received: " + tag);
          }
          case  66: {
            if ("layout/item_sensor_0".equals(tag)) {
              return new SensorStatusBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_sensor is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/item_sensor_result_0".equals(tag)) {
              return new SensorItemViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_sensor_result is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/item_storage_usage_0".equals(tag)) {
              return new MemoryItemBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_storage_usage is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/view_animation_container_0".equals(tag)) {
              // view_animation_container returns VideoProgressBindingImpl; like every other case,
              // it accepts only its own "_0" tag.
              return new VideoProgressBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_animation_container is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/view_app_details_0".equals(tag)) {
              return new UsageSummaryBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for view_app_details is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/view_dashboard_bottomsheet_0".equals(tag)) {
              return new DashboardBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for view_dashboard_bottomsheet is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/view_dashboard_extra_action_0".equals(tag)) {
              return new AboutBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_dashboard_extra_action is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/view_memory_item_0".equals(tag)) {
              return new TitleValueBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for view_memory_item is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/view_toolbar_0".equals(tag)) {
              // Last case overall; every code from 1 to 74 either returns a binding or throws, so
              // none falls through to the null below.
              return new ToolbarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId has no entry in layoutCodes and the lookup gave 0.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array gives null. A known layout still requires a tag on
   * the first view, else it throws. Every call that does not throw returns null, because no layout
   * here has a multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup, so views[0] below is never read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same code lookup as the single-view method; 0 skips straight to returning null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view is tagged, so
    // callers cannot tell the two apart from the result.
    return null;
  }

  /**
   * Maps a view tag string back to its layout key through LayoutIdMapper.layoutIds, using 0 for
   * "no layout" in both the null-tag and unknown-tag cases.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early avoids passing null into the table lookup; the caller sees the same 0 as for
    // an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is held as a boxed Integer so a missing entry shows up as null here instead of
    // failing on unboxing.
    Integer tmpVal = LayoutIdMapper.layoutIds.get(tag);
    // A tag with no entry gives 0; any found value is unboxed and returned as is.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name by a single lookup in
   * BindingNameMapper.bindingNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup result is passed back unchanged; no default name is substituted here.
    String tmpVal = BindingNameMapper.bindingNames.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data binding library should also consult, alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new androidx base adapters mapper instance is made on every call; this method keeps no
    // shared copy.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
