/*
 * Checks the opening and the settings of GameActivity: the curtain delay before r1xx, the back
 * buttons, the options menu, and how the switches and check boxes drive Global and the views.
 * Player.played counts every MediaPlayer created for a raw resource, so a count of sounds is a
 * count of starts.
 */
package cyraren.com.calmroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.CheckBox;
import android.widget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void openingLeadsToTheFirstRoomAfterTheCurtain() {
        Player p = new Player();
        assertTrue(p.shown(R.id.opening_title));
        assertTrue(p.shown(R.id.start_game1));

        p.tap(R.id.start_game1);
        assertFalse(p.shown(R.id.start_game1));
        // r1xx is still hidden 700 ms after the tap and is shown by 1600 ms, which is why
        // Player.enter waits 1600.
        p.wait(700);
        assertFalse(p.shown(R.id.r1xx_cp1));
        p.wait(900);
        assertTrue(p.shown(R.id.r1xx_cp1));
        assertEquals("r1xx", p.global.sceneBack);
    }

    @Test
    public void backReturnsToTheRoomInSceneBackAndFirstPutsTheCushionBack() {
        Player p = new Player().enter().tap(R.id.r1r4, R.id.r4xx_cp5, R.id.r1tax_cp2);
        assertTrue(p.shown(R.id.r1tax_12));

        // The first back tap only hides r1tax_12 and stays in the close-up. The second returns to
        // r4xx, the room the walk came from.
        p.tap(R.id.r1tax_back);
        assertFalse(p.shown(R.id.r1tax_12));
        assertTrue(p.shown(R.id.r1tax_back));

        p.tap(R.id.r1tax_back);
        assertTrue(p.shown(R.id.r4xx_cp5));
    }

    @Test
    public void optionsMenuHandlesSettingsOnly() {
        GameActivity activity = new Player().activity;
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        // onOptionsItemSelected returns false for an id the activity does not handle.
        assertFalse(activity.onOptionsItemSelected(menu.add(0, 1, 0, "other")));
    }

    @Test
    public void soundSwitchStartsAndStopsTheMusicAndResumeFollowsIt() {
        Player p = new Player();
        Switch sound = p.activity.findViewById(R.id.switch7);
        assertTrue(sound.isChecked());
        assertTrue(p.global.music.isPlaying());

        sound.performClick();
        assertFalse(p.global.sound);
        assertEquals(null, p.global.music);
        p.controller.pause().resume();
        assertEquals(null, p.global.music);

        sound.performClick();
        assertTrue(p.global.music.isPlaying());
        p.controller.pause().resume();
        // Two bgm players means the one started with the activity and the one from switching back
        // on. Pause and resume add none while the music plays, and none while sound is off.
        assertEquals(2, p.played(R.raw.bgm));
    }

    @Test
    public void chimeSwitchPlaysTheChimeWhenTurnedOn() {
        Player p = new Player();
        Switch chime = p.activity.findViewById(R.id.switch8);
        chime.performClick();
        assertFalse(p.global.chime);
        // Turning the chime off plays nothing. Turning it back on plays one chime.
        assertEquals(0, p.played(R.raw.chime));

        chime.performClick();
        assertTrue(p.global.chime);
        assertEquals(1, p.played(R.raw.chime));
    }

    @Test
    public void checkBoxesActAsOneGroupOverTheirButtons() {
        Player p = new Player();
        p.tap(R.id.checkBox5);
        assertTrue(p.shown(R.id.button12));

        // Checking box 7 unchecks box 5 and swaps button 12 for button 14. Unchecking box 7 leaves
        // neither button 14 nor button 13 shown.
        p.tap(R.id.checkBox7);
        assertFalse(((CheckBox) p.activity.findViewById(R.id.checkBox5)).isChecked());
        assertFalse(p.shown(R.id.button12));
        assertTrue(p.shown(R.id.button14));

        p.tap(R.id.checkBox7);
        assertFalse(p.shown(R.id.button14));
        assertFalse(p.shown(R.id.button13));
    }
}
