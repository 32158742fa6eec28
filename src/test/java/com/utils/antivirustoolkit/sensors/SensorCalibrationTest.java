/*
 * Drives the sensor calibration flow end to end under Robolectric: each test opens the app from
 * the sensor calibration shortcut, waits for the list to load the sensors table, then steps
 * through the calibration screens with simulated sensor readings, touch strokes or button clicks.
 * storeTable seeds the table before openList, so only the named sensors are pending, and that
 * decides which test screen the continue button opens first. run() mixes short real sleeps with
 * Start.runFor so the database's background threads keep pace with the simulated clock, while
 * shake() and sent() also space readings by the wall clock. Outcomes are checked through the
 * current screen's name and through rows read back with stored().
 */
package com.utils.antivirustoolkit.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.Start;
import com.utils.antivirustoolkit.data.models.SensorModel;
import com.utils.antivirustoolkit.ui.MainActivity;
import com.utils.antivirustoolkit.ui.sensor_calibration.SensorCalibrationFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment;
import com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen.CalibrationTouchScreenFragment;

import app.data.AppRepository;
import app.data.ConsoleSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The sensor list from the sensors table, the calibration tests and the result screens. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen, where the list shows all seven sensors
public class SensorCalibrationTest {

    /**
     * The shown screen is the primary navigation fragment of the fragment in hostContainer; a
     * missing host fragment fails here with a NullPointerException.
     */
    static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostContainer)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of the rows the list shows. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Only the children the RecyclerView has attached are read, so rows scrolled out of view
        // are not counted; the tall screen qualifier on the class keeps every row attached. The
        // trim drops the space texts() adds after the last text.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i), new StringBuilder()).toString().trim());
        return rows;
    }

    /**
     * Depth-first walk that appends each visible TextView's text, followed by a space; buttons are
     * TextViews, so their labels are included too.
     */
    static StringBuilder texts(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so the walk stops here before
        // reaching the children.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    /** Runs the device for this long, giving the database's background threads real time as well. */
    static void run(long millis) {
        // Each step sleeps 20 ms of real time, then advances the device 100 ms. For example,
        // run(1000) takes ten steps, sleeping 200 ms for 1000 ms of device time; run(150) still
        // takes two steps, 200 ms; run(0) does nothing.
        for (long done = 0; done < millis; done += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that callers need no throws clause.
                throw new RuntimeException(e);
            }
            Start.runFor(100);
        }
    }

    /** Starts from a shortcut and waits until the list shows the sensors table. */
    static MainActivity openList() {
        MainActivity activity = Start.launch("SENSORS_CALIBRATION");
        // Polls at most 100 times, about 10 s of device time. If the list never fills, the loop
        // ends without failing, and the test's own assertions report it.
        for (int i = 0; i < 100; i++) {
            run(100);
            Fragment fragment = current(activity);
            if (fragment instanceof SensorCalibrationFragment) {
                // The view model's value is read as an Object, so the check does not depend on its
                // declared element type.
                Object rows = ((SensorCalibrationFragment) fragment).viewModel.sensorStatus.getValue();
                if (rows instanceof List && !((List<?>) rows).isEmpty()) break;
            }
        }
        // Gives the list time to show its rows once the data has arrived.
        run(500);
        return activity;
    }

    /**
     * Shake readings on the linear acceleration sensor, 400 ms apart. The shake count spaces readings by the
     * wall clock (System.currentTimeMillis, which the host does not fake), so the host waits that long too.
     */
    static void shake(int readings, float strength) {
        // Each reading is x = strength, y = -strength / 2, z = 0.3.
        for (int i = 0; i < readings; i++) {
            long sent = System.currentTimeMillis();
            SensorHost.send(Sensor.TYPE_LINEAR_ACCELERATION, strength, -strength / 2, 0.3f);
            // The listener hands readings on from its own thread, so this waits until
            // CalibrationState.handler holds the message before the looper is advanced.
            SensorHost.delivered(sensor.calibration.CalibrationState.handler, Sensor.TYPE_LINEAR_ACCELERATION);
            Start.runFor(400);
            // Real time still owed to reach 400 ms since the send. For example, if the send and
            // the 400 ms run took 150 ms of real time, this sleeps another 250 ms.
            long left = sent + 400 - System.currentTimeMillis();
            if (left > 0) {
                try {
                    Thread.sleep(left);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * On a fresh database every sensor is pending, so the list shows the seven sensors the host
     * has. The gyroscope is absent because the host has no gravity sensor.
     */
    @Test
    public void theListShowsTheDevicesSensorsAndNotTheAbsentOnes() {
        MainActivity activity = openList();
        assertEquals("SensorCalibrationFragment", Start.screen(activity));
        SensorCalibrationFragment list = (SensorCalibrationFragment) current(activity);
        List<String> rows = rows(list.binding.sensorRecycler);
        System.out.println("rows: " + rows);
        // The row list is the failure message, so a wrong count shows which rows appeared.
        assertEquals(rows.toString(), 7, rows.size());
        String all = rows.toString();
        assertFalse(all, all.contains(activity.getString(R.string.sensor_gyroscope)));
    }

    /**
     * With nothing seeded, continue opens the accelerometer test first. Ten strong readings do not
     * pass it, and fourteen do.
     */
    @Test
    public void theAccelerometerTestPassesOnShakesAndNotBefore() {
        MainActivity activity = openList();
        SensorCalibrationFragment list = (SensorCalibrationFragment) current(activity);
        list.binding.continueButton.performClick();
        run(1000);
        assertEquals("CalibrationAccelerometerFragment", Start.screen(activity));
        shake(10, 1.0f); // gentle movements do not count
        shake(10, 4f);
        assertEquals("CalibrationAccelerometerFragment", Start.screen(activity));
        // Before the pass, the stored row is still not ok.
        assertFalse(stored("ACCELEROMETR").isOk);
        shake(4, 4f);
        run(2000);
        assertEquals("CalibrationSuccessFragment", Start.screen(activity));
        SensorModel saved = stored("ACCELEROMETR");
        assertTrue(saved.isOk);
        // A pass also records a lastFixed above zero.
        assertTrue(saved.lastFixed > 0L);
    }

    /**
     * Skipping the first test leads to the success screen even though no sensor has passed yet.
     */
    @Test
    public void skipOnTheFirstTestBeforeAnySensorPassedOpensTheSuccessScreen() {
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1000);
        assertEquals("CalibrationAccelerometerFragment", Start.screen(activity));
        ((com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment) current(activity))
                .binding.skipButton.performClick();
        run(2000);
        assertEquals("CalibrationSuccessFragment", Start.screen(activity));
    }

    /** A stroke of touches on the view: down at the first point, moves through the others, up. */
    static void stroke(View view, float[][] points) {
        // Every event shares the down time t, and event times step 10 ms apart. A stroke needs at
        // least one point, or points[0] throws.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, points[0][0], points[0][1], 0));
        for (int i = 1; i < points.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, MotionEvent.ACTION_MOVE, points[i][0], points[i][1], 0));
            // After each move the device advances 16 ms and a frame is drawn, as a display would
            // do between moves.
            Start.runFor(16);
            frame(view);
        }
        // The up event comes at the last point, 10 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * points.length, MotionEvent.ACTION_UP,
                points[points.length - 1][0], points[points.length - 1][1], 0));
        run(200);
    }

    /** The display's frame: the host draws nothing by itself, so the view is drawn as a screen would. */
    static void frame(View view) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must already be laid
        // out; the touch test asserts that first.
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** The rows of the sensors table, read back from the database. */
    static List<SensorModel> stored() {
        // An observer keeps the LiveData active so it loads a value; without one, getValue may
        // stay null. The empty observer is never removed.
        LiveData<?> all = new ConsoleSink(new AppRepository(RuntimeEnvironment.getApplication())).observeAllSensors();
        all.observeForever(value -> { });
        // Waits up to 50 runs of 100 ms. If no value comes, null is returned, and callers fail
        // when they read from it.
        for (int i = 0; i < 50 && all.getValue() == null; i++) run(100);
        @SuppressWarnings("unchecked") List<SensorModel> rows = (List<SensorModel>) all.getValue();
        return rows;
    }

    static SensorModel stored(String sensor) {
        // Returns the first row with that sensor name, or null; callers then fail with a
        // NullPointerException on isOk.
        for (SensorModel row : stored()) if (row.sensor.equals(sensor)) return row;
        return null;
    }

    /** A phone whose other sensors were calibrated before: only these need calibration. */
    static void storeTable(String... pending) throws Exception {
        // Writes straight to the database the app reads, before the activity starts.
        AppRepository repository = new AppRepository(RuntimeEnvironment.getApplication());
        List<String> todo = java.util.Arrays.asList(pending);
        // These are the seven sensors the list shows. Pending names outside them, such as
        // GYROSCOPE, are appended, giving an eight-row table.
        List<String> all = new ArrayList<>(java.util.Arrays.asList("ACCELEROMETR", "COMPASS", "LIGHT", "PROXIMITY", "SCREEN_TOUCH", "SCREEN_PIXELS", "STEP"));
        for (String sensor : todo) if (!all.contains(sensor)) all.add(sensor);
        // Pending sensors are stored not ok, with 0 as the last argument; all others are stored
        // ok, with 1.
        for (String sensor : all)
            repository.getDatabase().getSensorDao().insert(new SensorModel(sensor, !todo.contains(sensor), 0L, todo.contains(sensor) ? 0L : 1L));
    }

    @Test
    public void theTouchScreenTestPassesOnTheStrokesDrawn() throws Exception {
        // Only the touch screen is pending, so continue opens its test directly.
        storeTable("SCREEN_TOUCH");
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1000);
        assertEquals("CalibrationTouchScreenFragment", Start.screen(activity));
        CalibrationTouchScreenFragment touch = (CalibrationTouchScreenFragment) current(activity);
        View drawing = touch.binding.drawingView;
        float w = drawing.getWidth(), h = drawing.getHeight();
        assertTrue("drawing view laid out", w > 0 && h > 0);
        // A short stroke across the middle leaves progress under 100 and the next button hidden.
        stroke(drawing, new float[][]{{w / 4, h / 4}, {w / 2, h / 3}, {w * 3 / 4, h / 2}});
        assertTrue(touch.viewModel.progress.getValue().toString(), (Integer) touch.viewModel.progress.getValue() < 100);
        assertFalse(touch.binding.nextButton.isShown());
        // Goes corner to corner along both diagonals and the bottom edge, which brings progress to
        // 100.
        stroke(drawing, new float[][]{{0, 0}, {w / 2, h / 2}, {w - 1, h - 1}, {0, h - 1}, {w - 1, 0}});
        assertEquals(100, touch.viewModel.progress.getValue());
        assertTrue(touch.binding.nextButton.isShown());
        touch.binding.nextButton.performClick();
        run(3000);
        // Since this was the only pending sensor, passing it leads to SuccessLastFragment instead
        // of CalibrationSuccessFragment.
        assertEquals("SuccessLastFragment", Start.screen(activity));
        SensorModel saved = stored("SCREEN_TOUCH");
        assertTrue(saved.isOk);
        assertTrue(saved.lastFixed > 1L);
    }

    @Test
    public void thePixelTestTakesItsButtons() throws Exception {
        // STEP stays pending after the pixel test, so passing it leads to
        // CalibrationSuccessFragment, not to the final summary.
        storeTable("SCREEN_PIXELS", "STEP");
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1000);
        assertEquals("CalibrationPixelFragment", Start.screen(activity));
        CalibrationPixelFragment pixel = (CalibrationPixelFragment) current(activity);
        run(3000); // the colours cycle
        // The negative answer keeps the pixel screen open.
        pixel.binding.negativeButton.performClick(); // a fault showed: the colours run again
        run(1000);
        assertEquals("CalibrationPixelFragment", Start.screen(activity));
        pixel.binding.neutralButton.performClick(); // the positive answer: every colour showed cleanly
        run(3000);
        assertEquals("CalibrationSuccessFragment", Start.screen(activity));
        SensorModel saved = stored("SCREEN_PIXELS");
        assertTrue(saved.isOk);
        // The step sensor, not yet tested, remains not ok.
        assertFalse(stored("STEP").isOk);
    }

    @Test
    public void afterTheLastTestTheSummaryListsEveryResultAndTheListShowsThemOk() throws Exception {
        // Three sensors are pending, and each is passed in turn. Fourteen strong readings are
        // enough for the accelerometer, as in the test above.
        storeTable("ACCELEROMETR", "SCREEN_TOUCH", "SCREEN_PIXELS");
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1000);
        shake(14, 4f);
        run(2000);
        assertEquals("CalibrationSuccessFragment", Start.screen(activity));
        ((CalibrationSuccessFragment) current(activity)).binding.nextButton.performClick();
        run(2000);
        CalibrationTouchScreenFragment touch = (CalibrationTouchScreenFragment) current(activity);
        View drawing = touch.binding.drawingView;
        float w = drawing.getWidth(), h = drawing.getHeight();
        // A single diagonal stroke, after which next is pressed without checking progress; the
        // test then expects the success screen.
        stroke(drawing, new float[][]{{0, 0}, {w - 1, h - 1}});
        touch.binding.nextButton.performClick();
        run(3000);
        assertEquals("CalibrationSuccessFragment", Start.screen(activity));
        ((CalibrationSuccessFragment) current(activity)).binding.nextButton.performClick();
        run(2000);
        ((CalibrationPixelFragment) current(activity)).binding.neutralButton.performClick();
        run(3000);
        assertEquals("SuccessLastFragment", Start.screen(activity));
        SuccessLastFragment summary = (SuccessLastFragment) current(activity);
        List<String> results = rows(summary.binding.sensorResultList);
        System.out.println("summary: " + results);
        // The summary lists one row for each sensor calibrated in this run.
        assertEquals(results.toString(), 3, results.size());
        // The fix button clears FIRST_CALIBRATION and returns to the list, where every one of the
        // seven rows shows the good status.
        summary.binding.fixButton.performClick();
        run(3000);
        assertFalse(activity.getSharedPreferences("settings_toolkit_av", 0).getBoolean("FIRST_CALIBRATION", true));
        assertEquals("SensorCalibrationFragment", Start.screen(activity));
        List<String> rows = rows(((SensorCalibrationFragment) current(activity)).binding.sensorRecycler);
        System.out.println("list: " + rows);
        assertEquals(7, rows.size());
        for (String row : rows) assertTrue(row, row.contains(activity.getString(R.string.sensor_status_good)));
        for (SensorModel row : stored()) assertTrue(row.toString(), row.isOk);
    }

    /** Opens the one test a phone still needs, sends it these readings 400 ms apart and tells where it ends. */
    static String readings(String sensor, int type, android.os.Handler handler, float[]... values) throws Exception {
        // Runs sent(), then fails unless the sensor's stored row is ok before returning the screen
        // name.
        MainActivity activity = sent(sensor, type, handler, values);
        assertTrue(sensor, stored(sensor).isOk);
        return Start.screen(activity);
    }

    static MainActivity sent(String sensor, int type, android.os.Handler handler, float[]... values) throws Exception {
        // Seeds only this sensor as pending, so continue opens its test.
        storeTable(sensor);
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1500);
        for (float[] value : values) {
            long sent = System.currentTimeMillis();
            SensorHost.send(type, value);
            // The wait applies only when the listener forwards readings through a handler.
            if (handler != null) SensorHost.delivered(handler, type);
            run(400);
            // A listener without a handler of its own spaces readings by the wall clock (500 ms).
            while (handler == null && System.currentTimeMillis() < sent + 600) Thread.sleep(20);
        }
        // Gives the pass time to be saved and the next screen to open.
        run(3000);
        return activity;
    }

    @Test
    public void theLightTestPassesOnTheLightChangesSent() throws Exception {
        // Four readings that brighten and darken the light twice.
        assertEquals("SuccessLastFragment", readings("LIGHT", Sensor.TYPE_LIGHT, sensor.calibration.LightSensorState.listener,
                new float[]{300}, new float[]{20}, new float[]{300}, new float[]{20}));
    }

    @Test
    public void theStepTestPassesOnTenSteps() throws Exception {
        float[][] steps = new float[10][];
        for (int i = 0; i < steps.length; i++) steps[i] = new float[]{1};
        // Ten step-detector events, each with the value 1.
        assertEquals("SuccessLastFragment", readings("STEP", Sensor.TYPE_STEP_DETECTOR, sensor.calibration.StepCalibrationState.messageHandler, steps));
    }

    /**
     * Covering the proximity sensor turns a phone's screen off, which pauses the screen showing; uncovering
     * turns it on again and the screen resumes.
     */
    static void screenOffAndOn(MainActivity activity) {
        Fragment screen = current(activity);
        androidx.fragment.app.FragmentManager manager = screen.getParentFragmentManager();
        // commitNow applies at once: capping at STARTED pauses the fragment, and raising the cap
        // back to RESUMED resumes it 700 ms later.
        manager.beginTransaction().setMaxLifecycle(screen, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        run(700);
        manager.beginTransaction().setMaxLifecycle(screen, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        run(300);
    }

    @Test
    public void theProximityTestPassesOnCoveringTheSensorThreeTimes() throws Exception {
        storeTable("PROXIMITY");
        MainActivity activity = openList();
        ((SensorCalibrationFragment) current(activity)).binding.continueButton.performClick();
        run(1500);
        assertEquals("CalibrationProxomityFragment", Start.screen(activity));
        // Each of the three covers is checked first against a stored row that is still not ok. The
        // screen goes off and on after the first two covers only.
        for (int i = 0; i < 3; i++) {
            assertFalse(stored("PROXIMITY").isOk);
            SensorHost.send(Sensor.TYPE_PROXIMITY, 0f); // covered
            SensorHost.delivered(sensor.calibration.ProximitySensorState.handler, Sensor.TYPE_PROXIMITY);
            run(400);
            if (i < 2) screenOffAndOn(activity);
        }
        run(3000);
        assertTrue(stored("PROXIMITY").isOk);
        assertEquals("SuccessLastFragment", Start.screen(activity));
    }

    @Test
    public void theGyroscopeTestPassesWhenEveryAxisIsSweptOnAPhoneWithAGravitySensor() throws Exception {
        // Adding a gravity sensor makes the gyroscope test available, and storeTable appends
        // GYROSCOPE as its own row. Readings go in on the gravity sensor.
        SensorHost.add(Sensor.TYPE_GRAVITY);
        List<float[]> values = new ArrayList<>();
        // Ten readings with z near 9.8, then one near zero on every axis, then +3 and -3 on every
        // axis.
        for (int i = 0; i < 10; i++) values.add(new float[]{0.1f, 0.1f, 9.8f}); // settling
        values.add(new float[]{0.1f, 0.1f, 0.1f});
        values.add(new float[]{3f, 3f, 3f});
        values.add(new float[]{-3f, -3f, -3f});
        assertEquals("SuccessLastFragment", readings("GYROSCOPE", Sensor.TYPE_GRAVITY,
                sensor.calibration.GyroscopeCalibration.gyroscopeListener, values.toArray(new float[0][])));
    }

    @Test
    public void theCompassTestPassesWhenThePhoneIsTurnedThroughEveryQuarter() throws Exception {
        // With no handler, readings are spaced by the wall clock. The heading turns backwards from
        // 0 through 315, 265, 185 and 95.
        assertEquals("SuccessLastFragment", readings("COMPASS", Sensor.TYPE_ORIENTATION, null,
                new float[]{0, 0, 0}, new float[]{315, 0, 0}, new float[]{265, 0, 0}, new float[]{185, 0, 0}, new float[]{95, 0, 0}));
    }

    @Test
    public void tiltingThePhoneWithoutTurningItLeavesTheCompassTestOpen() throws Exception {
        // The heading, the first value, stays 0 throughout; only the other two values change, so
        // the test stays open and the row stays not ok.
        MainActivity activity = sent("COMPASS", Sensor.TYPE_ORIENTATION, null,
                new float[]{0, 0, 0}, new float[]{0, -45, 0}, new float[]{0, -90, 0}, new float[]{0, -90, -90}, new float[]{0, 100, 0});
        assertFalse(stored("COMPASS").isOk);
        assertEquals("CalibrationCompassFragment", Start.screen(activity));
    }
}
