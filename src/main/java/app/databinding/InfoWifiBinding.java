/*
 * Declares the typed view fields and two variable fields of a Wi-Fi info layout: two line charts,
 * two lists, a speedometer, a recommendation view, two buttons, a container, three texts, two
 * plain views and an included binding. A subclass passes the views in through the constructor and
 * implements the two abstract setters, which are the only code here tied to the variable fields.
 */
package app.databinding;

import android.view.View;

public abstract class InfoWifiBinding extends androidx.databinding.ViewDataBinding {

    public final com.db.williamchart.view.LineChartView downloadChart;

    public final androidx.recyclerview.widget.RecyclerView networkList;

    public final com.db.williamchart.view.LineChartView uploadChart;

    public final android.view.View divider;

    public final com.utils.antivirustoolkit.ui.info_wifi.Speedometer speedometer;

    public final android.widget.TextView titleText;

    public final com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView;

    public final androidx.appcompat.widget.AppCompatImageButton closeButton;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final androidx.appcompat.widget.AppCompatButton actionButton;

    public final app.databinding.ToolbarBinding signalInfo;

    public final android.widget.TextView ssidTitle;

    public final androidx.recyclerview.widget.RecyclerView speedList;

    public final android.widget.TextView statusText;

    public final android.view.View view;

    // variables
    public com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel wifiViewModel;

    /**
     * Typed as AppSectionState. Nothing in this class writes it, so its value depends entirely on
     * the subclass's setMemoryViewModel.
     */
    public app.model.AppSectionState memoryViewModel;

    /**
     * Parameter order differs from field order (uploadChart second, networkList third, speedometer
     * twelfth). Swapping two views of the same type, such as the two charts, the two lists or the
     * three texts, still compiles but binds the wrong view.
     */
    public InfoWifiBinding(Object _bindingComponent, View _root,
                              com.db.williamchart.view.LineChartView downloadChart,
                              com.db.williamchart.view.LineChartView uploadChart,
                              androidx.recyclerview.widget.RecyclerView networkList,
                              android.widget.TextView titleText,
                              androidx.recyclerview.widget.RecyclerView speedList,
                              android.view.View divider,
                              android.widget.TextView ssidTitle,
                              com.utils.antivirustoolkit.ui.recommendation.RecommendationView recommendationView,
                              androidx.appcompat.widget.AppCompatImageButton closeButton,
                              androidx.constraintlayout.widget.ConstraintLayout container,
                              androidx.appcompat.widget.AppCompatButton actionButton,
                              com.utils.antivirustoolkit.ui.info_wifi.Speedometer speedometer,
                              app.databinding.ToolbarBinding signalInfo,
                              android.widget.TextView statusText,
                              android.view.View view) {
        // The 2 sets how many local fields the base binding can observe for this layout.
        super(_bindingComponent, _root, 2);
        this.downloadChart = downloadChart;
        this.uploadChart = uploadChart;
        this.networkList = networkList;
        this.titleText = titleText;
        this.speedList = speedList;
        this.divider = divider;
        this.ssidTitle = ssidTitle;
        this.recommendationView = recommendationView;
        this.closeButton = closeButton;
        this.container = container;
        this.actionButton = actionButton;
        this.speedometer = speedometer;
        this.signalInfo = signalInfo;
        this.statusText = statusText;
        this.view = view;
    }

    /**
     * Implemented by a subclass; this class only declares the setter.
     */
    public abstract void setWifiViewModel(com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel wifiViewModel);

    public abstract void setMemoryViewModel(app.model.AppSectionState memoryViewModel);
}
