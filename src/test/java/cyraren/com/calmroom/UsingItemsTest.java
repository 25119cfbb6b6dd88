/*
 * Uses items from the inventory bar on puzzles in the rooms: the held item's icon is tapped to
 * select it, then the spot it goes on. Each test seeds only the Global fields it needs through
 * Player.state(), walks there with Player taps or Walk.TO_R5, and waits out the animations before
 * checking the flags, item states and views left behind.
 */
package cyraren.com.calmroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The puzzles solved with an item from the inventory bar. */
@RunWith(RobolectricTestRunner.class)
public class UsingItemsTest {

    @Test
    public void slotsAreSolvedOnlyWithEachPieceInItsOwnPlace() {
        Global state = Player.state();
        state.item9 = 1;
        state.item10 = 1;
        state.item11 = 1;
        state.item12 = 1;
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp4, R.id.r3cbx_cp2, R.id.r3cbcb4_cp1);
        // Item 9 in the first slot sets bx31 to 2. Tapping the filled slot again returns the piece
        // and clears the slot picture.
        p.tap(R.id.item9_1, R.id.r3cbcb4i_cp1);
        assertEquals(2, p.global.bx31);
        p.tap(R.id.r3cbcb4i_cp1);
        assertEquals(1, p.global.item9);
        assertFalse(p.shown(R.id.r3cbcb4i_11));

