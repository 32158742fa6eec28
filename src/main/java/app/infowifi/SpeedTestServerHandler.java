/*
 * Relays speed-test events into InfoWifiViewModel's LiveData and chains the test steps.
 * onServersLoaded stores a trimmed server URL in the view model, then launches SpeedTestCoroutine
 * in viewModelScope. The progress callbacks post Pair(2, speed) to speedProgress, and onStop also
 * clears loading and running. postValue lets these callbacks arrive from background threads.
 */
package app.infowifi;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.prompt.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.alnero.speedtest.models.STServer;
import com.alnero.speedtest.models.ServersResponse;
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class SpeedTestServerHandler {
    public final InfoWifiViewModel viewModel;

    public SpeedTestServerHandler(InfoWifiViewModel vm) {
        viewModel = vm;
    }

    /**
     * Only logs the message under the tag TAG; it posts nothing, so loading and running keep their
     * current values.
     */
    public void logError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.w("TAG", "onError: " + error);
    }

    /** Upload phase started (ProgressMonitorTask): the upload text starts from zero. */
    public void onStart() {
        viewModel.speedProgress.postValue(new kotlin.Pair<>(2, 0.0));
    }

    /** Current upload speed in Mbps. */
    public void onProgress(double speed) {
        viewModel.speedProgress.postValue(new kotlin.Pair<>(2, speed));
    }

    /** Upload phase over: final speed in Mbps, megabytes sent and elapsed milliseconds. The test ends. */
    public void onStop(double speed, int megabytes, double elapsedMillis) {
        Log.w("log", "onStop: " + speed + " Mbps, " + megabytes + " MB in " + elapsedMillis + " ms");
        viewModel.speedProgress.postValue(new kotlin.Pair<>(2, speed));
        viewModel.loading.postValue(false);
        viewModel.running.postValue(false);
    }

    public void onServersLoaded(ServersResponse response){
        List<STServer> servers = response.getServers();
        String url;
        if (servers != null) {

            // Only the first server is used. A null list, an empty list, a null first server or a
            // null URL all leave url empty.
            STServer server = (STServer) CollectionsKt.getOrNull(servers, 0);
            if(server != null ) {
                url = server.getUrl();
                if (url == null) {
                    url = "";
                }
            } else url = "";
        } else {
            url = "";
        }
        viewModel.serverUrl = url;

        // Removes the text of the last "/"-separated segment from the URL
        String[] stringArray = (String[]) ((Collection) StringsKt.split(url, new String[]{"/"}, false, 0)).toArray(new String[0]);
        String current = viewModel.serverUrl;
        Intrinsics.checkNotNull(current);
        int i = ((Collection) StringsKt.split(current, new String[]{"/"}, false, 0)).toArray(new String[0]).length;
        String last = stringArray[i - 1];
        viewModel.serverUrl = StringsKt.replace(url, last, "", false);

        Log.w("log", "speedtest-config.php: " + response);
        Log.w("log", "speedtest-config.php: " + viewModel.serverUrl);

        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        AppUtils.launch(viewModelScope, null, new SpeedTestCoroutine(viewModel, null), 3);
    }
}
