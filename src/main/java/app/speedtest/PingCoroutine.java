/*
 * Runs the system ping command for a PingSession's host and count, then reads its merged output
 * line by line. Each reply line yields a round-trip time, which is stored as the session's
 * lastRtt, appended to rttHistory as an int and posted to the listener's rttLiveData. The "rtt "
 * summary line gives the average, which is posted too. Jitter is then computed from rttHistory,
 * InfoWifiStartCoroutine is launched on the view model's scope, and the method returns. The loop
 * also ends on "Unreachable", "Unknown" or "100% packet loss", which launches the same coroutine
 * without posting an average. The finally block always destroys the process and closes the reader.
 */
package app.speedtest;

import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import app.infowifi.InfoWifiStartCoroutine;
import app.infowifi.SpeedTestServerHandler;
import app.prompt.AppPrefs;
import app.prompt.AppUtils;

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.coroutines.internal.FunctionLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class PingCoroutine extends FunctionLambda implements Function2<Object, Object, Object> {
    public final PingSession session;

    public PingCoroutine(PingSession pingSession, Continuation andate) {
        super(2, andate);
        this.session = pingSession;
    }

    /**
     * Ignores obj and builds a fresh instance bound to the same session with the given
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation andate) {
        return new PingCoroutine(this.session, andate);
    }

    /**
     * Casts the arguments to a CoroutineScope and a Continuation, builds a fresh instance and runs
     * its body immediately with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PingCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the resumed result is a failure, this rethrows it before any process is started.
            ResultKt.throwOnFailure(obj);
            // The count is passed as a single argument, "-c 6" for the PingConfig default.
            ProcessBuilder redirectErrorStream = new ProcessBuilder("ping", "-c " + this.session.count, this.session.host);
            // Merging stderr into stdout lets the loop see error text such as "Unknown" in the
            // same reader.
            redirectErrorStream.redirectErrorStream(true);
            Process start = redirectErrorStream.start();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(start.getInputStream()));
            try {
            String line;
            SpeedTestServerHandler speedTestServerHandler;
            do {
                line = bufferedReader.readLine();
                // If the output ends before a summary or stop line, readLine returns null and this
                // check throws; the exception then leaves through the finally and the catch.
                Intrinsics.checkNotNull(line);
                ArrayList arrayList = this.session.rttHistory;
                speedTestServerHandler = this.session.listener;
                // For example, "64 bytes from h: icmp_seq=1 ttl=57 time=12.3 ms" splits on spaces
                // into a last field "ms" and a second-to-last field "time=12.3", which gives 12.3.
                if (StringsKt.contains(line, "icmp_seq", false) && StringsKt.contains(line, "time=", false)) {
                    // the second-to-last field reads "time=<ms>"
                    double parseDouble2 = Double.parseDouble(StringsKt.replace(((String[]) ((Collection) new Regex(" ").split(line, 0)).toArray(new String[0]))[((Collection) new Regex(" ").split(line, 0)).toArray(new String[0]).length - 2], "time=", "", false));
                    // lastRtt keeps the fraction, while the LiveData and rttHistory get the
                    // truncated int, so 12.3 becomes 12.
                    this.session.lastRtt = parseDouble2;
                    if (speedTestServerHandler != null) {
                        speedTestServerHandler.viewModel.rttLiveData.postValue(new Integer((int) parseDouble2));
                        Log.w("log", "onInstantRtt: " + (int) parseDouble2);
                    }
                    // Samples are recorded even when there is no listener, so jitter still has
                    // data.
                    arrayList.add(new Integer((int) this.session.lastRtt));
                }
                // For example, "rtt min/avg/max/mdev = 10.1/12.5/15.0/1.2 ms" split on "/" gives
                // "rtt min", "avg", "max", "mdev = 10.1", "12.5" and so on, so index 4 is 12.5.
                if (StringsKt.startsWith(line, "rtt ", false)) {
                    // summary line "rtt min/avg/max/mdev = ...": index 4 is the average
                    Object[] array = ((Collection) new Regex("/").split(line, 0)).toArray(new String[0]);
                    double parseDouble = Double.parseDouble(((String[]) array)[4]);
                    if (speedTestServerHandler != null) {
                        // The average is posted to the same LiveData as the instant values, so it
                        // replaces the last instant RTT.
                        speedTestServerHandler.viewModel.rttLiveData.postValue(new Integer((int) parseDouble));
                        Log.w("log", "onAvgRtt: " + (int) parseDouble);
                    }
                    // Waits for the process to exit before the reader is closed; the finally block
                    // destroys the process and closes the reader again.
                    start.waitFor();
                    bufferedReader.close();
                    // jitter: average absolute difference between consecutive samples
                    Intrinsics.checkNotNullParameter(arrayList, "list");
                    ArrayList differences = new ArrayList<>();
                    int count = arrayList.size();
                    // The guard skips the last index, so n samples give n - 1 differences; for
                    // example, [10, 14, 12] gives [4, 2].
                    for (int index = 0; index < count; index++) {
                        if (index < arrayList.size() - 1) {
                            differences.add(Integer.valueOf(Math.abs(((Number) arrayList.get(index)).intValue() - ((Number) arrayList.get(index + 1)).intValue())));
                        }
                    }
                    int i = 0;
                    for (Object difference : differences) {
                        i += ((Number) difference).intValue();
                    }
                    // With fewer than two samples, differences is empty and jitter is taken as
                    // 0.
                    int jitter = differences.isEmpty() ? 0 : i / differences.size();
                    if (speedTestServerHandler != null) {
                        InfoWifiViewModel infoWifiViewModel = speedTestServerHandler.viewModel;
                        // Starts InfoWifiStartCoroutine in the view model's scope once the summary
                        // has been handled.
                        AppUtils.launch(ViewModelKt.getViewModelScope(infoWifiViewModel), null, new InfoWifiStartCoroutine(infoWifiViewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            } while (!StringsKt.contains(line, "Unreachable", false) && !StringsKt.contains(line, "Unknown", false) && !StringsKt.contains(line, "100% packet loss", false));
            // Reached only through a stop marker, so the same follow-up coroutine starts without
            // an average being posted.
            if (speedTestServerHandler != null) {
                InfoWifiViewModel infoWifiViewModel2 = speedTestServerHandler.viewModel;
                AppUtils.launch(ViewModelKt.getViewModelScope(infoWifiViewModel2), null, new InfoWifiStartCoroutine(infoWifiViewModel2, null), 3);
            }
            return Unit.INSTANCE;
            } finally {
                start.destroy();
                bufferedReader.close();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked IOException or InterruptedException, is rethrown
            // unchanged and not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the process and reader unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original object is thrown; the
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
