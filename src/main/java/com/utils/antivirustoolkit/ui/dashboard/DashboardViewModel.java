/*
 * Holds the dashboard's state as LiveData: two fixed cards built from resources at construction
 * time, lists of sensors and sections, a navigation-event stream, and a loading flag. sectionItems
 * is a MediatorLiveData fed by both lists through variants 0 and 1 of DashboardStateObserver. It
 * re-derives its value when either list changes. The fragment's resume-time observers push data
 * into this state, and the fragment observes sectionItems and navigationEvent.
 * updateCalibrationCount writes the number of sensors needing calibration into the calibration
 * section.
 */
package com.utils.antivirustoolkit.ui.dashboard;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;

import app.data.ConsoleSink;

import java.util.Iterator;
import java.util.List;

import app.livedata.adapters.CallbackObserver;

import cards.CardInfo;

import kotlin.jvm.internal.Intrinsics;

import app.dashboard.DashboardStateObserver;

import app.model.AppSectionState;

public final class DashboardViewModel extends ViewModel {
    public final ConsoleSink repository;
    public final MutableLiveData deviceInfoCard;
    public final MutableLiveData antivirusCard;
    public final MutableLiveData<List<SensorModel>> sensors;
    public final MutableLiveData<List<AppSectionModel>> sections;
    /**
     * Like any MediatorLiveData, it listens to its two sources only while it has an active
     * observer.
     */
    public final MediatorLiveData sectionItems;
    public final MutableLiveData loading;
    public final MutableLiveData navigationEvent;

    /**
     * The context is used only to read the card titles and descriptions.
     */
    public DashboardViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
        deviceInfoCard = new MutableLiveData();
        antivirusCard = new MutableLiveData();
        sensors = new MutableLiveData();
        sections = new MutableLiveData();
        sectionItems = new MediatorLiveData();
        loading = new MutableLiveData();
        navigationEvent = new MutableLiveData();
        MutableLiveData mutableLiveData = deviceInfoCard;
        Integer i = R.drawable.ic_main_device_info;
        String string = context.getString(R.string.device_info);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(R.string.device_info_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        mutableLiveData.setValue(new CardInfo(i, string, string2));
        mutableLiveData = antivirusCard;
        i = R.drawable.ic_main_antivirus;
        string = context.getString(R.string.antivirus);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        string2 = context.getString(R.string.antivirus_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        mutableLiveData.setValue(new CardInfo(i, string, string2));
        DashboardStateObserver callback = new DashboardStateObserver(this, 0);
        sectionItems.addSource(sensors, new CallbackObserver(6, callback));
        DashboardStateObserver callback2 = new DashboardStateObserver(this, 1);
        sectionItems.addSource(sections, new CallbackObserver(6, callback2));
    }

    /**
     * Sets the SENSORS_CALIBRATION section's alertCount to the number of sensors whose isOk is not
     * TRUE, then returns the current sections list. For example, sensors with isOk TRUE, FALSE,
     * null, TRUE give 2. A null sensor list gives 0. If sections is null or has no calibration
     * entry, nothing changes. The entry is changed in place without setValue, so this method alone
     * notifies no observers.
     */
    public final List updateCalibrationCount() {
        List<AppSectionModel> currentSections = (List<AppSectionModel>) sections.getValue();
        if (currentSections != null) {
            Iterator<AppSectionModel> iterator = currentSections.iterator();
            AppSectionModel calibrationSection = null;
            while (iterator.hasNext()) {
                AppSectionModel next = iterator.next();
                AppSectionState junk = AppSectionState.JUNK;
                if (Intrinsics.areEqual(next.section, "SENSORS_CALIBRATION")) {
                    calibrationSection = next;
                    break;
                }
            }
            if (calibrationSection != null) {
                Object value = sensors.getValue();
                int i = 0;
                if (value != null) {
                    // Sensors not reported as OK still need calibration.
                    int count = 0;
                    for (Object sensor : (Iterable) value) {
                        if (!Intrinsics.areEqual(((SensorModel) sensor).isOk, Boolean.TRUE)) {
                            count++;
                        }
                    }
                    i = count;
                }
                calibrationSection.alertCount = i;
            }
        }
        return (List<AppSectionModel>) sections.getValue();
    }
}
