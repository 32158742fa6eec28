/*
 * Bundles what handling cached crash reports needs: the report file store, the persistence wrapped
 * in a coordinator, the data-collection consent state and an executor wrapped in a worker. Every
 * instance field is final and set once in the constructor.
 */
package crashreports;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import reportstore.ReportFileStore;
import reportstore.ReportPersistence;

/** What ResourceHolder.then reads to send or delete cached crash reports. */
public final class ReportController {
    /**
     * One filter shared by every controller; it accepts file names starting with ".ae".
     */
    public static final ReportFileFilter reportFilter = new ReportFileFilter();

    /** The executor report work runs on. */
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }
    }

    /** Holds the persistence (a ReportPersistence) that owns the session and report folders. */
    public static final class ReportingCoordinator {
        /**
         * Typed Object although the constructor accepts only a ReportPersistence, so readers must
         * cast it back.
         */
        public final Object persistence;

        public ReportingCoordinator(ReportPersistence persistence) {
            this.persistence = persistence;
        }
    }

    public final ReportFileStore fileStore;
    public final ReportingCoordinator reportingCoordinator;
    public final DataCollectionState dataCollection;
    public final Worker worker;
    /**
     * A new, incomplete task for each controller; it carries no result (Void).
     */
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();

    public ReportController(ReportFileStore fileStore, ReportPersistence persistence, DataCollectionState dataCollection,
                            Executor executor) {
        this.fileStore = fileStore;
        // The persistence and executor arrive unwrapped, so each controller builds its own
        // coordinator and worker.
        this.reportingCoordinator = new ReportingCoordinator(persistence);
        this.dataCollection = dataCollection;
        this.worker = new Worker(executor);
    }
}
