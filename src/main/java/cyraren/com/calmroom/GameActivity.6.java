package cyraren.com.calmroom;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

// Setup code for the password lock, the item panels, the rotating dial screen and the candle screen.
public class GameActivity extends Activity {
  /**
   * Every setup method below rebuilds its screen from the counters kept in global, so a screen
   * shows earlier progress each time it is entered.
   */
  Global global;
	/*
	 *
	 * ボタンやステージ遷移の処理をするメイン部分のクラス *
	 */

  /* r3cbcb2 */
  private void r3cbcb2() {
        /* ボタン画像の設定 */
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb2_back);
      // Lock screen. Presses of the L and R buttons are stored as "l" and "r" in global.cb2pass.
      // The lock button checks that string, and a match sets global.cb2 to 1.
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb2_cp1);
      ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb2_cp2);
      ImageButton cp3 = (ImageButton) findViewById(R.id.r3cbcb2_cp3);

      // When cb2 is 1, all three buttons are hidden, so nothing can be typed again. Any other
      // value leaves the buttons as the layout sets them.
      switch (global.cb2) {
          case 1:
              findViewById(R.id.r3cbcb2_cp1).setVisibility(View.INVISIBLE);
              findViewById(R.id.r3cbcb2_cp2).setVisibility(View.INVISIBLE);
              findViewById(R.id.r3cbcb2_cp3).setVisibility(View.INVISIBLE);
              break;
        default:
            break;
      }
        /* ボタンイベント関係 */
        // back
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r3cbx);
                // Leaving the screen throws away a half-typed sequence, so the next visit starts
                // empty.
                global.cb2pass = "";
                // The listener removes itself after the first tap, so repeated taps cannot call
                // onChange again from this view.
                v.setOnClickListener(null);

            }
        });

        // cp1(L設定ボタン)
        cp1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A letter is added only on ACTION_DOWN, so each press adds exactly one character.
                // MOVE, UP and CANCEL events only clear the highlight.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r3cbcb2_11).setVisibility(View.VISIBLE);
                    global.cb2pass = global.cb2pass + "l";
                } else {
                    findViewById(R.id.r3cbcb2_11).setVisibility(View.INVISIBLE);
                }
                // Returning false leaves the event unconsumed, so the ImageButton's own touch
                // handling still runs.
                return false;
            }
        });

        // cp2(R設定ボタン)
        cp2.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r3cbcb2_12).setVisibility(View.VISIBLE);
                    global.cb2pass = global.cb2pass + "r";
                } else {
                    findViewById(R.id.r3cbcb2_12).setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });

        // cp3(ロック開閉ボタン)
        cp3.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The lock button adds no letter. It only shows a highlight while held.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r3cbcb2_13).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.r3cbcb2_13).setVisibility(View.INVISIBLE);
                    // The check runs only on ACTION_UP. MOVE and CANCEL hide the highlight without
                    // testing the sequence.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Handler() binds to the current thread's Looper, which is the UI thread
                        // inside a touch listener. The check therefore runs on the UI thread 300
                        // ms after release.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // The match is on the whole string. For example, "llrlrrl" fails
                                // even though it ends in "rlrrl". Once cb2 is 1, the lock opens
                                // whatever is in the buffer.
                                if (global.cb2pass.equals("rlrrl")
                                        || global.cb2 == 1) {
                                    // アイテムGET画像表示
                                    global.cb2 = 1;
                                    onChange(R.layout.r3cbcb2op);
                                } else {
                                    // A failed try clears the whole sequence, so the next attempt
                                    // starts from the first letter.
                                    global.cb2pass = "";// パスワードを消去する
                                }
                            }
                        }, 300);
                    }
                }
                return false;
            }
        });
    }


  /* r3cbcb2op */
  private void r3cbcb2op() {

      // Screen shown after the lock opens. global.item2 == 0 means the item is still there, so its
      // image is shown.
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb2op_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb2op_cp1);

      switch (global.item2) {
          case 0:
              findViewById(R.id.r3cbcb2op_11).setVisibility(View.VISIBLE);
              break;
          default:
              break;
      }

        /* ボタンイベント関係 */
        // back
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r3cbx);
                v.setOnClickListener(null);
            }
        });

        // cp1
        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.r3cbcb2op_11).setVisibility(
                        View.INVISIBLE);
                // item2 is set to 1 before the info panel opens, so a later visit will not show
                // the item image again.
                global.item2 = 1;
                // ====アイテム情報をあらわす処理====
                iconAbout();
                findViewById(R.id.item2_layout).setVisibility(
                        View.VISIBLE);
                findViewById(R.id.about_frame)
                        .setVisibility(View.VISIBLE);
                //効果音ONの場合に限る
                if (global.chime == true) {
                    global.chmStart();
                }
            }
        });

    }

  /* r3cbcb3 */
  private void r3cbcb3() {
      // Screen with three dials. Each of cb31, cb32 and cb33 runs from 1 to 6. The first three
      // switches restore the resting image for values 2 to 6. A value of 1, or any other value,
      // keeps the layout's own image.
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb3_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb3_cp1);
      ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb3_cp2);
      ImageButton cp3 = (ImageButton) findViewById(R.id.r3cbcb3_cp3);
      switch (global.cb31) {
          case 2:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_120);
              break;
          case 3:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_130);
              break;
          case 4:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_140);
              break;
          case 5:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_150);
              break;
          case 6:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_160);
              break;
          default:
              break;
      }
      switch (global.cb32) {
          case 2:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_220);
              break;
          case 3:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_230);
              break;
          case 4:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_240);
              break;
          case 5:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_250);
              break;
          case 6:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_260);
              break;
          default:
              break;
      }
      switch (global.cb33) {
          case 2:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_320);
              break;
          case 3:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_330);
              break;
          case 4:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_340);
              break;
          case 5:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_350);
              break;
          case 6:
              ((ImageView) findViewById(
                      R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_360);
              break;
          default:
              break;
      }

        /* ボタンイベント関係 */
        // back
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r3cbx);
                v.setOnClickListener(null);
            }
        });
        // cp1（ダイアル回転ボタン（数字が大きくなる））
        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button stays hidden until the delayed runnable shows it again. This stops a
                // second tap from advancing the dial before its resting image is set.
                findViewById(R.id.r3cbcb3_cp1).setVisibility(View.INVISIBLE);
                //画像変更＆→今後の連結判定
                switch (global.cb31) {
                    case 1:
                        global.cb31 = 2;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_115);
                        break;
                    case 2:
                        global.cb31 = 3;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_125);
                        break;
                    case 3:
                        global.cb31 = 4;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_135);
                        break;
                    case 4:
                        global.cb31 = 5;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_145);
                        break;
                    case 5:
                        global.cb31 = 6;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_155);
                        break;
                    case 6:
                        global.cb31 = 1;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_165);
                        break;
                }// >switch(cb31)
                Handler handler = new Handler();
                // After 180 ms the resting image for the new value replaces the in-between image.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.r3cbcb3_cp1).setVisibility(View.VISIBLE);
                        switch (global.cb31) {
                            case 1:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_110);
                                break;
                            case 2:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_120);
                                break;
                            case 3:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_130);
                                break;
                            case 4:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_140);
                                break;
                            case 5:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_150);
                                break;
                            case 6:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_110)).setImageResource(R.drawable.r3cbcb3_160);
                                // The solution is cb31 = 6, cb32 = 2, cb33 = 1. Each dial checks
                                // only when it lands on its own target, and then tests the other
                                // two. Example: dials at 5, 2, 1 plus one tap on dial 1 gives 6,
                                // 2, 1, which calls hanteicb3.
                                if (global.cb32 == 2 && global.cb33 == 1) {//全部そろったか判定
                                    hanteicb3();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);

            }
        });
        // cp2（ダイアル回転ボタン（数字が大きくなる））
        cp2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same hide-then-show guard as dial 1. It covers the same 180 ms window.
                findViewById(R.id.r3cbcb3_cp2).setVisibility(View.INVISIBLE);
                //画像変更＆→今後の連結判定
                switch (global.cb32) {
                    case 1:
                        global.cb32 = 2;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_215);
                        break;
                    case 2:
                        global.cb32 = 3;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_225);
                        break;
                    case 3:
                        global.cb32 = 4;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_235);
                        break;
                    case 4:
                        global.cb32 = 5;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_245);
                        break;
                    case 5:
                        global.cb32 = 6;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_255);
                        break;
                    case 6:
                        global.cb32 = 1;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_265);
                        break;
                }// >switch(cb32)

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.r3cbcb3_cp2).setVisibility(View.VISIBLE);
                        switch (global.cb32) {
                            case 1:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_210);
                                break;
                            case 2:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_220);
                                // Dial 2 lands on its target value 2 here. The check needs dial 1
                                // at 6 and dial 3 at 1.
                                if (global.cb31 == 6 && global.cb33 == 1) {//全部そろったか判定
                                    hanteicb3();
                                }
                                break;
                            case 3:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_230);
                                break;
                            case 4:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_240);
                                break;
                            case 5:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_250);
                                break;
                            case 6:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_260);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);

            }
        });
        // cp3（ダイアル回転ボタン（数字が大きくなる））
        cp3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same hide-then-show guard as dial 1.
                findViewById(R.id.r3cbcb3_cp3).setVisibility(View.INVISIBLE);
                //画像変更＆→今後の連結判定
                switch (global.cb33) {
                    case 1:
                        global.cb33 = 2;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_315);
                        break;
                    case 2:
                        global.cb33 = 3;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_325);
                        break;
                    case 3:
                        global.cb33 = 4;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_335);
                        break;
                    case 4:
                        global.cb33 = 5;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_345);
                        break;
                    case 5:
                        global.cb33 = 6;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_355);
                        break;
                    case 6:
                        global.cb33 = 1;
                        ((ImageView) findViewById(
                                R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_365);
                        break;
                }// >switch(cb33)

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.r3cbcb3_cp3).setVisibility(View.VISIBLE);
                        switch (global.cb33) {
                            case 1:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_310);
                                // Dial 3 reaches its target by wrapping from 6 to 1. A dial
                                // already resting at 1 never triggers the check without a full
                                // turn.
                                if (global.cb31 == 6 && global.cb32 == 2) {//全部そろったか判定
                                    hanteicb3();
                                }
                                break;
                            case 2:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_320);

                                break;
                            case 3:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_330);
                                break;
                            case 4:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_340);
                                break;
                            case 5:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_350);
                                break;
                            case 6:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_360);
                                break;
                            default:
                                break;
                        }
                    }
                }, 180);
            }
        });
    }

  /* r3cbcb3op */
  private void r3cbcb3op() {
      // Screen shown after the dials are solved. The pickup listener is attached only while
      // global.item5 is 0. Once the item is taken, cp1 gets no listener from this method.
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb3op_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb3op_cp1);

      switch (global.item5) {
          case 0:
              findViewById(R.id.r3cbcb3op_1).setVisibility(View.VISIBLE);
              // cp1
              cp1.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View v) {
                      findViewById(R.id.r3cbcb3op_1).setVisibility(
                              View.INVISIBLE);
                      // item5 is set before the panel opens, so a later visit skips the pickup
                      // branch in the switch above.
                      global.item5 = 1;
                      // ===アイテム情報を表す処理===
                      iconAbout();
                      findViewById(R.id.item5_layout).setVisibility(
                              View.VISIBLE);
                      findViewById(R.id.about_frame).setVisibility(
                              View.VISIBLE);
                      //効果音ONの場合に限る
                      if (global.chime == true) {
                          global.chmStart();
                      }
                      // The listener removes itself, so one visit can collect the item only once.
                      v.setOnClickListener(null);
                  }
              });
              break;
          default:
              break;
      }
        /* ボタンイベント関係 */
        // back
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r3cbx);
                v.setOnClickListener(null);
            }
        });

    }

  /* r3cdlx */
  private void r3cdlx() {
      // Candle screen. The base image follows global.rosoku. The value 0 or anything above 7 keeps
      // the layout's own image.
      ImageButton back = (ImageButton) findViewById(R.id.r3cdlx_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cdlx_cp1);

      switch (global.rosoku) {
          case 0:
              // Only when rosoku is 0 does cp1 do anything. Later values get no listener from this
              // method.
              cp1.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View v) {
                      // A tap changes rosoku only while global.selected is 1. Other taps are
                      // ignored, and the listener stays attached for another try.
                      if (global.selected == 1) {
                          // rosoku moves from 0 to 1 here. The image swap mirrors case 1 below, so
                          // a later visit shows the same picture.
                          global.rosoku = 1;
                          ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_2);
                      }
                  }
              });
              break;
          // The drawables are offset by one from the value. For example, rosoku 1 shows r3cdlx_2
          // and rosoku 7 shows r3cdlx_8.
          case 1:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_2);
              break;
          case 2:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_3);
              break;
          case 3:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_4);
              break;
          case 4:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_5);
              break;
          case 5:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_6);
              break;
          case 6:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_7);
              break;
          case 7:
              ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_8);
              break;
      }

        /* ボタンイベント関係 */
        // back
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other back buttons in this file, this one returns to r3xx rather than
                // r3cbx.
                onChange(R.layout.r3xx);
                v.setOnClickListener(null);
            }
        });
    }
}
