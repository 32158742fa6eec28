/*
 * Checks that reading sensors by type returns only the newest row for that type. Three rows go
 * straight into the repository's database, ConsoleSink.observeSensor gives a LiveData for LIGHT,
 * and the test pumps the main looper until a value arrives.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.model.SensorType;

import com.utils.antivirustoolkit.data.models.SensorModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** A calibration result is stored in the sensors table and read back by sensor type. */
@RunWith(RobolectricTestRunner.class)
public class SensorStoreTest {
    @Test
    public void theLatestResultOfASensorIsReadBackByItsType() throws Exception {
        AppRepository repository = new AppRepository(RuntimeEnvironment.getApplication());
        // LIGHT is stored twice, and the second row has isOk true. The test expects one row with
        // isOk set, so the later insert is the one reported, and the STEP row is left out by its
        // type.
        repository.getDatabase().getSensorDao().insert(new SensorModel("LIGHT", false, 1L, null));
        repository.getDatabase().getSensorDao().insert(new SensorModel("LIGHT", true, 1L, 2L));
        repository.getDatabase().getSensorDao().insert(new SensorModel("STEP", false, 3L, null));

        LiveData<?> light = new ConsoleSink(repository).observeSensor(SensorType.LIGHT);
        // The empty observer makes the LiveData active, which a lazily loading LiveData needs
        // before it produces a value.
        light.observeForever(value -> { });
        // Up to 50 rounds of 100 ms real sleep, about 5 s, let the background query finish. Idling
        // the main looper then delivers the value that query posted.
        for (int i = 0; i < 50 && light.getValue() == null; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<?> rows = (List<?>) light.getValue();
        assertEquals(1, rows.size());
        assertTrue(((SensorModel) rows.get(0)).isOk);
    }
}
