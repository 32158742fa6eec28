/*
 * Starts a ping test against the host taken from the view model's serverUrl, after flagging the
 * view model as loading. The host goes into a PingConfig whose listener is a
 * SpeedTestServerHandler on the same view model. The session runs in PingCoroutine on a new IO
 * scope that also carries a TestErrorHandler built around that session. The body runs straight
 * through without suspending.
 */
package app.infowifi;

import app.coroutines.internal.FunctionLambda;

import app.prompt.AppPrefs;
import app.prompt.AppUtils;

import app.speedtest.PingConfig;
import app.speedtest.PingCoroutine;
import app.speedtest.PingSession;
import app.speedtest.TestErrorHandler;

import kotlin.collections.CollectionsKt;

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.text.StringsKt;

public final class SpeedTestCoroutine extends FunctionLambda implements Function2<Object, Object, Object> {
    public final InfoWifiViewModel model;

    public SpeedTestCoroutine(InfoWifiViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SpeedTestCoroutine(model, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SpeedTestCoroutine coroutine = (SpeedTestCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Uses postValue so the flag can be set from whichever thread runs this body.
        model.loading.postValue(true);
        String findString = model.serverUrl;
        String host = null;

        // Host is the part after "//" and before ":" or "/"; falls back to a default host
        if (findString != null) {
            List split = StringsKt.split(findString, new String[]{"//"}, false, 0);
            String drop = (String) CollectionsKt.getOrNull(split, 1);
            if (drop != null) {
                host = (String) CollectionsKt.getOrNull(StringsKt.split(drop, new String[]{":", "/"}, false, 0), 0);
            }
        }
        if (host == null) {
            host = "www.google.com";
        }

        PingConfig config = new PingConfig(host);
        config.listener = new SpeedTestServerHandler(model);

        PingSession session = new PingSession(config);
        TestErrorHandler handler = new TestErrorHandler(session);

        // The error handler is added to the dispatcher's context, so it is part of the context
        // PingCoroutine is launched with.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(handler));
        AppUtils.launch(scope, null, new PingCoroutine(session, null), 3);

        return Unit.INSTANCE;
    }
}
