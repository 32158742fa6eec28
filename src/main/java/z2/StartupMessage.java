package z2;

import kotlin.jvm.functions.Function0;

/**
 * The message StartupHelper reports when startup work runs on the main thread; it names the
 * calling thread.
 */
public final class StartupMessage implements Function0<String> {
    public static final StartupMessage INSTANCE = new StartupMessage();

    private StartupMessage() {
    }

    @Override
    public String invoke() {
        return "Must not be called on a main thread, was called on " + Thread.currentThread().getName() + '.';
    }
}
