package com.utils.antivirustoolkit.ui.info_wifi;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.ConsoleSink;
import app.prompt.AppPrefs;

import java.util.Locale;

import kotlin.Pair;

/**
 * Wi-Fi screen and speed-test state.
 * speedProgress carries (phase, Mbps) pairs from the test tasks: phase 1 is the download, 2 the
 * upload, and -1 marks the end of the download phase (the upload starts then). downloadSpeed and
 * uploadSpeed are the texts the screen shows, derived from it. rttLiveData holds the ping in ms.
 * serverUrl is the chosen test server, without its last path segment. speedTestUrl is the base URL of the
 * speed-test service the server lists come from: the "speedtest_url" setting, or the public site.
 */
public final class InfoWifiViewModel extends ViewModel {
    public final ConsoleSink repository;
    public final MutableLiveData<Boolean> running = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> premiumEnabled = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, Double>> speedProgress = new MutableLiveData<>();
    public final MutableLiveData<Integer> rttLiveData = new MutableLiveData<>();
    public final MediatorLiveData<String> downloadSpeed = new MediatorLiveData<>();
    public final MediatorLiveData<String> uploadSpeed = new MediatorLiveData<>();
    public String serverUrl;
    public final String speedTestUrl;

    public InfoWifiViewModel(ConsoleSink repository, Context context) {
        this.repository = repository;
        this.speedTestUrl = AppPrefs.getString(context, "speedtest_url", "https://www.speedtest.net/");
        downloadSpeed.addSource(speedProgress, progress -> {
            if (progress != null && progress.getFirst() == 1) {
                downloadSpeed.setValue(formatSpeed(progress.getSecond()));
            }
        });
        uploadSpeed.addSource(speedProgress, progress -> {
            if (progress != null && progress.getFirst() == 2) {
                uploadSpeed.setValue(formatSpeed(progress.getSecond()));
            }
        });
    }

    public static String formatSpeed(Double mbps) {
        return String.format(Locale.US, "%.2f Mbps", mbps == null ? 0.0 : mbps);
    }
}
