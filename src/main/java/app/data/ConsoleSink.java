/*
 * Gives one untyped target two roles. With a PrintStream it writes trace text and stack traces.
 * With an AppRepository it builds IO-bound flows that save sections and sensors, and LiveData that
 * follows the sensors table. Each method casts target to the type it needs, so the constructor
 * chosen decides which methods can be called. A text method on a repository-backed instance, or a
 * data method on a stream-backed one, fails with ClassCastException.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.prompt.AppUtils;
import app.model.SensorType;
import app.trace.TraceWriter;

import com.utils.antivirustoolkit.data.models.AppSectionModel;
import com.utils.antivirustoolkit.data.models.SensorModel;

import freemarker.template.TemplateException;

import java.io.PrintStream;
import java.util.List;

public final class ConsoleSink implements TraceWriter {
    /**
     * Holds either an AppRepository or a PrintStream, fixed at construction and never both.
     */
    public final Object target;

    public ConsoleSink(AppRepository repository) {
        this.target = repository;
    }

    public ConsoleSink(PrintStream printStream) {
        this.target = printStream;
    }

    @Override
    public final void printStackTrace(Throwable th) {
        Object obj = this.target;
        // FreeMarker template errors get their own standard trace format; every other throwable
        // uses the plain JDK trace on the same stream.
        boolean z = th instanceof TemplateException;
        PrintStream printStream = (PrintStream) obj;
        if (z) {
            ((TemplateException) th).printStandardStackTrace(printStream);
        } else {
            th.printStackTrace(printStream);
        }
    }

    @Override
    public final void newLine() {
        ((PrintStream) this.target).println();
    }

    @Override
    public final void print(String str) {
        ((PrintStream) this.target).print((Object) str);
    }

    @Override
    public final void println(String str) {
        ((PrintStream) this.target).println((Object) str);
    }

    /**
     * The flow is cold, so the AppSectionFlow block runs only when collected; the IO dispatcher is
     * handed to AppUtils.flowOnContext together with it.
     */
    public final Flow collectSection(AppSectionModel appSectionModel) {
        Flow sectionFlow = FlowKt.flow((Function2) new AppSectionFlow(this, appSectionModel));
        return AppUtils.flowOnContext(sectionFlow, Dispatchers.getIO());
    }

    public final Flow collectSensor(SensorModel sensorModel) {
        Flow sensorFlow = FlowKt.flow((Function2) new SensorFlow(this, sensorModel));
        return AppUtils.flowOnContext(sensorFlow, Dispatchers.getIO());
    }

    public final Flow updateSectionList(List sections) {
        Flow sectionsFlow = FlowKt.flow((Function2) new AppSectionListFlow(this, sections));
        return AppUtils.flowOnContext(sectionsFlow, Dispatchers.getIO());
    }

    public final Flow updateSensorList(List sensors) {
        Flow sensorsFlow = FlowKt.flow((Function2) new SensorListFlow(this, sensors));
        return AppUtils.flowOnContext(sensorsFlow, Dispatchers.getIO());
    }

    /**
     * Room re-runs the SensorModelQuery and emits a fresh list each time the invalidation tracker
     * reports a write to the sensors table; false means the query is not wrapped in a transaction.
     */
    public final LiveData observeAllSensors() {
        ResourceHolder sensorDao = ((AppRepository) this.target).getDatabase().getSensorDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sensors", 0);
        return ((RoomDatabase) sensorDao.value).getInvalidationTracker()
                .createLiveData(new String[]{"sensors"}, false, new SensorModelQuery(sensorDao, query, 0));
    }

    public final LiveData observeSensor(SensorType sensorType) {
        AppRepository repository = (AppRepository) this.target;
        ResourceHolder sensorDao = repository.getDatabase().getSensorDao();
        String sensor = sensorType.toString();
        // The single placeholder is bound to sensorType's string form, so only the row whose
        // sensor key equals that text is observed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from sensors WHERE sensor=?", 1);
        if (sensor == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sensor);
        }
        return ((RoomDatabase) sensorDao.value).getInvalidationTracker()
                .createLiveData(new String[]{"sensors"}, false, new SensorModelQuery(sensorDao, query, 1));
    }
}
