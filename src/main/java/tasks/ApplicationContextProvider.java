package tasks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The continuation ResourceHolder.then chains after the send token (kind 17): the cached reports go on
 * once the token task succeeded. owner is the ResourceHolder that chained it.
 */
public final class ApplicationContextProvider implements SuccessContinuation {
    public final Object owner;
    public final int kind;

    public ApplicationContextProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
