/*
 * Runs submitted runnables one after another, in submission order, on the given ExecutorService.
 * Each submit chains a ForwardingCallback onto the current tail task while holding the lock.
 * execute skips the chain and hands the runnable straight to the executor.
 */
package z2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {

    public final Object lock;

    public final ExecutorService executor;

    public Task tail;

    public SerialExecutor(ExecutorService executor) {
        this.lock = new Object();
        // The tail starts as a completed task, so the first submitted runnable is scheduled at
        // once.
        this.tail = Tasks.forResult(null);
        this.executor = executor;
    }

    // Chains the runnable after the previously submitted work
    public final Task submit(Runnable runnable) {
        synchronized (this.lock) {
            this.tail = this.tail.continueWithTask(
                    this.executor,
                    new ForwardingCallback(
                            runnable,
                            0
                    )
            );
            return this.tail;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
