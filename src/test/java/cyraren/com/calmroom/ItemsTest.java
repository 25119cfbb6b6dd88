/*
 * Covers the inventory bar: picking items up, selecting one, opening its window from the selection
 * marker, and working on an item inside its window. Item states are ints in Global. The tests seed
 * higher values to start mid-game and then check which numbered icon and window picture is shown,
 * for example item11_4 once item11 reaches 5.
 */
package cyraren.com.calmroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemsTest {

    @Test
    public void pickingUpShowsTheIconAndWindowAndChimesOnlyWithChimeOn() {
        Player.state().chime = false;
        Player p = new Player().enter().tap(R.id.r1xx_cp2, R.id.r1tax_cp1);
        assertEquals(1, p.global.item1);
        assertFalse(p.shown(R.id.r1tax_11));
        assertTrue(p.shown(R.id.item1_1));
        assertTrue(p.shown(R.id.about_item1_1));
        assertEquals(0, p.played(R.raw.chime));

        p.global.chime = true;
        // close(1) taps the last child of item1_layout. The window must be closed before the room
        // behind it can be tapped.
        p.close(1).tap(R.id.r1tax_back, R.id.r1r4, R.id.r4xx_cp3, R.id.r4w2x_cp1);
        assertTrue(p.shown(R.id.item12_1));
        assertTrue(p.shown(R.id.item12_layout));
        assertEquals(1, p.played(R.raw.chime));
    }

    @Test
    public void selectingMarksTheIconWhoseMarkerOpensTheWindowUntilClosed() {
        Player.state().item1 = 1;
        Player.state().item2 = 1;
        Player p = new Player().enter().tap(R.id.item1_1);
        assertEquals(1, p.global.selected);
        assertTrue(p.shown(R.id.item1_s));

        p.tap(R.id.item2_1);
        assertEquals(2, p.global.selected);
        assertFalse(p.shown(R.id.item1_s));

        // The marker opens only the selected item's window. Closing it hides the marker and resets
        // selected to 0.
        p.tap(R.id.item2_s);
        assertTrue(p.shown(R.id.item2_layout));
        assertFalse(p.shown(R.id.item1_layout));

        p.close(2);
        assertFalse(p.shown(R.id.about_frame));
        assertFalse(p.shown(R.id.item2_s));
        assertEquals(0, p.global.selected);
    }

    @Test
    public void itemFiveMendsItemSevenStepByStepIntoItemFour() {
        Player.state().item5 = 1;
        Player.state().item7 = 1;
        Player p = new Player().enter().tap(R.id.item7_1, R.id.item7_s, R.id.about_item7_1);
        assertEquals(1, p.global.item7);

        // With item 5 selected, a tap on item 7's picture moves item7 from 1 to 3, and after 1000
        // ms the icon item7_3 is shown.
        p.tap(R.id.item5_1, R.id.about_item7_1);
        assertEquals(3, p.global.item7);
        assertTrue(p.shown(R.id.about_item7_2));
        p.wait(1000);
        assertTrue(p.shown(R.id.item7_3));

        // Two more taps finish the work: item7 ends at 5, item 4 arrives with its window open, and
        // item 7's window closes.
        p.tap(R.id.about_item7_3, R.id.about_item7_4);
        assertEquals(5, p.global.item7);
        assertEquals(1, p.global.item4);
        assertTrue(p.shown(R.id.item4_1));
        assertTrue(p.shown(R.id.about_item4_1));
        assertFalse(p.shown(R.id.item7_layout));
    }

    @Test
    public void windowsOfItemsElevenAndFifteenMoveThemOnAndItemSixSwapsItsPicture() {
        Player.state().item6 = 1;
        Player.state().item11 = 4;
        Player.state().item15 = 1;
        Player p = new Player().enter().tap(R.id.item11_2, R.id.item11_s, R.id.about_item11_2);
        assertEquals(5, p.global.item11);
        assertTrue(p.shown(R.id.item11_4));

        p.close(11).tap(R.id.item15_1, R.id.item15_s, R.id.about_item15_1);
        assertEquals(2, p.global.item15);
        assertTrue(p.shown(R.id.item15_2));
        assertFalse(p.shown(R.id.item15_1));

        // A tap on item 6's picture swaps it for the second one. Closing with x_mark6 and
        // reopening the window shows the first picture again.
        p.close(15).tap(R.id.item6_1, R.id.item6_s, R.id.about_item6_1);
        assertTrue(p.shown(R.id.about_item6_2));
        p.tap(R.id.x_mark6, R.id.item6_1, R.id.item6_s);
        assertTrue(p.shown(R.id.about_item6_1));
        assertFalse(p.shown(R.id.about_item6_2));
    }
}
