package cyraren.com.calmroom;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts GameActivity under Robolectric as Android does and plays it as a player would. */
class Player {
    final ActivityController<GameActivity> controller;
    final GameActivity activity;
    final Global global;
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    Player() {
        registerSounds();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        global = (Global) activity.getApplication();
    }

    /** The game's state before the activity starts, for a test that begins further on. */
    static Global state() {
        return (Global) RuntimeEnvironment.getApplication();
    }

    /**
     * The host's part: Robolectric's MediaPlayer plays only sources it was told of. The music is
     * given ten minutes, as the stand-in posts a looping track's end twice on every loop.
     */
    static void registerSounds() {
        ShadowMediaPlayer.addMediaInfo(source(R.raw.bgm), new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.addMediaInfo(source(R.raw.chime), new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.addMediaInfo(source(R.raw.chime2), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static DataSource source(int raw) {
        return DataSource.toDataSource("android.resource://cyraren.com.calmroom/" + raw);
    }

    /** Taps "touch to start" and waits for the curtain, which leaves the player in r1xx. */
    Player enter() {
        tap(R.id.start_game1);
        return wait(1600);
    }

    /** Taps each view in turn; a player can tap only what is shown. */
    Player tap(int... ids) {
        for (int id : ids) {
            assertTrue(name(id) + " is not shown", shown(id));
            View view = activity.findViewById(id);
            view.performClick();
            idle();
        }
        return this;
    }

    /** Presses and releases each key that reacts to touches. */
    Player press(int... ids) {
        for (int id : ids) {
            assertTrue(name(id) + " is not shown", shown(id));
            View view = activity.findViewById(id);
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            idle();
        }
        return this;
    }

    /** Taps the close mark of item n's window. */
    Player close(int n) {
        ViewGroup window = activity.findViewById(activity.getResources().getIdentifier("item" + n + "_layout", "id", activity.getPackageName()));
        View mark = window.getChildAt(window.getChildCount() - 1);
        assertTrue("the close mark of item " + n + " is not shown", mark.isShown());
        mark.performClick();
        return this;
    }

    Player wait(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        return this;
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** How many times the sound in res/raw was started. */
    int played(int raw) {
        int count = 0;
        for (ShadowMediaPlayer player : players) {
            if (source(raw).equals(player.getDataSource())) {
                count++;
            }
        }
        return count;
    }

    boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    String name(int id) {
        return activity.getResources().getResourceEntryName(id);
    }
}
