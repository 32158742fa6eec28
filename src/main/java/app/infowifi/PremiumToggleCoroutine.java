/*
 * Toggles the view model's premiumEnabled flag as a one-shot coroutine body that never suspends.
 * Switching the flag on also starts loading the premium server list on the IO dispatcher. That
 * load is handed a SpeedTestServerHandler bound to the same view model.
 */
package app.infowifi;

import app.coroutines.internal.FunctionLambda;

import app.prompt.AppPrefs;
import app.prompt.AppUtils;

import app.speedtest.ServerListParser;
import app.speedtest.ServerLoadLambda;

import app.util.SpeedTestConfig;

import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;

public final class PremiumToggleCoroutine extends FunctionLambda implements Function2<Object, Object, Object> {
    public final InfoWifiViewModel model;

    public PremiumToggleCoroutine(InfoWifiViewModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PremiumToggleCoroutine(model, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for the given scope and continuation and runs its body directly,
        // returning Unit rather than a suspension marker.
        PremiumToggleCoroutine coroutine = (PremiumToggleCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Object valueOf = model.premiumEnabled.getValue();

        // A null value and a false value both take the else branch, so an unset flag turns on.
        boolean areEqual = Intrinsics.areEqual(valueOf, true);

        if (areEqual) {
            this.model.premiumEnabled.setValue(Boolean.valueOf(false));
        } else {
            this.model.premiumEnabled.setValue(Boolean.valueOf(true));

            SpeedTestConfig config = new SpeedTestConfig();
            config.mode = "premium";
            ServerListParser parser = new ServerListParser(config);
            SpeedTestServerHandler handler = new SpeedTestServerHandler(model);

            // This is a new scope on Dispatchers.IO, separate from viewModelScope, so the
            // server-list load is not cancelled with the view model.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            AppUtils.launch(scope, null, new ServerLoadLambda(parser, handler, null), 3);
        }
        return Unit.INSTANCE;
    }
}
