package cyraren.com.calmroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

// Sets up the click handlers and visibility states for several room screens.
public class GameActivity extends Activity {
    Global global;

    /**
     * Builds the r1kg2open screen from reba1 and jisyaku. It is also where r1kg2m1 and r1kg2m2
     * return after their animations.
     */
    private void r1kg2open() {
        ImageButton back = (ImageButton) findViewById(R.id.r1kg2open_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r1kg2open_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r1kg2open_cp2);
        // kassya appears only when reba1 is 1. Its image for jisyaku 0, 1 and 2 (32, 30, 31) is
        // the same frame r1kg2m1 ends on for that value, so returning from the animation shows no
        // jump.
        if(global.reba1 == 1) {
            findViewById(R.id.r1kg2open_20).setVisibility(View.VISIBLE);
            findViewById(R.id.r1kg2open_kassya).setVisibility(View.VISIBLE);
            switch (global.jisyaku) {
                case 0:
                    ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_32);
                    break;
                case 1:
                    ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_30);
                    // For jisyaku 1 or 2, back and cp1 are hidden and cp2 is shown. Tapping cp2 is
                    // then the only way out of this state.
                    findViewById(R.id.r1kg2open_back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r1kg2open_cp1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r1kg2open_cp2).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_31);
                    findViewById(R.id.r1kg2open_back).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r1kg2open_cp1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r1kg2open_cp2).setVisibility(View.VISIBLE);
                    break;
            }
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg2x);
                // Removing the listener after the first tap stops repeated taps on this view from
                // calling onChange again.
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkBox5 is hidden before the animation layout is loaded.
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                // reba1 is flipped before onChange. When the animation returns to r1kg2open, that
                // screen already sees the new lever state. Any value other than 0 or 1 changes no
                // scene, but checkBox5 is still hidden above.
                switch (global.reba1) {
                    case 0:
                        global.reba1 = 1;
                        onChange(R.layout.r1kg2m1);
                        break;
                    case 1:
                        global.reba1 = 0;
                        onChange(R.layout.r1kg2m2);
                        break;
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each case hands out one item, brings back checkBox5, back and cp1, and sets
                // jisyaku to 0. Later visits then show frame 32 and offer nothing. For jisyaku 0,
                // a tap does nothing.
                switch (global.jisyaku) {
                    case 1:
                        findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_back).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp1).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp2).setVisibility(View.INVISIBLE);
                        ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_32);
                        global.item9 = 1;
                        global.jisyaku = 0;
                        iconAbout();
                        findViewById(R.id.item9_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                        if(global.chime) {
                            global.chmStart();
                        }
                        break;
                    case 2:
                        findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_back).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp1).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp2).setVisibility(View.INVISIBLE);
                        ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_32);
                        // This case sets item13 to 2 and tumami to 1, where case 1 sets only
                        // item9.
                        global.item13 = 2;
                        global.tumami = 1;
                        global.jisyaku = 0;
                        iconAbout();
                        findViewById(R.id.item13_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                        if(global.chime) {
                            global.chmStart();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Plays the reba1 0 to 1 animation on r1kg2m1_move, one frame every 200 ms. The posted frames
     * look up r1kg2m1_move when they run, so that layout must stay shown until the 3800 ms change.
     */
    private void r1kg2m1() {
        final Handler handler = new Handler();
        // Frames 22, 23, 24, 25, 21 repeat three times (200 to 2000 ms, then up to 2800 ms without
        // the last 21), and frame 26 follows at 3000 ms.
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_22);}}, 200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_23);}}, 400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_24);}}, 600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_25);}}, 800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_21);}}, 1000);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_22);}}, 1200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_23);}}, 1400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_24);}}, 1600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_25);}}, 1800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_21);}}, 2000);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_22);}}, 2200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_23);}}, 2400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_24);}}, 2600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_25);}}, 2800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_26);}}, 3000);
        // The ending depends on jisyaku: 0 gives 29 then 32, 1 gives 27 then 30, 2 gives 28 then
        // 31. For any other value no end frames are posted, and frame 26 stays until the change.
        switch(global.jisyaku) {
            case 0:
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_29);}}, 3200);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_32);}}, 3400);
                break;
            case 1:
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_27);}}, 3200);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_30);}}, 3400);
                break;
            case 2:
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_28);}}, 3200);
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ((ImageView) findViewById(R.id.r1kg2m1_move)).setImageResource(R.drawable.r1kg2open_31);}}, 3400);
                break;
        }
        // The last frame is held for 400 ms (3400 to 3800) before r1kg2open is rebuilt.
        handler.postDelayed(new Runnable() {
            public void run() {
                onChange(R.layout.r1kg2open);}}, 3800);
    }

    /**
     * Plays the reba1 1 to 0 animation on r1kg2m2_move. It starts with 29 and 26, then repeats 25,
     * 24, 23, 22, 21 three times (600 to 1400, 1600 to 2400, 2600 to 3400 ms), and returns to
     * r1kg2open at 3800 ms.
     */
    private void r1kg2m2() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_29);}}, 200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_26);}}, 400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_25);}}, 600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_24);}}, 800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_23);}}, 1000);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_22);}}, 1200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_21);}}, 1400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_25);}}, 1600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_24);}}, 1800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_23);}}, 2000);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_22);}}, 2200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_21);}}, 2400);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_25);}}, 2600);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_24);}}, 2800);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_23);}}, 3000);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_22);}}, 3200);
        handler.postDelayed(new Runnable(){public void run(){((ImageView)findViewById(R.id.r1kg2m2_move)).setImageResource(R.drawable.r1kg2open_21);}}, 3400);
        handler.postDelayed(new Runnable() {
            public void run() {
                onChange(R.layout.r1kg2open);}}, 3800);
    }

    /**
     * Builds the r2xx room view. Overlays are only ever made visible here, never hidden.
     */
    private void r2xx() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2xx_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r2xx_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r2xx_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r2xx_cp4);
        ImageButton right = (ImageButton) findViewById(R.id.r2r1);
        ImageButton left = (ImageButton) findViewById(R.id.r2r3);
        // Only ita 0 shows a lever overlay: rebadr2 of -2, -1 or 0 shows r2xx_11, and 1 shows
        // r2xx_12. Any other ita or rebadr2 shows neither.
        switch (global.ita) {
            case 0:
                switch (global.rebadr2) {
                    case -2:
                        findViewById(R.id.r2xx_11).setVisibility(View.VISIBLE);
                        break;
                    case -1:
                        findViewById(R.id.r2xx_11).setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        findViewById(R.id.r2xx_11).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        findViewById(R.id.r2xx_12).setVisibility(View.VISIBLE);
                        break;
                }
                break;
        }
        // item15 of -1 shows r2xx_22 and 0 shows r2xx_21. Other values show neither.
        switch (global.item15) {
            case -1:
                findViewById(R.id.r2xx_22).setVisibility(View.VISIBLE);
                break;
            case 0:
                findViewById(R.id.r2xx_21).setVisibility(View.VISIBLE);
                break;
        }
        switch (global.dr2) {
            case 1:
                findViewById(R.id.r2xx_30).setVisibility(View.VISIBLE);
                break;
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg2x);
                v.setOnClickListener(null);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2dr2x);
                v.setOnClickListener(null);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbx);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cbx);

            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is assigned before onChange, so it already holds the target scene name
                // when the change runs.
                global.sceneBack = "r1xx";
                onChange(R.layout.r1xx);
                v.setOnClickListener(null);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r3xx";
                onChange(R.layout.r3xx);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Builds the r2dr2x close-up. When dr2 is 1, cp2 is hidden and cp1 leads on to k1xx.
     */
    private void r2dr2x() {
        ImageButton back = (ImageButton) findViewById(R.id.r2dr2x_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2dr2x_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r2dr2x_cp2);
        switch (global.dr2) {
            case 1:
                findViewById(R.id.r2dr2x_cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2x_14).setVisibility(View.VISIBLE);
                break;
        }
        // ita 1 always shows r2dr2x_21. ita 0 shows r2dr2x_22 only when rebadr2 is 1.
        switch (global.ita) {
            case 0:
                switch (global.rebadr2) {
                    case 1:
                        findViewById(R.id.r2dr2x_22).setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 1:
                findViewById(R.id.r2dr2x_21).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2xx);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While dr2 is not 1, a tap is ignored and the listener stays attached.
                if(global.dr2 == 1) {
                    onChange(R.layout.k1xx);
                    v.setOnClickListener(null);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ita 0 opens r2dr2ita and ita 1 opens r2dr2itaclose. For any other value no scene
                // changes, but the listener is still removed.
                switch (global.ita) {
                    case 0:
                        onChange(R.layout.r2dr2ita);
                        break;
                    case 1:
                        onChange(R.layout.r2dr2itaclose);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Builds the r2dr2ita close-up. cp1 first hands out item8, then takes item12, then moves on to
     * r2dr2move.
     */
    private void r2dr2ita() {
        ImageButton back = (ImageButton) findViewById(R.id.r2dr2ita_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2dr2ita_cp1);
        // While item8 is 0, checkBox5 and back are hidden, so cp1 must be tapped to collect item8
        // before leaving.
        switch (global.item8) {
            case 0:
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2ita_back).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2ita_12).setVisibility(View.VISIBLE);
                break;
        }
        switch (global.rebadr2) {
            case 1:
                findViewById(R.id.r2dr2ita_13).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2dr2x);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item8 0 means the item is still here. item8 1 means it has been taken and cp1
                // now acts on the selected item or the lever.
                switch (global.item8) {
                case 0:
                    findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                    findViewById(R.id.r2dr2ita_back).setVisibility(View.VISIBLE);
                    findViewById(R.id.r2dr2ita_12).setVisibility(View.INVISIBLE);
                    global.item8 = 1;
                    iconAbout();
                    findViewById(R.id.item8_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if(global.chime) {
                        global.chmStart();
                    }
                    break;

                case 1:
                    // Using item12 takes selected 12 with item12 equal to 2. The item is then
                    // marked as used (-2), the selection is cleared, and its icons are hidden.
                    if (global.selected == 12) {
                        if (global.item12 == 2) {
                            global.rebadr2 = 1;
                            global.selected = 0;
                            global.item12 = -2;
                            findViewById(R.id.r2dr2ita_13).setVisibility(View.VISIBLE);
                            findViewById(R.id.item12_s).setVisibility(View.INVISIBLE);
                            findViewById(R.id.item12_2).setVisibility(View.INVISIBLE);
                            // This break leaves the switch. Using item12 sets rebadr2 to 1 but
                            // does not start the move on the same tap; a second tap does.
                            break;
                        }
                    }
                    // rebadr2 1 sets dr2 to 1 before the move scene. After that, r2xx shows
                    // r2xx_30 and r2dr2x allows the way to k1xx.
                    if (global.rebadr2 == 1) {
                        global.dr2 = 1;
                        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                        onChange(R.layout.r2dr2move);
                    }
                    break;
                }
            }
        });
    }
}
