package cyraren.com.calmroom;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Each private method wires up the views of one room layout. Game progress is kept in the shared
 * global object, so handlers read it when they fire rather than when they are set up.
 */
public class GameActivity extends Activity {

    Global global;

    private void r2dr2itaclose() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2dr2itaclose_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2dr2itaclose_cp1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2dr2x);
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This acts only when item 2 is selected. ita is reset to 0 before r2dr2ita is
                // shown.
                if (global.selected == 2) {
                    global.ita = 0;
                    onChange(R.layout.r2dr2ita);
                }
            }
        });
    }
    /**
     * Frame animation on r2dr2move_base. Frames 4 and 5 arrive at 600 ms and 1200 ms, then one
     * frame every 300 ms up to frame 14 at 3900 ms.
     */
    private void r2dr2move() {
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_4);
            }
        }, 600);          // 0.6 sec
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_5);
            }
        }, 1200);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_6);
            }
        }, 1500);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_7);
            }
        }, 1800);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_8);
            }
        }, 2100);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_9);
            }
        }, 2400);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_10);
            }
        }, 2700);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_11);
            }
        }, 3000);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_12);
            }
        }, 3300);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_13);
            }
        }, 3600);
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView)findViewById(R.id.r2dr2move_base)).setImageResource(R.drawable.r2dr2x_14);
            }
        }, 3900);
        // 200 ms after the last frame, checkBox5 is shown again and the view goes back to r2dr2x.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                onChange(R.layout.r2dr2x);
            }
        }, 4100);
    }



    private void r2rbx() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbx_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbx_cp1);
        final ImageButton cp2 = (ImageButton)findViewById(R.id.r2rbx_cp2);
        final ImageButton cp3 = (ImageButton)findViewById(R.id.r2rbx_cp3);
        final ImageButton cp4 = (ImageButton)findViewById(R.id.r2rbx_cp4);

        // -1 shows the collectible icon and 0 shows the other image. Any other value shows
        // neither.
        switch (global.item15) {
            case -1:
                findViewById(R.id.r2rbx_12).setVisibility(View.VISIBLE);
                break;
            case 0:
                findViewById(R.id.r2rbx_11).setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2xx);
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbbx2);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbs2);
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only bx1 values 0 and 1 lead anywhere. Other values ignore the tap.
                switch (global.bx1) {
                    case 0:
                        onChange(R.layout.r2rbbx1m);
                        break;
                    case 1:
                        onChange(R.layout.r2rbbx1open);
                }
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collecting sets item15 to 1, so neither switch case matches again.
                if (global.item15 == -1) {              // Hit the icon
                    findViewById(R.id.r2rbx_12).setVisibility(View.INVISIBLE);
                    findViewById(R.id.about_item15_1).setVisibility(View.VISIBLE);
                    findViewById(R.id.item15_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    findViewById(R.id.item15_1).setVisibility(View.VISIBLE);

                    global.item15 = 1;
                    if (global.chime)
                        global.chmStart();
                }
            }
        });
    }

    private void r2rbbx2() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbbx2_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbbx2_cp1);

        // -2 for item10 and -1 for item16 mark an icon that is waiting to be collected. Back stays
        // hidden until cp1 picks it up.
        if (global.item10 == -2) {
            findViewById(R.id.r2rbbx2_11).setVisibility(View.VISIBLE);
            findViewById(R.id.r2rbbx2_back).setVisibility(View.INVISIBLE);
        }
        if (global.item16 == -1) {
            findViewById(R.id.r2rbbx2_12).setVisibility(View.VISIBLE);
            findViewById(R.id.r2rbbx2_back).setVisibility(View.INVISIBLE);
        }


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbx);
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When both icons are waiting, item10 is collected first. Otherwise cp1 opens the
                // keypad view.
                if (global.item10 == -2) {            // Hit the icon
                    findViewById(R.id.r2rbbx2_11).setVisibility(View.INVISIBLE);
                    // Setting 1 marks it as collected, so the icon does not show again on
                    // re-entry.
                    global.item10 = 1;
                    iconAbout();
                    findViewById(R.id.item10_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if (global.chime)
                        global.chmStart();
                    findViewById(R.id.r2rbbx2_back).setVisibility(View.VISIBLE);
                }
                else if (global.item16 == -1) {            // Hit the icon
                    findViewById(R.id.r2rbbx2_12).setVisibility(View.INVISIBLE);
                    global.item16 = 1;
                    iconAbout();
                    findViewById(R.id.item16_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if (global.chime)
                        global.chmStart();
                    findViewById(R.id.r2rbbx2_back).setVisibility(View.VISIBLE);

                }
                else
                    onChange(R.layout.r2rbbx2up);
            }
        });
    }
    private void r2rbbx2up() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbbx2up_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbbx2up_cp1);
        final ImageButton cp2 = (ImageButton)findViewById(R.id.r2rbbx2up_cp2);
        final ImageButton cp3 = (ImageButton)findViewById(R.id.r2rbbx2up_cp3);
        final ImageButton cp4 = (ImageButton)findViewById(R.id.r2rbbx2up_cp4);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbbx2);
                // Leaving the keypad throws away any partial code.
                global.bx2pass = "";
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        // Keypad for the box lock. A press appends its digit to global.bx2pass, and cp4 restarts
        // it with "4". So every sequence that can match starts with cp4: pressing 4,3,2,1,1 builds
        // "4"+"3"+"2"+"1"+"1" = "43211".
        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The highlight shows only while the finger is down. Any other action, including
                // MOVE and CANCEL, hides it, but only UP runs the code check.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r2rbbx2up_21).setVisibility(View.VISIBLE);
                    global.bx2pass += "1";
                }
                else {
                    findViewById(R.id.r2rbbx2up_21).setVisibility(View.INVISIBLE);
                    // The "43211" code is tested on cp1's release, and only while item11 is 5 and
                    // item16 is still 0.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        switch (global.item11) {
                            case 5:
                                if (global.bx2pass.equals("43211") && global.item16 == 0) {
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The check runs again after 800 ms. Another key press
                                            // or Back in that time changes bx2pass and cancels the
                                            // reward. The item16 test also keeps a second
                                            // scheduled run from granting it twice.
                                            if (global.bx2pass.equals("43211") && global.item16 == 0) {
                                                global.item16 = -1;
                                                if (global.chime)
                                                    global.chmStart();
                                                findViewById(R.id.r2rbbx2up_cp1).setVisibility(View.INVISIBLE);
                                                onChange(R.layout.r2rbbx2);
                                            }
                                        }
                                    }, 800);
                                }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the button keeps its normal
                // pressed handling.
                return false;
            }
        });
        cp2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    global.bx2pass += "2";
                    findViewById(R.id.r2rbbx2up_22).setVisibility(View.VISIBLE);
                }
                else
                    findViewById(R.id.r2rbbx2up_22).setVisibility(View.INVISIBLE);
                return false;
            }
        });
        cp3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    global.bx2pass += "3";
                    findViewById(R.id.r2rbbx2up_23).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.r2rbbx2up_23).setVisibility(View.INVISIBLE);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The "41223" code is tested on cp3's release, and only while item10 is
                        // still 0.
                        switch(global.item10) {
                            case 0:
                                if (global.bx2pass.equals("41223")) {
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same 800 ms recheck as the cp1 code. Any press in
                                            // between cancels it.
                                            if (global.bx2pass.equals("41223")) {
                                                global.item10 = -2;
                                                if (global.chime)
                                                    global.chmStart();
                                                onChange(R.layout.r2rbbx2);
                                            }
                                        }
                                    }, 800);
                                }
                        }
                    }
                }
                return false;
            }
        });
        cp4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r2rbbx2up_24).setVisibility(View.VISIBLE);
                    global.bx2pass = "4";
                }
                else
                    findViewById(R.id.r2rbbx2up_24).setVisibility(View.INVISIBLE);
                return false;
            }
        });
    }



    private void r2rbs2() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbs2_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbs2_cp1);

        switch (global.item15) {
            case 0:
                findViewById(R.id.r2rbs2_11).setVisibility(View.VISIBLE);
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r2rbx);
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens only with item 11 selected and item11 at step 3.
                if (global.selected == 11 && global.item11 == 3)
                    onChange(R.layout.r2rbs2m);
            }
        });
    }

    /**
     * Plays the fade-in sequence with checkBox5 hidden, then returns to r2rbs2.
     */
    private void r2rbs2m() {
        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
        final View move1 = findViewById(R.id.r2rbs2m_11);
        final View move2 = findViewById(R.id.r2rbs2m_12);
        final View move3 = findViewById(R.id.r2rbs2m_13);

        move1.setAlpha(0);
        move2.setAlpha(0);
        move3.setAlpha(0);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(move1, "alpha", 0, 1);
        fadeIn.setDuration(1000);
        fadeIn.setStartDelay(1000);

        ObjectAnimator fadeIn2 = ObjectAnimator.ofFloat(move2, "alpha", 0, 1);
        fadeIn2.setDuration(1000);
        fadeIn2.setStartDelay(0);

        ObjectAnimator fadeIn3 = ObjectAnimator.ofFloat(move3, "alpha", 0, 1);
        fadeIn3.setDuration(1000);
        fadeIn3.setStartDelay(1000);

        // Make sequential playlist
        AnimatorSet s2 = new AnimatorSet();
        // The builder stays anchored on fadeIn, so fadeIn2 and fadeIn3 both follow fadeIn. Their
        // start delays make the sequence play one after another: fadeIn 1000–2000 ms, fadeIn2
        // 2000–3000 ms, fadeIn3 3000–4000 ms.
        s2.play(fadeIn).before(fadeIn2).before(fadeIn3);
        s2.start();

        final Handler h = new Handler();
        // This fires 500 ms after the last fade ends. item15 = -1 makes the icon appear in r2rbx,
        // and item11 moves on to step 4.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                global.item15 = -1;
                global.item11 = 4;
                iconAbout();
                onChange(R.layout.r2rbs2);
            }
        }, 4500);
    }

}
