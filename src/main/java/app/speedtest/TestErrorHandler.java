/*
 * Coroutine exception handler that serves both the download and the ping tests and chooses its
 * reaction by kind. Kinds 0 and 1 treat the stored state as a DownloadTest and set the shared
 * static DownloadTest.failed. Any other kind, which is 2 from the PingSession constructor, treats
 * the state as a PingSession. If that session has a listener, the handler launches
 * InfoWifiStartCoroutine on the listener's view model scope, just as PingCoroutine does when ping
 * ends.
 */
package app.speedtest;

import androidx.lifecycle.ViewModelKt;

import app.infowifi.InfoWifiStartCoroutine;
import app.infowifi.SpeedTestServerHandler;
import app.prompt.AppUtils;
import kotlinx.coroutines.CoroutineExceptionHandler;

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class TestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    /**
     * Holds a DownloadTest or a PingSession depending on the constructor; the casts in
     * handleException rely on kind matching this type.
     */
    public final Object state;

    public TestErrorHandler(PingSession session) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 2;
        this.state = session;
    }

    /**
     * Only kinds 0 and 1 suit a DownloadTest. Any other kind sends it to the default branch, where
     * the PingSession cast throws ClassCastException.
     */
    public TestErrorHandler(DownloadTest test, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.state = test;
    }

    @Override
    public final void handleException(CoroutineContext ctx, Throwable throwable) {
        int kind = this.kind;
        Object state = this.state;
        switch (kind) {
            case 0:
                ((DownloadTest) state).getClass();
                // failed is static, so this marks failure for every DownloadTest and not only for
                // the stored one.
                DownloadTest.failed = true;
                // The message is read and dropped. A null throwable throws here, whereas the
                // default branch checks for null first.
                throwable.getMessage();
                return;
            case 1:
                ((DownloadTest) state).getClass();
                DownloadTest.failed = true;
                throwable.getMessage();
                return;
            default:
                PingSession pingSession = (PingSession) state;
                SpeedTestServerHandler speedTestServerHandler = pingSession.listener;
                // Without a listener, the exception is absorbed with no further effect.
                if (speedTestServerHandler != null) {
                    if (throwable != null) {
                        throwable.getMessage();
                    }
                    InfoWifiViewModel infoWifiViewModel = speedTestServerHandler.viewModel;
                    AppUtils.launch(ViewModelKt.getViewModelScope(infoWifiViewModel), null, new InfoWifiStartCoroutine(infoWifiViewModel, null), 3);
                    return;
                }
                return;
        }
    }
}
