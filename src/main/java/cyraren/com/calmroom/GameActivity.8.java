package cyraren.com.calmroom;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Activity that holds one private method per layout. Each method wires the buttons of the layout
 * with the same name and reads or writes the shared puzzle state in global.
 */
public class GameActivity extends Activity {
    /**
     * Every scene reads this state when it is built, and some listeners read it again when
     * clicked.
     */
    Global global;

    private void r5s1x() {
        ImageButton back  = (ImageButton) findViewById(R.id.r5s1x_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1x_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r5s1x_cp2);

        // Only reba1 values 0 and 1 are handled. Any other value shows nothing extra.
        switch (global.reba1) {
            case 0:
                findViewById(R.id.r5s1x_11).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        // reba2 is 0 or -1 here. -1 is set when item 13 is used on r5s1ue1 or r5s1ue2.
        switch (global.reba2) {
            case 0:

                break;
            case -1:
                findViewById(R.id.r5s1x_13).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.ita2) {
            case 0:
                break;
            case 1:
                findViewById(R.id.r5s1x_21).setVisibility(View.VISIBLE);
                // The r5s1x_22 image applies only when the r5s1x_21 view is shown, that is when
                // ita2 == 1.
                switch (global.s1sw) {
                    case 1:
                        ( (ImageView) findViewById(R.id.r5s1x_21) ).setImageResource(R.drawable.r5s1x_22);
                        break;
                }
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5xx);
                // The listener is removed after the first tap, so a repeated tap on this view
                // cannot start the transition again.
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1ue);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ita2 is read at click time. Only 0 and 1 lead anywhere, and any other value
                // leaves the screen unchanged.
                switch (global.ita2) {
                    case 0:
                        onChange(R.layout.r5s1sita);
                        break;
                    case 1:
                        onChange(R.layout.r5s1sitaop);
                        break;
                }
            }
        });
    }

    private void r5s1ue() {

        ImageButton back  = (ImageButton) findViewById(R.id.r5s1ue_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1ue_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r5s1ue_cp2);

        switch (global.reba1) {
            case 0:

                // The image is chosen before the view is made visible, so the r5s1ue_52 version
                // never flashes as the default.
                if(global.jisyaku ==  2) {
                    ((ImageView)findViewById(R.id.r5s1ue_51)).setImageResource(R.drawable.r5s1ue_52);
                }
                findViewById(R.id.r5s1ue_51).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        switch (global.tumami) {
            case 0:
                findViewById(R.id.r5s1ue_71).setVisibility(View.VISIBLE);
                break;

            default:
                // tumami != 0 hides cp1 and cp2 on entry. This matches the restore runnable, which
                // shows them only for tumami == 0.
                findViewById(R.id.r5s1ue_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r5s1ue_cp2).setVisibility(View.INVISIBLE);
                break;
        }

        switch (global.reba2) {
            case 0:

                break;
            case -1:
                findViewById(R.id.r5s1ue_61).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1x);
                v.setOnClickListener(null);
            }
        });



        // cp1's behaviour is chosen from reba2 and s1sw when the screen is built, not when it is
        // clicked. If reba2 == -1 and s1sw is neither 0 nor 1, cp1 gets no listener at all.
        switch (global.reba2) {
            case -1:

                switch (global.s1sw) {
                    case 0:

                        // With s1sw == 0, cp1 gets only a touch listener and no click listener.
                        // Pressing it swaps the images while held and changes no state.
                        cp1.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // 押している間だけ画像を差し替える
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    ((ImageView) findViewById(R.id.r5s1ue_61)).setImageResource(R.drawable.r5s1ue_62);
                                    ((ImageView) findViewById(R.id.r5s1ue_71)).setImageResource(R.drawable.r5s1ue_72);
                                } else {
                                    ((ImageView) findViewById(R.id.r5s1ue_61)).setImageResource(R.drawable.r5s1ue_61);
                                    ((ImageView) findViewById(R.id.r5s1ue_71)).setImageResource(R.drawable.r5s1ue_71);
                                }
                                // Returning false does not consume the touch, so the button keeps
                                // its normal press handling. Any action other than ACTION_DOWN,
                                // including a move, puts both images back.
                                return false;
                            }
                        });
                        break;

                    case 1:

                        cp1.setOnClickListener(new View.OnClickListener() {
                            // syuryo is the delay before the controls come back. It lives on this
                            // listener, so for a reba1 other than 0 or 1 it keeps its last value
                            // (0 on the first click), and the restore runs after that delay.
                            int syuryo;

                            @Override

                            public void onClick(View v) {
                                // The controls are hidden while the frames play, so the user can
                                // neither leave nor start a second run. Only the delayed runnable
                                // below shows them again.
                                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                                findViewById(R.id.r5s1ue_back).setVisibility(View.INVISIBLE);  //"戻る"
                                findViewById(R.id.r5s1ue_cp1).setVisibility(View.INVISIBLE);
                                findViewById(R.id.r5s1ue_cp2).setVisibility(View.INVISIBLE);
                                // A Handler created without a Looper binds to the current thread.
                                // This runs inside onClick on the UI thread, so every posted frame
                                // also runs there and may touch views.
                                Handler handler = new Handler();

                                switch (global.reba1){
                                    case 0 :

                                        // 200 * 7 = 1400 ms. The last frame is posted at 200 * 6 =
                                        // 1200 ms, so the controls return 200 ms after the final
                                        // frame. Keep this above the largest delay below.
                                        syuryo = 200 * 7;   //アニメの時間

                                        // These are written before the animation and the restore
                                        // runnable run. The restore then sees tumami != 0 and
                                        // leaves cp1 and cp2 hidden. jisyaku = 2 makes r5s1ue_51
                                        // use the r5s1ue_52 image when this screen is built again.
                                        global.tumami = -1;
                                        global.jisyaku = 2;

                                        ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_m1);
                                        findViewById(R.id.r5s1ue_move1).setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_m2);

                                            }
                                        }, 200 * 1);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_m3);

                                            }
                                        }, 200 * 5);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_m4);

                                            }
                                        }, 200 * 6);
                                        break;

                                    case 1:


                                        // 200 * 19 = 3800 ms. The last frame is posted at 200 * 17
                                        // = 3400 ms, so the controls return 400 ms after it. Raise
                                        // this if a later frame is added.
                                        syuryo = 200 * 19;   //アニメの時間

                                        ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n1);
                                        findViewById(R.id.r5s1ue_move1).setVisibility(View.VISIBLE);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n2);

                                            }
                                        }, 200 * 1);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n3);

                                            }
                                        }, 200 * 2);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n4);

                                            }
                                        }, 200 * 6);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n5);

                                            }
                                        }, 200 * 7);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n6);

                                            }
                                        }, 200 * 8);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n7);

                                            }
                                        }, 200 * 9);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n6);

                                            }
                                        }, 200 * 12);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n8);

                                            }
                                        }, 200 * 13);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n9);

                                            }
                                        }, 200 * 14);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n10);

                                            }
                                        }, 200 * 15);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n11);

                                            }
                                        }, 200 * 16);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((ImageView) findViewById(R.id.r5s1ue_move1)).setImageResource(R.drawable.r5s1ue_n10);

                                            }
                                        }, 200 * 17);

                                        break;

                                    default:

                                        break;
                                }//内側のswitch

                                // アニメ終了後に操作を戻す
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        findViewById(R.id.r5s1ue_back).setVisibility(View.VISIBLE);  //"戻る"

                                        findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);

                                        // The restore reads tumami when it fires, not when it was
                                        // posted. After the reba1 == 0 run it is -1, so only back
                                        // and checkBox5 come back.
                                        switch (global.tumami) {
                                            case 0:

                                                findViewById(R.id.r5s1ue_cp1).setVisibility(View.VISIBLE);
                                                findViewById(R.id.r5s1ue_cp2).setVisibility(View.VISIBLE);
                                                break;

                                            default:
                                                break;
                                        }

                                    }
                                }, syuryo);

                            }//外側のonClick
                        });

                        break;
                }
                break;

            default:

                cp1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onChange(R.layout.r5s1ue1);
                    }
                });

                break;
        }

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // tumami is read at click time. Once it is no longer 0, cp2 does nothing.
                switch (global.tumami) {
                    case 0:
                        onChange(R.layout.r5s1ue2);

                        break;

                    default:
                        break;
                }
            }
        });
    }
    
    private void r5s1ue1() {

        ImageButton back  = (ImageButton) findViewById(R.id.r5s1ue1_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1ue1_cp1);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1ue);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.selected) { //ボタンを押すとき

                    case 13:  //選択アイテムIDが13の場合

                        // Item 13 is used only while item13 == 1. Setting it to -1 makes a second
                        // press do nothing. reba2 = -1 makes r5s1x, r5s1ue and r5s1ue2 show their
                        // reba2 views from now on.
                        if ( global.item13 == 1 ) {
                            global.item13 = -1;
                            global.reba2 = -1;
                            // These are called after item13 and reba2 are updated, so they see the
                            // new values.
                            iconAbout();
                            selectAbout();
                            findViewById(R.id.r5s1ue1_12).setVisibility(View.VISIBLE);

                        }
                        break;

                }
            }
        });

    }

    private void r5s1ue2() {

        // This screen's view ids use the r5s1up2_ prefix, not r5s1ue2_.
        ImageButton back  = (ImageButton) findViewById(R.id.r5s1up2_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1up2_cp1);


        switch (global.reba2) {
            case 0:

                break;
            case -1:
                findViewById(R.id.r5s1up2_11).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.reba1) {
            case 0:

                findViewById(R.id.r5s1up2_12).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1ue);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.selected) { //ボタンを押すとき

                    case 13:  //選択アイテムIDが13の場合

                        // This repeats the item 13 handling in r5s1ue1. Both places must change
                        // item13 and reba2 in the same way.
                        if ( global.item13 == 1 ) {
                            global.item13 = -1;
                            global.reba2 = -1;
                            iconAbout();
                            selectAbout();
                            findViewById(R.id.r5s1up2_11).setVisibility(View.VISIBLE);

                        }
                        break;

                }
            }
        });

    }

    private void r5s1sita() {
        ImageButton back = (ImageButton) findViewById(R.id.r5s1sita_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5s1sita_cp1);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1x);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1sitaup);
            }
        });
    }

    private void r5s1sitaup() {
        ImageButton back = (ImageButton) findViewById(R.id.r5s1sitaup_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5s1sitaup_cp1);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1sita);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selected item 3 starts the animation. Any other selection does nothing.
                switch (global.selected) {
                    case 3:
                        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);  //"checkBox"
                        findViewById(R.id.r5s1sitaup_back).setVisibility(View.INVISIBLE);  //"戻る"
                        findViewById(R.id.r5s1sitaup_cp1).setVisibility(View.INVISIBLE);
                        // ita2 becomes 1 at the start of the animation, before any frame runs.
                        // From then on r5s1x and r6xx show their *_21 views, and cp2 on r5s1x
                        // opens r5s1sitaop.
                        global.ita2 = 1;
                        ( (ImageView) findViewById(R.id.r5s1sitaup_base)).setImageResource(R.drawable.r5s1sita_base);

                        Handler handler = new Handler();
                        // Timeline: m1 appears at 800 ms, then its frame changes every 300 ms from
                        // 1100 to 3500 ms. At 4000 ms it gives way to r5s1sitaup_21, which changes
                        // image at 4500 ms. The back and cp1 buttons are never shown again here,
                        // because the 4800 ms step leaves this screen.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.r5s1sitaup_m1).setVisibility(View.VISIBLE);
                            }
                        }, 800);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m2);
                            }
                        }, 1100);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m3);
                            }
                        }, 1400);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m4);
                            }
                        }, 1700);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m5);
                            }
                        }, 2000);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m6);
                            }
                        }, 2300);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m1);
                            }
                        }, 2600);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m2);
                            }
                        }, 2900);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m3);
                            }
                        }, 3200);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ( (ImageView) findViewById(R.id.r5s1sitaup_m1)).setImageResource(R.drawable.r5s1sita_m4);
                            }
                        }, 3500);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                               findViewById(R.id.r5s1sitaup_21).setVisibility(View.VISIBLE);
                                findViewById(R.id.r5s1sitaup_m1).setVisibility(View.INVISIBLE);
                            }
                        }, 4000);
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                ((ImageView) findViewById(R.id.r5s1sitaup_21)).setImageResource(R.drawable.r5s1sita_22);
                            }
                        }, 4500);
                        // checkBox5 is shown again before the layout switch, so it is visible on
                        // r5s1sitaop.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);

                                onChange(R.layout.r5s1sitaop);
                            }
                        }, 4800);

                        break;
                }
            }
        });
    }

    private void r5s1sitaop() {
        ImageButton back = (ImageButton) findViewById(R.id.r5s1sitaop_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5s1sitaop_cp1);

        // s1sw == 1 means this step is already done, so cp1 is hidden to keep it from being
        // pressed again.
        switch (global.s1sw) {
            case 1:
                findViewById(R.id.r5s1sitaup_11).setVisibility(View.VISIBLE);
                findViewById(R.id.r5s1sitaop_cp1).setVisibility(View.INVISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1x);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // s1sw = 1 stays set. r5s1x then uses the r5s1x_22 image, r5s1sitaop hides cp1 on
                // entry, and cp1 on r5s1ue plays the animation instead of the hold-to-swap images.
                global.s1sw = 1;
                findViewById(R.id.r5s1sitaup_11).setVisibility(View.VISIBLE);
                v.setOnClickListener(null);
            }
        });
    }

    private void r6xx() {
        ImageButton left  = (ImageButton) findViewById(R.id.r6r7);
        ImageButton right  = (ImageButton) findViewById(R.id.r6r5);
        ImageButton cp1  = (ImageButton) findViewById(R.id.r6xx_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r6xx_cp2);
        ImageButton cp3  = (ImageButton) findViewById(R.id.r6xx_cp3);

        // Only ita2 == 1 shows the r6xx_21 view. 0 and any other value show nothing.
        switch (global.ita2) {
            case 0:
                break;
            case 1:
                findViewById(R.id.r6xx_21).setVisibility(View.VISIBLE);
                break;
        }


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r7xx);
                // onChange runs before sceneBack is updated, so anything it reads still sees the
                // previous value.
                global.sceneBack = "r7xx";
                v.setOnClickListener(null);
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5xx);
                global.sceneBack = "r5xx";
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6lkx);
            }
        });

        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6bxx);
            }
        });

        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6kdx);
            }
        });
    }

}
