package crashreports;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The token task is completed once the user allows sending cached crash reports. */
public final class DataCollectionState {
    public final TaskCompletionSource<Void> tokenTask = new TaskCompletionSource<>();
}
