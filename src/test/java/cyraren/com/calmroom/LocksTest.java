/*
 * Solves each code lock with the taps or touches a player would make, then checks the Global flag
 * that marks it open and the item it hands out. Keys and dials animate, so most taps are followed
 * by a wait of 180 to 300 ms. Arrow and box keys react to touch events and so go through
 * Player.press.
 */
package cyraren.com.calmroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The keypads, dials and arrow locks. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {

    @Test
    public void keypadOpensOnlyOnThreeOneOneTwoOneOneFour() {
        Player p = new Player().enter().tap(R.id.r1xx_cp4);
        // These are the keys of the right code with 2 in the third place instead of the fourth.
        // kg2 stays 0 and the keypad stays shown, and the right sequence typed straight after
        // still opens the lock.
        int[] wrong = {R.id.r1kg2x_cp3, R.id.r1kg2x_cp1, R.id.r1kg2x_cp2, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp4};
        for (int key : wrong) {
            p.tap(key).wait(200);
        }
        assertEquals(0, p.global.kg2);
        assertTrue(p.shown(R.id.r1kg2x_cp5));

        int[] right = {R.id.r1kg2x_cp3, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp2, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp4};
        for (int key : right) {
            p.tap(key).wait(200);
        }
        assertEquals(1, p.global.kg2);
        assertTrue(p.shown(R.id.r1kg2open_cp1));
    }

    @Test
    public void fourDialsOpenTheBoxAtFiveFourThreeSixAndBackResetsThem() {
        // After one dial is turned and the close-up is left, bx11 reads 1 again on return.
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp3, R.id.r2rbx_cp3, R.id.r2rbbx1m_cp1).wait(180);
        p.tap(R.id.r2rbbx1m_back, R.id.r2rbx_cp3);
        assertEquals(1, p.global.bx11);

        // Each dial starts at 1 and steps up one per tap, so 4, 3, 2 and 5 taps give 5, 4, 3 and
        // 6.
        int[][] turns = {{R.id.r2rbbx1m_cp1, 4}, {R.id.r2rbbx1m_cp2, 3}, {R.id.r2rbbx1m_cp3, 2}, {R.id.r2rbbx1m_cp4, 5}};
        for (int[] dial : turns) {
            for (int i = 0; i < dial[1]; i++) {
                p.tap(dial[0]).wait(180);
            }
        }
        p.wait(1200).tap(R.id.r2rbbx1open_cp1);
        assertEquals(1, p.global.bx1);
        assertEquals(1, p.global.item11);
    }

    @Test
    public void threeDialsOpenAtSixTwoOne() {
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp4, R.id.r3cbx_cp4);
        // Five taps take the first dial from 1 to 6 and one tap takes the second to 2. The third
        // stays at 1, giving 6, 2, 1.
        for (int i = 0; i < 5; i++) {
            p.tap(R.id.r3cbcb3_cp1).wait(180);
        }
        p.tap(R.id.r3cbcb3_cp2).wait(180).wait(1000).tap(R.id.r3cbcb3op_cp1);
        assertEquals(1, p.global.cb3);
        assertEquals(1, p.global.item5);
    }

    @Test
    public void leavingOrTypingOnBeforeAKeyOrDialHasSettledDoesNotCrash() {
        // Each line leaves a close-up before the last tap's 180 or 200 ms animation has run out.
        // The final keypad entry shows the game still works afterwards.
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp3, R.id.r2rbx_cp3, R.id.r2rbbx1m_cp1, R.id.r2rbbx1m_back).wait(180);
        p.tap(R.id.r2rbx_back, R.id.r2xx_cp4, R.id.r3cbx_cp4, R.id.r3cbcb3_cp1, R.id.r3cbcb3_back).wait(180);
        p.tap(R.id.r3cbx_back, R.id.r2r1, R.id.r1xx_cp4, R.id.r1kg2x_cp1, R.id.r1kg2x_back).wait(200);
        p.tap(R.id.r1xx_cp4, R.id.r1kg2x_cp3, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp2, R.id.r1kg2x_cp1, R.id.r1kg2x_cp1, R.id.r1kg2x_cp4).wait(200);
        assertEquals(1, p.global.kg2);
    }

    @Test
    public void arrowLockOpensOnRlrrlAndAWrongTryStartsOver() {
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp4, R.id.r3cbx_cp3);
        // A one-key try ended by cp3 clears cb2pass and keeps the lock shut.
        p.press(R.id.r3cbcb2_cp1, R.id.r3cbcb2_cp3).wait(300);
        assertEquals("", p.global.cb2pass);
        assertTrue(p.shown(R.id.r3cbcb2_cp3));

        // With cp2 as R and cp1 as L, these keys spell RLRRL, ended by cp3.
        p.press(R.id.r3cbcb2_cp2, R.id.r3cbcb2_cp1, R.id.r3cbcb2_cp2, R.id.r3cbcb2_cp2, R.id.r3cbcb2_cp1, R.id.r3cbcb2_cp3).wait(300);
        p.tap(R.id.r3cbcb2op_cp1);
        assertEquals(1, p.global.cb2);
        assertEquals(1, p.global.item2);
    }

    @Test
    public void digitLockOpensAtThreeFiveSix() {
        Player.state().dr2 = 1;
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5r6, R.id.r6xx_cp1, R.id.r6lkx_cp1);
        // These dials start at 0 and step one per tap, so 3, 5 and 6 taps read 3, 5 and 6.
        int[][] turns = {{R.id.r6lkbx4_cp1, 3}, {R.id.r6lkbx4_cp2, 5}, {R.id.r6lkbx4_cp3, 6}};
        for (int[] digit : turns) {
            for (int i = 0; i < digit[1]; i++) {
                p.tap(digit[0]);
            }
        }
        assertEquals("5", ((TextView) p.activity.findViewById(R.id.r6lkbx4_bx42)).getText().toString());
        p.wait(1000).tap(R.id.r6lkbx4op_cp1);
        assertEquals(1, p.global.bx4);
        assertEquals(1, p.global.item14);
    }

    @Test
    public void boxLockOpensOnLrrlrAndBackWaitsForTheSample() {
        Player.state().dr2 = 1;
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5xx_cp2);
        // Each arrow key plays chime2 once, so LRRLR gives five plays.
        p.press(R.id.r5kabax_cp1, R.id.r5kabax_cp2, R.id.r5kabax_cp2, R.id.r5kabax_cp1, R.id.r5kabax_cp2);
        assertEquals(5, p.played(R.raw.chime2));
        p.press(R.id.r5kabax_cp3).wait(300);
        assertEquals(1, p.global.kaba);
        assertFalse(p.shown(R.id.r5kabaop_back));

        p.tap(R.id.r5kabaop_cp1);
        assertEquals(1, p.global.item3);
        assertTrue(p.shown(R.id.r5kabaop_back));
    }

    @Test
    public void keypadCodesGiveItemTenAndOnceItemElevenIsMendedItemSixteen() {
        Player.state().item11 = 5;
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp3, R.id.r2rbx_cp1, R.id.r2rbbx2_cp1);
        // Two codes open this box: cp4 1 2 2 3 gives item 10, and cp4 3 2 1 1 gives item 16 with
        // item11 seeded at 5. The back button stays hidden until the item is taken.
        p.press(R.id.r2rbbx2up_cp4, R.id.r2rbbx2up_cp1, R.id.r2rbbx2up_cp2, R.id.r2rbbx2up_cp2, R.id.r2rbbx2up_cp3).wait(800);
        assertFalse(p.shown(R.id.r2rbbx2_back));
        p.tap(R.id.r2rbbx2_cp1);
        assertEquals(1, p.global.item10);

        p.close(10).tap(R.id.r2rbbx2_cp1).press(R.id.r2rbbx2up_cp4, R.id.r2rbbx2up_cp3, R.id.r2rbbx2up_cp2, R.id.r2rbbx2up_cp1, R.id.r2rbbx2up_cp1).wait(800);
        p.tap(R.id.r2rbbx2_cp1);
        assertEquals(1, p.global.item16);
    }
}
