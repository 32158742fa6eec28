/*
 * Builds three serial queues: two over the same background executor service and one over the
 * blocking executor service. Each SerialExecutor keeps its own chain, so work on one queue waits
 * only for earlier work on that queue. The static helper is created once when the class loads, and
 * runStartup passes a StartupCondition built with 0 and the shared StartupMessage to
 * StartupHelper.run.
 */
package z2;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutorHolder {

    public static final StartupHelper helper;

    public final SerialExecutor primaryQueue;

    public final SerialExecutor secondaryQueue;

    public final SerialExecutor blockingQueue;

    public ExecutorHolder(
            ExecutorService backgroundExecutorService,
            ExecutorService blockingExecutorService) {

        Intrinsics.checkNotNullParameter(
                backgroundExecutorService,
                "backgroundExecutorService"
        );
        Intrinsics.checkNotNullParameter(
                blockingExecutorService,
                "blockingExecutorService"
        );
        // primaryQueue and secondaryQueue share one ExecutorService but keep separate tails, so a
        // slow task on one does not hold back the other.
        this.primaryQueue =
                new SerialExecutor(backgroundExecutorService);
        this.secondaryQueue =
                new SerialExecutor(backgroundExecutorService);
        Tasks.forResult(null);
        this.blockingQueue =
                new SerialExecutor(blockingExecutorService);
    }

    public static final void runStartup() {
        StartupHelper.run(
                new StartupCondition(0),
                StartupMessage.INSTANCE
        );
    }

    static {
        helper = new StartupHelper();
    }
}
