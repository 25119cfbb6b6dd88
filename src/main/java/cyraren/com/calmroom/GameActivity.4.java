package cyraren.com.calmroom;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Each screen is a layout swapped in by onChange. Its set-up method rewires that layout's buttons,
 * reading progress back from global so state survives the swap.
 */
public class GameActivity extends Activity {
    /**
     * Holds puzzle progress such as dial positions, item flags and sceneBack. Screens read it when
     * they are set up.
     */
    Global global;

    // Four-dial lock: each dial cycles 1..6, the combination 5-4-3-6 opens the box.
    private void r2rbbx1m() {
        // The dial values global.bx11 to bx14 are expected in 1 to 6. Any other value makes a tap
        // change nothing except hiding the button for 180 ms.
        final ImageButton r2rbbx1m_back = (ImageButton) findViewById(R.id.r2rbbx1m_back);
        final ImageButton r2rbbx1m_cp1 = (ImageButton) findViewById(R.id.r2rbbx1m_cp1);
        final ImageButton r2rbbx1m_cp2 = (ImageButton) findViewById(R.id.r2rbbx1m_cp2);
        final ImageButton r2rbbx1m_cp3 = (ImageButton) findViewById(R.id.r2rbbx1m_cp3);
        final ImageButton r2rbbx1m_cp4 = (ImageButton) findViewById(R.id.r2rbbx1m_cp4);
        r2rbbx1m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                global.bx11 = 1;
                global.bx12 = 1;
                global.bx13 = 1;
                global.bx14 = 1;
                // All four dials go back to 1 on leaving, so a partial setting never carries over
                // to the next visit.
                onChange(R.layout.r2rbx);
                // Removing the listener means a second tap on this button cannot call onChange
                // again while the layout is being replaced.
                v.setOnClickListener(null);
            }
        });
        // Each dial tap has two phases. The value advances and a transition frame shows at once,
        // then 180 ms later the button reappears with the resting frame. Dials 2 to 4 repeat this
        // pattern with their own fields and images.
        r2rbbx1m_cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Hiding the button makes it untappable until the runnable shows it again. A dial
                // therefore advances at most once per 180 ms, and the intermediate frame (x5)
                // always gets replaced by the resting frame (x0) for the new value.
                findViewById(R.id.r2rbbx1m_cp1).setVisibility(View.INVISIBLE);
                switch (global.bx11) {
                    case 1:
                        global.bx11 = 2;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a15);
                        break;
                    case 2:
                        global.bx11 = 3;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a25);
                        break;
                    case 3:
                        global.bx11 = 4;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a35);
                        break;
                    case 4:
                        global.bx11 = 5;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a45);
                        break;
                    case 5:
                        global.bx11 = 6;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a55);
                        break;
                    case 6:
                        // 6 wraps to 1. This case has no break, but it falls only into default,
                        // which breaks, so nothing else runs.
                        global.bx11 = 1;
                        (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a65);
                    default:
                        break;
                }
                // new Handler() binds to the looper of the calling thread. Click callbacks run on
                // the UI thread, so run() may touch views.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.r2rbbx1m_cp1).setVisibility(View.VISIBLE);
                        // global.bx11 is read when the runnable runs, not at tap time. If the back
                        // button resets the dials within the 180 ms, this sees 1 and the
                        // combination check is skipped.
                        switch (global.bx11) {
                            case 1:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a10);
                                break;
                            case 2:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a20);
                                break;
                            case 3:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a30);
                                break;
                            case 4:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a40);
                                break;
                            case 5:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a50);
                                // Each dial checks only when it lands on its own digit (5, 4, 3,
                                // 6), so whichever dial is set last triggers hanteibx1. All four
                                // values are read at run time. For example, with dials 2 to 4
                                // already at 4, 3, 6, a tap on dial 1 at 4 shows a45, then after
                                // 180 ms shows a50 and calls hanteibx1.
                                if (global.bx12 == 4) {
                                    if (global.bx13 == 3) {
                                        if (global.bx14 == 6) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                break;
                            case 6:
                                (((ImageView) findViewById(R.id.r2rbbx1m_a10))).setImageResource(R.drawable.r2rbbx1m_a60);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);
            }
        });
        r2rbbx1m_cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                findViewById(R.id.r2rbbx1m_cp2).setVisibility(View.INVISIBLE);
                switch (global.bx12) {
                    case 1:
                        global.bx12 = 2;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b15);
                        break;
                    case 2:
                        global.bx12 = 3;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b25);
                        break;
                    case 3:
                        global.bx12 = 4;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b35);
                        // This dial checks the combination inside onClick, before the 180 ms
                        // delay, so hanteibx1 runs while frame b35 still shows and the button is
                        // hidden. The other three dials check only in their delayed runnables.
                        if (global.bx11 == 5) {
                            if (global.bx13 == 3) {
                                if (global.bx14 == 6) {
                                    hanteibx1();
                                }
                            }
                        }
                        break;
                    case 4:
                        global.bx12 = 5;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b45);
                        break;
                    case 5:
                        global.bx12 = 6;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b55);
                        break;
                    case 6:
                        global.bx12 = 1;
                        (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b65);
                        break;
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.r2rbbx1m_cp2).setVisibility(View.VISIBLE);
                        switch (global.bx12) {
                            case 1:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b10);
                                break;
                            case 2:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b20);
                                break;
                            case 3:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b30);
                                break;
                            case 4:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b40);
                                break;
                            case 5:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b50);
                                break;
                            case 6:
                                (((ImageView) findViewById(R.id.r2rbbx1m_b10))).setImageResource(R.drawable.r2rbbx1m_b60);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);
            }
        });
        r2rbbx1m_cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                findViewById(R.id.r2rbbx1m_cp3).setVisibility(View.INVISIBLE);
                switch (global.bx13) {
                    case 1:
                        global.bx13 = 2;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c15);
                        break;
                    case 2:
                        global.bx13 = 3;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c25);
                        break;
                    case 3:
                        global.bx13 = 4;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c35);
                        break;
                    case 4:
                        global.bx13 = 5;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c45);
                        break;
                    case 5:
                        global.bx13 = 6;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c55);
                        break;
                    case 6:
                        global.bx13 = 1;
                        (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c65);
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.r2rbbx1m_cp3).setVisibility(View.VISIBLE);
                        switch (global.bx13) {
                            case 1:
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c10);
                                break;
                            case 2:
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c20);
                                break;
                            case 3:
                                // The check runs before this dial's resting frame c30 is set, so
                                // hanteibx1 sees the frame from the tap, not the resting one.
                                if (global.bx11 == 5) {
                                    if (global.bx12 == 4) {
                                        if (global.bx14 == 6) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c30);
                                break;
                            case 4:
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c40);
                                break;
                            case 5:
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c50);
                                break;
                            case 6:
                                (((ImageView) findViewById(R.id.r2rbbx1m_c10))).setImageResource(R.drawable.r2rbbx1m_c60);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);
            }
        });
        r2rbbx1m_cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                findViewById(R.id.r2rbbx1m_cp4).setVisibility(View.INVISIBLE);
                switch (global.bx14) {
                    case 1:
                        global.bx14 = 2;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d15);
                        break;
                    case 2:
                        global.bx14 = 3;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d25);
                        break;
                    case 3:
                        global.bx14 = 4;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d35);
                        break;
                    case 4:
                        global.bx14 = 5;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d45);
                        break;
                    case 5:
                        global.bx14 = 6;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d55);
                        break;
                    case 6:
                        global.bx14 = 1;
                        (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d65);
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.r2rbbx1m_cp4).setVisibility(View.VISIBLE);
                        switch (global.bx14) {
                            case 1:
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d10);
                                break;
                            case 2:
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d20);
                                break;
                            case 3:
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d30);
                                break;
                            case 4:
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d40);
                                break;
                            case 5:
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d50);
                                break;
                            case 6:
                                // As with dial 3, hanteibx1 runs before the resting frame d60 is
                                // set.
                                if (global.bx11 == 5) {
                                    if (global.bx12 == 4) {
                                        if (global.bx13 == 3) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                (((ImageView) findViewById(R.id.r2rbbx1m_d10))).setImageResource(R.drawable.r2rbbx1m_d60);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);
            }
        });
    }

    /**
     * Opened box screen. It offers the item once and returns to r2rbx.
     */
    private void r2rbbx1open() {
        ImageButton back = (ImageButton) findViewById(R.id.r2rbbx1open_back);
        ImageButton about_frame = (ImageButton) findViewById(R.id.r2rbbx1open_cp1);
        // The item image shows only while global.item11 is 0. Once it is taken, revisits start
        // with it hidden.
        switch (global.item11) {
            case 0:
                findViewById(R.id.r2rbbx1open_11).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbx);
                // Clearing the listener keeps a quick second tap from calling onChange twice.
                v.setOnClickListener(null);
            }
        });
        about_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.item11) {
                    case 0:
                        findViewById(R.id.r2rbbx1open_11).setVisibility(View.INVISIBLE);
                        // Setting item11 to 1 before the item views appear makes any later tap
                        // here a no-op, so the item can be collected once.
                        global.item11 = 1;
                        iconAbout();
                        findViewById(R.id.item11_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                        // The chime plays only when global.chime is set.
                        if (global.chime) {
                            global.chmStart();
                        }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Room screen. It draws the rosoku overlay from global state and links to three close-ups and
     * two neighbouring rooms.
     */
    private void r3xx() {
        ImageButton r3xx_cp1 = (ImageButton) findViewById(R.id.r3xx_cp1);
        ImageButton r3xx_cp2 = (ImageButton) findViewById(R.id.r3xx_cp2);
        ImageButton r3xx_cp3 = (ImageButton) findViewById(R.id.r3xx_cp3);
        ImageButton r3r4 = (ImageButton) findViewById(R.id.r3r4);
        ImageButton r3r2 = (ImageButton) findViewById(R.id.r3r2);
        // global.rosoku 0 hides the r3xx_12 view, and 1 to 7 select images r3xx_12 to r3xx_18 in
        // order. Any other value leaves whatever image the layout defines.
        switch (global.rosoku) {
            case 0:
                findViewById(R.id.r3xx_12).setVisibility(View.INVISIBLE);
                break;
            case 1:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_12);
                break;
            case 2:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_13);
                break;
            case 3:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_14);
                break;
            case 4:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_15);
                break;
            case 5:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_16);
                break;
            case 6:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_17);
                break;
            case 7:
                (((ImageView) findViewById(R.id.r3xx_12))).setImageResource(R.drawable.r3xx_18);
                break;
            default:
                break;
        }
        // These three exits leave global.sceneBack as it was and keep their listeners, so repeated
        // taps are handled each time.
        r3xx_cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cbx);
            }
        });
        r3xx_cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cdlx);
            }
        });
        r3xx_cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4bdx);
            }
        });
        r3r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is recorded before onChange, so the screen being opened can read where
                // the player came from.
                global.sceneBack = "r4xx";
                // Leaving toward r4xx advances global.rosoku by one only while it is 1 to 6, so it
                // stops at 7 and a value of 0 stays 0. For example, 5 becomes 6, then 7, then
                // stays 7. Values outside 0 to 6 are left unchanged.
                switch (global.rosoku) {
                    case 0:
                        break;
                    case 1:
                        global.rosoku++;
                        break;
                    case 2:
                        global.rosoku++;
                        break;
                    case 3:
                        global.rosoku++;
                        break;
                    case 4:
                        global.rosoku++;
                        break;
                    case 5:
                        global.rosoku++;
                        break;
                    case 6:
                        global.rosoku++;
                        break;
                }
                onChange(R.layout.r4xx);
                // Clearing the listener prevents a second rosoku increment from a double tap
                // during the switch.
                v.setOnClickListener(null);
            }
        });
        r3r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r2xx";
                // Same rule as the exit toward r4xx: 1 to 6 step up by one, 0 and 7 stay.
                switch (global.rosoku) {
                    case 0:
                        break;
                    case 1:
                        global.rosoku++;
                        break;
                    case 2:
                        global.rosoku++;
                        break;
                    case 3:
                        global.rosoku++;
                        break;
                    case 4:
                        global.rosoku++;
                        break;
                    case 5:
                        global.rosoku++;
                        break;
                    case 6:
                        global.rosoku++;
                        break;
                }
                onChange(R.layout.r2xx);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up with four hotspots. Two of them choose a closed or opened layout from global.cb2
     * and global.cb3.
     */
    private void r3cbx() {
        ImageButton r3cbx_back = (ImageButton) findViewById(R.id.r3cbx_back);
        ImageButton r3cbx_cp1 = (ImageButton) findViewById(R.id.r3cbx_cp1);
        ImageButton r3cbx_cp2 = (ImageButton) findViewById(R.id.r3cbx_cp2);
        ImageButton r3cbx_cp3 = (ImageButton) findViewById(R.id.r3cbx_cp3);
        ImageButton r3cbx_cp4 = (ImageButton) findViewById(R.id.r3cbx_cp4);
        r3cbx_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only "r2xx" and "r3xx" navigate. Any other non-null value leaves the screen as
                // it is. A null sceneBack makes the String switch throw NullPointerException.
                switch (global.sceneBack) {
                    case "r2xx":
                        onChange(R.layout.r2xx);
                        break;
                    case "r3xx":
                        onChange(R.layout.r3xx);
                        break;
                }
                // The listener is removed after the switch whether or not navigation happened.
                v.setOnClickListener(null);
            }
        });
        r3cbx_cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cbcb1);
            }
        });
        r3cbx_cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cbcb4);
            }
        });
        r3cbx_cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // global.cb2 0 opens the closed view and 1 opens the opened variant. Any other
                // value ignores the tap.
                switch (global.cb2) {
                    case 0:
                        onChange(R.layout.r3cbcb2);
                        break;
                    case 1:
                        onChange(R.layout.r3cbcb2op);
                        break;
                }
            }
        });
        r3cbx_cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as cb2: global.cb3 0 selects r3cbcb3, 1 selects r3cbcb3op, and other
                // values do nothing.
                switch (global.cb3) {
                    case 0:
                        onChange(R.layout.r3cbcb3);
                        break;
                    case 1:
                        onChange(R.layout.r3cbcb3op);
                        break;
                }
            }
        });
    }

}