        p.tap(R.id.item12_1, R.id.r3cbcb4i_cp1, R.id.item9_1, R.id.r3cbcb4i_cp2, R.id.item11_1, R.id.r3cbcb4i_cp3, R.id.item10_1, R.id.r3cbcb4i_cp4);
        // With pieces 12, 9, 11 and 10 each in their own slot, rebadr2 becomes -1. Tapping cp1 and
        // cp5 then leaves bx31 at 1 and item 12 in state 2.
        assertEquals(-1, p.global.rebadr2);
        p.tap(R.id.r3cbcb4i_cp1, R.id.r3cbcb4i_cp5);
        assertEquals(1, p.global.bx31);
        assertEquals(2, p.global.item12);
        assertTrue(p.shown(R.id.item12_2));
    }

    @Test
    public void candleLightsWithItemOneAndBurnsDownAsThePlayerLeavesTheRoom() {
        Player.state().item1 = 1;
        Player p = new Player().enter().tap(R.id.r1r4, R.id.r4r3, R.id.r3xx_cp2, R.id.r3cdlx_cp1);
        // Tapping the candle without item 1 selected leaves rosoku at 0.
        assertEquals(0, p.global.rosoku);
        p.tap(R.id.item1_1, R.id.r3cdlx_cp1, R.id.r3cdlx_back);
        assertTrue(p.shown(R.id.r3xx_12));
        p.tap(R.id.r3r4);
        assertEquals(2, p.global.rosoku);
    }

    @Test
    public void leverHandsOutTheMagnet() {
        Player.state().kg2 = 1;
        // After the 3800 ms lever run, reba1 is 1 and back stays hidden until cp2 hands out item
        // 9, which sets jisyaku to 0. A second pull brings reba1 back to 0.
        Player p = new Player().enter().tap(R.id.r1xx_cp4, R.id.r1kg2x_cp5, R.id.r1kg2open_cp1).wait(3800);
        assertEquals(1, p.global.reba1);
        assertFalse(p.shown(R.id.r1kg2open_back));
        p.tap(R.id.r1kg2open_cp2);
        assertEquals(1, p.global.item9);
        assertEquals(0, p.global.jisyaku);
        assertTrue(p.shown(R.id.r1kg2open_back));

        p.tap(R.id.r1kg2open_cp1).wait(3800);
        assertEquals(0, p.global.reba1);
        assertTrue(p.shown(R.id.r1kg2open_cp1));
    }

    @Test
    public void leverHandsOutTheKnobOnceTheMagnetIsMoved() {
        Player.state().kg2 = 1;
        // With jisyaku at 2, the same pull gives item 13 in state 2 and sets tumami to 1.
        Player.state().jisyaku = 2;
        Player p = new Player().enter().tap(R.id.r1xx_cp4, R.id.r1kg2x_cp5, R.id.r1kg2open_cp1).wait(3800).tap(R.id.r1kg2open_cp2);
        assertEquals(2, p.global.item13);
        assertEquals(1, p.global.tumami);
        assertTrue(p.shown(R.id.item13_2));
    }

    @Test
    public void boardOpensWithItemTwoAndItemTwelveOpensTheWayToTheKitchen() {
        Player.state().item2 = 1;
        Player.state().item12 = 2;
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp2, R.id.r2dr2x_cp2, R.id.r2dr2itaclose_cp1);
        assertEquals(1, p.global.ita);
        p.tap(R.id.item2_1, R.id.r2dr2itaclose_cp1);
        assertFalse(p.shown(R.id.r2dr2ita_back));
        p.tap(R.id.r2dr2ita_cp1);
        assertEquals(1, p.global.item8);

        // Item 12 in state 2 sets rebadr2 to 1 but leaves dr2 at 0. One more tap, 4100 ms and a
        // door tap set dr2 to 1 and lead to the kitchen.
        p.tap(R.id.item12_2, R.id.r2dr2ita_cp1);
        assertEquals(1, p.global.rebadr2);
        assertEquals(0, p.global.dr2);
        p.tap(R.id.r2dr2ita_cp1).wait(4100).tap(R.id.r2dr2x_cp1);
        assertEquals(1, p.global.dr2);
        assertTrue(p.shown(R.id.k1xx_cp2));
    }

    @Test
    public void itemSixUnderTheBedGivesItemSeven() {
        Player.state().item6 = 1;
        // Back stays hidden for the 2400 ms it takes item 6 to bring out item 7, after which the
        // spot is gone.
        Player p = new Player().enter().tap(R.id.r1r4, R.id.r4xx_cp1, R.id.r4bdx_cp1, R.id.item6_1, R.id.r4bdsita_cp1);
        assertFalse(p.shown(R.id.r4bdsita_back));
        p.wait(2400);
        assertEquals(1, p.global.item7);
        assertTrue(p.shown(R.id.r4bdsita_back));
        assertFalse(p.shown(R.id.r4bdsita_cp1));
    }

    @Test
    public void stoveTakesTheLighterWhichThenWaitsInTheThirdKitchen() {
        Player.state().dr2 = 1;
        Player.state().item14 = 1;
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp2, R.id.r2dr2x_cp1, R.id.item14_1, R.id.k1xx_cp1);
        // The stove holds item 14 as state -1 and hides k1k2 for up to 1500 ms. Picking item 14 up
        // again in k3 sets it to 2.
        assertEquals(-1, p.global.item14);
        assertFalse(p.shown(R.id.k1k2));
        p.wait(1500).tap(R.id.k1xx_cp2, R.id.k1sitax_cp1, R.id.k4k3, R.id.k3xx_cp1);
        assertEquals(2, p.global.item14);
    }

    @Test
    public void keyDoorOpensOnlyWithTheKey() {
        Player.state().dr2 = 1;
        Player.state().item14 = 2;
        // A touch without item 14 in state 2 selected leaves mpdoor at 0.
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5r8, R.id.r8xx_cp2).press(R.id.r8mpx_cp1).wait(300);
        assertEquals(0, p.global.mpdoor);
        p.tap(R.id.item14_2).press(R.id.r8mpx_cp1).wait(300).tap(R.id.r8mpop_cp1);
        assertEquals(1, p.global.mpdoor);
        assertEquals(1, p.global.item6);
    }

    @Test
    public void cardOpensTheBoxWithItemThirteen() {
        Player.state().dr2 = 1;
        Player.state().item4 = 1;
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5r6, R.id.r6r7, R.id.r7xx_cp3, R.id.item4_1, R.id.r7hkx_cp1).wait(1600);
        assertEquals(1, p.global.hako);
        p.tap(R.id.r7hkop_cp1, R.id.r7hkop_back);
        assertEquals(1, p.global.item13);
        assertTrue(p.shown(R.id.r7xx_12));
    }

    @Test
    public void stepsOfR5s1MoveTheLeversAndTheBoard() {
        Global state = Player.state();
        state.dr2 = 1;
        state.item3 = 1;
        state.item13 = 1;
        // Item 13 at the upper spot sets reba2 to -1. Item 3 at the lower spot raises the board
        // after 4800 ms, and its switch sets s1sw to 1.
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5xx_cp3, R.id.r5s1x_cp1, R.id.r5s1ue_cp1, R.id.item13_1, R.id.r5s1ue1_cp1);
        assertEquals(-1, p.global.reba2);
        p.tap(R.id.r5s1ue1_back, R.id.r5s1ue_back, R.id.r5s1x_cp2, R.id.r5s1sita_cp1, R.id.item3_1, R.id.r5s1sitaup_cp1).wait(4800);
        assertEquals(1, p.global.ita2);
        p.tap(R.id.r5s1sitaop_cp1);
        assertEquals(1, p.global.s1sw);
        assertTrue(p.shown(R.id.r5s1sitaup_11));

        // Returning to the upper spot moves tumami to -1 and jisyaku to 2. After 1400 ms the spot
        // is gone and back is shown.
        p.tap(R.id.r5s1sitaop_back, R.id.r5s1x_cp1, R.id.r5s1ue_cp1);
        assertEquals(-1, p.global.tumami);
        assertEquals(2, p.global.jisyaku);
        p.wait(1400);
        assertTrue(p.shown(R.id.r5s1ue_back));
        assertFalse(p.shown(R.id.r5s1ue_cp1));
    }

    @Test
    public void trashTakesTheKnobBeforeItemEleven() {
        Global state = Player.state();
        state.dr2 = 1;
        state.item11 = 2;
        state.item13 = 2;
        Player p = new Player().enter().tap(Walk.TO_R5).tap(R.id.r5r8, R.id.r8xx_cp1, R.id.item11_2, R.id.r7trx_cp1);
        // Item 11 is refused until item 13 has gone in, which sets tumami to -2. Item 11 then
        // takes 4000 ms, with back hidden, to reach state 3.
        assertEquals(2, p.global.item11);
        p.tap(R.id.item13_2, R.id.r7trx_cp1);
        assertEquals(-2, p.global.tumami);
        assertTrue(p.shown(R.id.r7trx_1));

        p.tap(R.id.item11_2, R.id.r7trx_cp1);
        assertFalse(p.shown(R.id.r7trx_back));
        p.wait(4000);
        assertEquals(3, p.global.item11);
        assertTrue(p.shown(R.id.item11_3));
        assertTrue(p.shown(R.id.r7trx_back));
    }

    @Test
    public void itemElevenOnTheShelfBringsOutItemFifteen() {
        Player.state().item11 = 3;
        // Item 11 in state 3 on the shelf reaches state 4 after 4500 ms, and cp4 then gives item
        // 15.
        Player p = new Player().enter().tap(R.id.r1r2, R.id.r2xx_cp3, R.id.r2rbx_cp2, R.id.item11_3, R.id.r2rbs2_cp1).wait(4500);
        assertEquals(4, p.global.item11);
        p.tap(R.id.r2rbs2_back, R.id.r2rbx_cp4);
        assertEquals(1, p.global.item15);
        assertTrue(p.shown(R.id.item15_1));
    }
}
