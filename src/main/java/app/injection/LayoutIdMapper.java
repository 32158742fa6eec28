/*
 * Builds a static HashMap once, at class load, that maps layout key strings to R.layout resource
 * ids. Every key in this code follows the pattern "layout/" plus the layout name plus "_0".
 * Eighteen helper calls each pass the map along with four id and key pairs, and two more entries
 * are put directly at the end. Callers look a layout up by its key, and HashMap.get returns null
 * for a key that was never added.
 */
package app.injection;

import com.utils.antivirustoolkit.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
    /**
     * The initial capacity 74 equals the pairs supplied: 18 calls times 4 pairs is 72, plus the 2
     * direct puts. HashMap rounds 74 up to a 128-slot table whose resize threshold is 96 at the
     * default 0.75 load factor, so these entries fit without a rehash and a few more layouts can
     * be added before that changes.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(74);

    static {
        // Argument order in every helper call is the first layout id, then the map, then that id's
        // key, then three more pairs, each written id before key. Each id sits next to the key
        // string made from the same layout name. Because all ids are ints and all keys are
        // Strings, a swapped id or key would still compile.
        androidx.constraintlayout.core.a_2.A(R.layout.activity_main, layoutIds, "layout/activity_main_0",
                R.layout.dialog_apps_filter, "layout/dialog_apps_filter_0", R.layout.dialog_apps_sort,
                "layout/dialog_apps_sort_0", R.layout.dialog_delete_approving, "layout/dialog_delete_approving_0");
        androidx.constraintlayout.core.a_2.A(R.layout.dialog_permission, layoutIds, "layout/dialog_permission_0",
                R.layout.dialog_widget, "layout/dialog_widget_0", R.layout.fragment_about, "layout/fragment_about_0",
                R.layout.fragment_antivirus, "layout/fragment_antivirus_0");
        // Layouts appear in alphabetical order of their names, four to a call, from activity_main
        // to view_toolbar. The order has no effect on HashMap lookups.
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_antivirus_progress, layoutIds,
                "layout/fragment_antivirus_progress_0", R.layout.fragment_antivirus_result,
                "layout/fragment_antivirus_result_0", R.layout.fragment_apps_monitoring,
                "layout/fragment_apps_monitoring_0", R.layout.fragment_apps_monitoring_details,
                "layout/fragment_apps_monitoring_details_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_calibration_accelerometer, layoutIds,
                "layout/fragment_calibration_accelerometer_0", R.layout.fragment_calibration_compass,
                "layout/fragment_calibration_compass_0", R.layout.fragment_calibration_gyroscope,
                "layout/fragment_calibration_gyroscope_0", R.layout.fragment_calibration_light,
                "layout/fragment_calibration_light_0");
        // Keys must match the strings that lookups use character for character, for example
        // "layout/fragment_calibration_proxomity_0" exactly as written here.
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_calibration_pixel_screen, layoutIds,
                "layout/fragment_calibration_pixel_screen_0", R.layout.fragment_calibration_proxomity,
                "layout/fragment_calibration_proxomity_0", R.layout.fragment_calibration_step,
                "layout/fragment_calibration_step_0", R.layout.fragment_calibration_success,
                "layout/fragment_calibration_success_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_calibration_success_last, layoutIds,
                "layout/fragment_calibration_success_last_0", R.layout.fragment_calibration_touch_screen,
                "layout/fragment_calibration_touch_screen_0", R.layout.fragment_dashboard,
                "layout/fragment_dashboard_0", R.layout.fragment_file_manager, "layout/fragment_file_manager_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_file_manager_details, layoutIds,
                "layout/fragment_file_manager_details_0", R.layout.fragment_info_battery,
                "layout/fragment_info_battery_0", R.layout.fragment_info_device, "layout/fragment_info_device_0",
                R.layout.fragment_info_memory, "layout/fragment_info_memory_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_info_wifi, layoutIds, "layout/fragment_info_wifi_0",
                R.layout.fragment_intro, "layout/fragment_intro_0", R.layout.fragment_intro_progress,
                "layout/fragment_intro_progress_0", R.layout.fragment_junk, "layout/fragment_junk_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_junk_details, layoutIds, "layout/fragment_junk_details_0",
                R.layout.fragment_junk_success, "layout/fragment_junk_success_0", R.layout.fragment_permission_intro,
                "layout/fragment_permission_intro_0", R.layout.fragment_permission_intro_a,
                "layout/fragment_permission_intro_a_0");
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_permission_request, layoutIds,
                "layout/fragment_permission_request_0", R.layout.fragment_policy, "layout/fragment_policy_0",
                R.layout.fragment_progress, "layout/fragment_progress_0", R.layout.fragment_sensor_calibration,
                "layout/fragment_sensor_calibration_0");
        // After the fragment_ layouts, the item_ layouts begin in this call and continue through
        // the call ending with item_storage_usage.
        androidx.constraintlayout.core.a_2.A(R.layout.fragment_splash, layoutIds, "layout/fragment_splash_0",
                R.layout.item_antivirus_result, "layout/item_antivirus_result_0", R.layout.item_app,
                "layout/item_app_0", R.layout.item_app_ads, "layout/item_app_ads_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_apps_filter, layoutIds, "layout/item_apps_filter_0",
                R.layout.item_apps_filter_header, "layout/item_apps_filter_header_0", R.layout.item_bar,
                "layout/item_bar_0", R.layout.item_dashboard, "layout/item_dashboard_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_energy_switch, layoutIds, "layout/item_energy_switch_0",
                R.layout.item_file_manager_file, "layout/item_file_manager_file_0", R.layout.item_file_manager_section,
                "layout/item_file_manager_section_0", R.layout.item_info, "layout/item_info_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_intro, layoutIds, "layout/item_intro_0",
                R.layout.item_intro_progress, "layout/item_intro_progress_0", R.layout.item_intro_small,
                "layout/item_intro_small_0", R.layout.item_junk_dir, "layout/item_junk_dir_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_junk_file, layoutIds, "layout/item_junk_file_0",
                R.layout.item_junk_result, "layout/item_junk_result_0", R.layout.item_link, "layout/item_link_0",
                R.layout.item_permission, "layout/item_permission_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_permission_a, layoutIds, "layout/item_permission_a_0",
                R.layout.item_recommendation_a, "layout/item_recommendation_a_0", R.layout.item_recommendation_b,
                "layout/item_recommendation_b_0", R.layout.item_recommendation_base,
                "layout/item_recommendation_base_0");
        androidx.constraintlayout.core.a_2.A(R.layout.item_recommendation_c, layoutIds, "layout/item_recommendation_c_0",
                R.layout.item_sensor, "layout/item_sensor_0", R.layout.item_sensor_result,
                "layout/item_sensor_result_0", R.layout.item_storage_usage, "layout/item_storage_usage_0");
        // This eighteenth call is the last helper call and covers the first four view_ layouts.
        androidx.constraintlayout.core.a_2.A(R.layout.view_animation_container, layoutIds, "layout/view_animation_container_0",
                R.layout.view_app_details, "layout/view_app_details_0", R.layout.view_dashboard_bottomsheet,
                "layout/view_dashboard_bottomsheet_0", R.layout.view_dashboard_extra_action,
                "layout/view_dashboard_extra_action_0");
        // With 74 layouts at four per helper call, two remain after the eighteenth call. They are
        // put directly, and each id is boxed with Integer.valueOf to match the map's Integer
        // values.
        layoutIds.put("layout/view_memory_item_0", Integer.valueOf(R.layout.view_memory_item));
        layoutIds.put("layout/view_toolbar_0", Integer.valueOf(R.layout.view_toolbar));
    }
}
