/*
 * Robolectric tests that start MainActivity and check that its 12-hour and 24-hour TimePickers
 * hold one time, and that the chosen hour picks the background and which sun or moon spot is
 * filled. Each test gets a fresh activity from start, sets a picker through pick or by touch
 * events on the minute wheel, and reads the result back from the views. Drawables are matched by
 * the resource id they were loaded from, through resId.
 */
package brisavio.a2412hrconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TimePicker;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Spot ids are in screen order, so index i is spot i+1 in assertScene.
     */
    private static final int[] SPOTS = {R.id.spot1, R.id.spot2, R.id.spot3, R.id.spot4, R.id.spot5, R.id.spot6};
    private static final int[] MOONSPOTS = {R.id.moonspot1, R.id.moonspot2, R.id.moonspot3, R.id.moonspot4};

    private MainActivity activity;
    private TimePicker picker12, picker24;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the layout is inflated
        // and the first scene is drawn before any test reads it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        picker12 = activity.findViewById(R.id.timePicker12);
        picker24 = activity.findViewById(R.id.timePicker24);
    }

    @Test
    public void startShowsOneTimeInBothFormatsAndItsScene() {
        assertFalse(picker12.is24HourView());
        assertTrue(picker24.is24HourView());
        assertEquals(picker12.getHour(), picker24.getHour());
        assertEquals(picker12.getMinute(), picker24.getMinute());
        int hour = picker12.getHour();
        // Expected background by hour: 8..17 is day, 6..7 and 18..19 are evening, anything else is
        // night.
        assertEquals(hour >= 8 && hour <= 17 ? R.drawable.day : hour >= 6 && hour <= 19 ? R.drawable.evening
                : R.drawable.night, resId(activity.findViewById(R.id.parentBG).getBackground()));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void pickOn12HourShowsOn24HourAndMovesTheScene() {
        pick(picker12, 21, 7);
        assertEquals(21, picker24.getHour());
        assertEquals(7, picker24.getMinute());
        assertEquals(R.drawable.night, resId(activity.findViewById(R.id.parentBG).getBackground()));
    }

    @Test
    public void pickOn24HourShowsOn12HourAndRedrawsTheScene() {
        pick(picker24, 9, 45);
        assertEquals(9, picker12.getHour());
        assertEquals(45, picker12.getMinute());
        assertEquals(R.drawable.day, resId(activity.findViewById(R.id.parentBG).getBackground()));
    }

    @Test
    public void minuteWheelWrapSetsBothPickersToTheNextHour() {
        pick(picker12, 15, 59);
        // The spinner's minute wheel has no app id, so it is looked up by the platform's "minute"
        // id inside the picker.
        View minuteWheel = picker12.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
        // Drags the wheel up, slowly as a finger does, by a little more than one of its three rows,
        // and lets go; the minute steps on from 59 to 00 on the way.
        float x = minuteWheel.getWidth() / 2f, y = minuteWheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(minuteWheel, down, MotionEvent.ACTION_DOWN, x, y);
        for (int moved = 5; moved <= 75; moved += 5) {
            touch(minuteWheel, down, MotionEvent.ACTION_MOVE, x, y - moved);
        }
        // Holding still before lifting keeps the release from being read as a fling that would
        // spin the wheel past 00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(minuteWheel, down, MotionEvent.ACTION_UP, x, y - 75);
        // Lets the wheel settle and its change listeners run before the pickers are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The 59 to 00 wrap carries the hour from 15 to 16, and the 24-hour picker must follow.
        assertEquals(16, picker12.getHour());
        assertEquals(0, picker12.getMinute());
        assertEquals(16, picker24.getHour());
        assertEquals(0, picker24.getMinute());
    }

    @Test
    public void sceneForEachBandPlacesOneSunOrMoon() {
        // hour, background, sun spot (1..6) or moon spot (1..4)
        assertScene(10, R.drawable.day, 5, 0);
        // Both evening bands, 18 and 7, expect the same sun spot 2.
        assertScene(18, R.drawable.evening, 2, 0);
        assertScene(7, R.drawable.evening, 2, 0);
        assertScene(3, R.drawable.night, 0, 3);
    }

    /**
     * A spot argument of 0 means that body is hidden; only the 1-based spot named by the other
     * argument may hold the sun or moon drawable. For hour 3 with moon spot 3, moonspot3 shows the
     * moon and moonspots 1, 2 and 4 must be transparent.
     */
    private void assertScene(int hour, int background, int sunSpot, int moonSpot) {
        pick(picker24, hour, 0);
        assertEquals(background, resId(activity.findViewById(R.id.parentBG).getBackground()));
        assertEquals(sunSpot > 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.sun).getVisibility());
        assertEquals(moonSpot > 0 ? View.VISIBLE : View.GONE, activity.findViewById(R.id.moon).getVisibility());
        int[] spots = sunSpot > 0 ? SPOTS : MOONSPOTS;
        int shown = sunSpot > 0 ? sunSpot : moonSpot;
        for (int i = 0; i < spots.length; i++) {
            ImageView spot = activity.findViewById(spots[i]);
            int expected = i + 1 != shown ? R.drawable.transparent : sunSpot > 0 ? R.drawable.sun : R.drawable.moon;
            assertEquals("hour " + hour + " spot " + (i + 1), expected, resId(spot.getDrawable()));
        }
    }

    /** Sets a picker as a user's pick does; setting the hour it already holds fires nothing. */
    private static void pick(TimePicker picker, int hour, int minute) {
        // The wrap by % 24 keeps this first step a valid hour, so 23 is reached by way of 0.
        picker.setHour((hour + 1) % 24);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // Moving the paused clock 100 ms before each event makes every event later than the last,
        // so the 75 pixels of the drag take about 1.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static int resId(Drawable drawable) {
        // Robolectric's shadow records the resource id the drawable was created from, which the
        // tests compare with R.drawable ids.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
