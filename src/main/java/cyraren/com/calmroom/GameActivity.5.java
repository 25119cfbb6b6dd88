package cyraren.com.calmroom;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Each private method here wires the buttons of one screen. Puzzle progress is kept in global, so
 * a screen can be rebuilt from it whenever onChange shows that layout again.
 */
public class GameActivity extends Activity {
    Global global;

    /**
     * cb1 is 1 while the r3cbcb1_2 view with cp2 is showing, and 0 while the base view is showing.
     */
    private void r3cbcb1() {
        ImageButton back = (ImageButton) findViewById(R.id.r3cbcb1_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb1_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb1_cp2);
        // When cb1 is 1, the first back press returns to the base view instead of leaving the
        // screen. Only a press with cb1 at 0 goes to r3cbx.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (global.cb1 == 1 ) {
                    global.cb1 = 0;
                    ((ImageView) findViewById(R.id.r3cbcb1_base)).setImageResource(R.drawable.r3cbcb1_base);
                    findViewById(R.id.r3cbcb1_cp2).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r3cbcb1_cp1).setVisibility(View.VISIBLE);
                }
                else {
                    onChange (R.layout.r3cbx);
                }
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (global.cb1 == 1 ) {
                    global.cb1 = 0;
                    ((ImageView) findViewById(R.id.r3cbcb1_base)).setImageResource(R.drawable.r3cbcb1_base);
                    findViewById(R.id.r3cbcb1_cp2).setVisibility(View.INVISIBLE);
                }
                else {
                    global.cb1 = 1;
                    ((ImageView) findViewById(R.id.r3cbcb1_base)).setImageResource(R.drawable.r3cbcb1_2);
                    findViewById(R.id.r3cbcb1_cp2).setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping cp2 leaves cb1 at 1. The next back press then restores the base image and shows
        // cp1 again, rather than leaving the screen.
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ((ImageView) findViewById(R.id.r3cbcb1_base)).setImageResource(R.drawable.r3cbcb1_3);
                findViewById(R.id.r3cbcb1_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r3cbcb1_cp2).setVisibility(View.INVISIBLE);
            }
        });
    }

    private void r3cbcb4() {
        ImageButton back = (ImageButton) findViewById(R.id.r3cbcb4_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb4_cp1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onChange(R.layout.r3cbx);
                // After switching layouts this button stops responding, so a repeated tap cannot
                // start a second change.
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onChange(R.layout.r3cbcb4i);
            }
        });
    }

    /**
     * Slots bx31 to bx34 hold 0 when empty, or a piece value from 1 to 4. Value 1 is item12, 2 is
     * item9, 3 is item11 and 4 is item10. An item value of 1 means held and -1 means placed.
     * rebadr2 is 0 while unsolved, -1 once solved with the reward showing, and -2 after the reward
     * is taken.
     */
    private void r3cbcb4i() {
        ImageButton back = (ImageButton) findViewById(R.id.r3cbcb4i_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb4i_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb4i_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r3cbcb4i_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r3cbcb4i_cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.r3cbcb4i_cp5);

        // restore the four slots from the saved state
        switch (global.bx31) {
            // An empty slot is hidden. A value outside 0 to 4 leaves the view as the layout
            // defines it.
            case 0: findViewById(R.id.r3cbcb4i_11).setVisibility(View.INVISIBLE);
                break;
            case 1: ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_11);
                break;
            case 2: ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_12);
                break;
            case 3: ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_13);
                break;
            case 4: ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_14);
                break;
        }

        switch (global.bx32) {
            case 0: findViewById(R.id.r3cbcb4i_21).setVisibility(View.INVISIBLE);
                break;
            case 1: ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_21);
                break;
            case 2: ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_22);
                break;
            case 3: ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_23);
                break;
            case 4: ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_24);
                break;
        }

        switch (global.bx33) {
            case 0: findViewById(R.id.r3cbcb4i_31).setVisibility(View.INVISIBLE);
                break;
            case 1: ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_31);
                break;
            case 2: ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_32);
                break;
            case 3: ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_33);
                break;
            case 4: ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_34);
                break;
        }

        switch (global.bx34) {
            case 0: findViewById(R.id.r3cbcb4i_41).setVisibility(View.INVISIBLE);
                break;
            case 1: ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_41);
                break;
            case 2: ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_42);
                break;
            case 3: ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_43);
                break;
            case 4: ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_44);
                break;
        }

        // The reward view is shown only in the solved-but-not-taken state. At 0 or -2 it is left
        // as the layout defines it.
        switch (global.rebadr2) { case -1: findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onChange(R.layout.r3cbcb4);
                // Cleared for the same reason as the back button in r3cbcb4: a second tap cannot
                // trigger another change.
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The default label is listed first, but it still matches only nonzero values,
                // that is, a filled slot.
                switch (global.bx31) {
                    // A filled slot can be emptied only while rebadr2 is 0. Once solved, taps on
                    // filled slots do nothing, so the solution cannot be undone.
                    default: if (global.rebadr2 == 0) {
                        switch (global.bx31) {
                            // The piece goes back to the held state for the item matching the slot
                            // value. Any other nonzero value empties the slot without returning an
                            // item.
                            case 1: global.item12 = 1;
                                break;
                            case 2: global.item9 = 1;
                                break;
                            case 3: global.item11 = 1;
                                break;
                            case 4: global.item10 = 1;
                                break;
                        }
                        global.bx31 = 0;
                        findViewById(R.id.r3cbcb4i_11).setVisibility(View.INVISIBLE);
                        iconAbout();
                    }
                        break;
                    // An empty slot takes the currently selected item, 9 to 12. Any other
                    // selection leaves the slot empty. Items 11 and 12 are placed only while their
                    // value is 1.
                    case 0: switch (global.selected) {
                        case 9: global.bx31 = 2;
                            ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_12);
                            findViewById(R.id.r3cbcb4i_11).setVisibility(View.VISIBLE);
                            global.item9 = -1;
                            iconAbout();
                            // The selection is cleared after placing, so a following tap on
                            // another empty slot matches no case and places nothing.
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 10: global.bx31 = 4;
                            ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_14);
                            findViewById(R.id.r3cbcb4i_11).setVisibility(View.VISIBLE);
                            global.item10 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 11: if (global.item11 == 1) {
                            global.bx31 = 3;
                            ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_13);
                            findViewById(R.id.r3cbcb4i_11).setVisibility(View.VISIBLE);
                            global.item11 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                        case 12: if (global.item12 == 1) {
                            global.bx31 = 1;
                            ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_11);
                            findViewById(R.id.r3cbcb4i_11).setVisibility(View.VISIBLE);
                            global.item12 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();

                            // all four slots correct: the puzzle is solved
                            if (global.bx31 == 1 && global.bx32 == 2 && global.bx33 == 3 && global.bx34 == 4) {
                                global.rebadr2 = -1;
                                findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                            }
                        }
                            break;
                    }
                    break;
                }
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                switch (global.bx32) {
                    default: if (global.rebadr2 == 0) {
                        switch (global.bx32) {
                            case 1: global.item12 = 1;
                                break;
                            case 2: global.item9 = 1;
                                break;
                            case 3: global.item11 = 1;
                                break;
                            case 4: global.item10 = 1;
                                break;
                        }
                        global.bx32 = 0;
                        findViewById(R.id.r3cbcb4i_21).setVisibility(View.INVISIBLE);
                        iconAbout();
                    }
                        break;
                    case 0: switch (global.selected) {
                        case 9: global.bx32 = 2;
                            ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_22);
                            findViewById(R.id.r3cbcb4i_21).setVisibility(View.VISIBLE);
                            global.item9 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();

                            // Slot 2's correct piece is value 2 (item9), so the solved check sits
                            // in this branch only.
                            if (global.bx31 == 1 && global.bx32 == 2 && global.bx33 == 3 && global.bx34 == 4) {
                                global.rebadr2 = -1;
                                findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                            }
                            break;
                        case 10: global.bx32 = 4;
                            ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_24);
                            findViewById(R.id.r3cbcb4i_21).setVisibility(View.VISIBLE);
                            global.item10 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 11: if (global.item11 == 1) {
                            global.bx32 = 3;
                            ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_23);
                            findViewById(R.id.r3cbcb4i_21).setVisibility(View.VISIBLE);
                            global.item11 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                        case 12: if (global.item12 == 1) {
                            global.bx32 = 1;
                            ((ImageView) findViewById(R.id.r3cbcb4i_21)).setImageResource(R.drawable.r3cbcb4i_21);
                            findViewById(R.id.r3cbcb4i_21).setVisibility(View.VISIBLE);
                            global.item12 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                    }
                    break;
                }
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                switch (global.bx33) {
                    default: if (global.rebadr2 == 0) {
                        switch (global.bx33) {
                            case 1: global.item12 = 1;
                                break;
                            case 2: global.item9 = 1;
                                break;
                            case 3: global.item11 = 1;
                                break;
                            case 4: global.item10 = 1;
                                break;
                        }
                        global.bx33 = 0;
                        findViewById(R.id.r3cbcb4i_31).setVisibility(View.INVISIBLE);
                        iconAbout();
                    }
                        break;
                    case 0: switch (global.selected) {
                        case 9: global.bx33 = 2;
                            ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_32);
                            findViewById(R.id.r3cbcb4i_31).setVisibility(View.VISIBLE);
                            global.item9 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 10: global.bx33 = 4;
                            ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_34);
                            findViewById(R.id.r3cbcb4i_31).setVisibility(View.VISIBLE);
                            global.item10 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 11: if (global.item11 == 1) {
                            global.bx33 = 3;
                            ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_33);
                            findViewById(R.id.r3cbcb4i_31).setVisibility(View.VISIBLE);
                            global.item11 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();

                            // Slot 3's correct piece is value 3 (item11), so the solved check sits
                            // in this branch only.
                            if (global.bx31 == 1 && global.bx32 == 2 && global.bx33 == 3 && global.bx34 == 4) {
                                global.rebadr2 = -1;
                                findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                            }
                        }
                            break;
                        case 12: if (global.item12 == 1) {
                            global.bx33 = 1;
                            ((ImageView) findViewById(R.id.r3cbcb4i_31)).setImageResource(R.drawable.r3cbcb4i_31);
                            findViewById(R.id.r3cbcb4i_31).setVisibility(View.VISIBLE);
                            global.item12 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                    }
                    break;
                }
            }
        });

        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                switch (global.bx34) {
                    default: if (global.rebadr2 == 0) {
                        switch (global.bx34) {
                            case 1: global.item12 = 1;
                                break;
                            case 2: global.item9 = 1;
                                break;
                            case 3: global.item11 = 1;
                                break;
                            case 4: global.item10 = 1;
                                break;
                        }
                        global.bx34 = 0;
                        findViewById(R.id.r3cbcb4i_41).setVisibility(View.INVISIBLE);
                        iconAbout();
                    }
                        break;
                    case 0: switch (global.selected) {
                        case 9: global.bx34 = 2;
                            ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_42);
                            findViewById(R.id.r3cbcb4i_41).setVisibility(View.VISIBLE);
                            global.item9 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                            break;
                        case 10: global.bx34 = 4;
                            ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_44);
                            findViewById(R.id.r3cbcb4i_41).setVisibility(View.VISIBLE);
                            global.item10 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();

                            // Slot 4's correct piece is value 4 (item10), so the solved check sits
                            // in this branch only.
                            if (global.bx31 == 1 && global.bx32 == 2 && global.bx33 == 3 && global.bx34 == 4) {
                                global.rebadr2 = -1;
                                findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                            }
                            break;
                        case 11: if (global.item11 == 1) {
                            global.bx34 = 3;
                            ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_43);
                            findViewById(R.id.r3cbcb4i_41).setVisibility(View.VISIBLE);
                            global.item11 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                        case 12: if (global.item12 == 1) {
                            global.bx34 = 1;
                            ((ImageView) findViewById(R.id.r3cbcb4i_41)).setImageResource(R.drawable.r3cbcb4i_41);
                            findViewById(R.id.r3cbcb4i_41).setVisibility(View.VISIBLE);
                            global.item12 = -1;
                            iconAbout();
                            global.selected = 0;
                            selectAbout();
                        }
                            break;
                    }
                    break;
                }
            }
        });

        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // The reward can be taken only while rebadr2 is -1. Setting it to -2 makes every
                // later tap do nothing, so the reward is granted once.
                switch (global.rebadr2) {
                    case -1: findViewById(R.id.r3cbcb4i_1).setVisibility(View.INVISIBLE);
                        // item12 becomes 2, a state distinct from held (1) and placed (-1).
                        global.item12 = 2;
                        global.rebadr2 = -2;
                        iconAbout();
                        findViewById(R.id.item12_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                        // The sound plays only when the chime setting is on.
                        if (global.chime) global.chmStart();
                }
            }
        });
    }

}
