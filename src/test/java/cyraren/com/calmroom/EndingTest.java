/*
 * Plays both endings from the door close-up. Each test seeds Global through Player.state() before
 * the activity is built, then checks that tapping the ending screen finishes the activity.
 */
package cyraren.com.calmroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndingTest {

    @Test
    public void doorOpensOnlyWithItemFifteenAndLeadsToTheFirstEnding() {
        Player.state().item15 = 2;
        Player p = new Player().enter().tap(R.id.r1xx_cp1, R.id.r1dr1x_cp1);
        assertTrue(p.shown(R.id.r1dr1x_21));
        // Without item 15 in state 2 selected, the tap shows r1dr1x_21 for under 200 ms and leaves
        // dr1 at 0.
        p.wait(200);
        assertFalse(p.shown(R.id.r1dr1x_21));
        assertEquals(0, p.global.dr1);
        p.tap(R.id.r1dr1x_cp1, R.id.r1dr1x_back).wait(200).tap(R.id.r1xx_cp1);

        // Selecting item 15 in state 2 and then tapping the door sets dr1 to 1, and the next tap
        // leads on to end1.
        p.tap(R.id.item15_2, R.id.r1dr1x_cp1);
        assertEquals(1, p.global.dr1);
        assertTrue(p.shown(R.id.r1dr1x_22));
        p.tap(R.id.r1dr1x_cp1, R.id.end0xx_cp1);
        assertTrue(p.shown(R.id.end1_cp1));
        assertFalse(p.activity.isFinishing());
        p.tap(R.id.end1_cp1);
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void hiddenItemSixteenLeadsToTheSecondEnding() {
        // With dr1 already 1 and item 16 held, the same route reaches end2 instead of end1.
        Player.state().dr1 = 1;
        Player.state().item16 = 1;
        Player p = new Player().enter().tap(R.id.r1xx_cp1, R.id.r1dr1x_cp1, R.id.end0xx_cp1);
        assertTrue(p.shown(R.id.end2_cp1));
        p.tap(R.id.end2_cp1);
        assertTrue(p.activity.isFinishing());
    }
}
