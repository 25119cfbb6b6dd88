/*
 * Runs a point-and-click room escape game inside one activity. onChange empties the stage
 * container, inflates a scene layout into it and calls that scene's setup method. Each setup
 * method restores its visuals from the shared Global application object and attaches click or
 * touch listeners, and those listeners change Global fields and call onChange again. All progress
 * lives in Global (item states, lock dials, puzzle flags, the room a close-up returns to), so
 * scenes can be rebuilt at any time. Timed effects are posted to Handlers on the main thread,
 * while iconAbout, selectAbout, the public view handlers and checkBoxButton manage the inventory
 * bar, the item detail windows and the settings controls.
 */
package cyraren.com.calmroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * GameActivity: Main activity of the game.
 */
public class GameActivity extends Activity {

    /**
     * Container that every scene is inflated into. It is assigned in firstStage, and onChange
     * dereferences it, so no scene change may happen before firstStage has run.
     */
    private RelativeLayout mStage; //The view for showing everything
    /**
     * The Application object cast to Global. Every scene reads and writes game progress through
     * it, so state survives onChange throwing the old views away. onResume reassigns it to the
     * same object.
     */
    Global global;  //About Global variables over an activity. Accessed in this way.

    //Other temporary variables
    Switch soundSwitch;
    /**
     * Both switches are looked up in checkBoxButton. Their listeners write global.sound and
     * global.chime, which onResume and every chime call in the scenes read.
     */
    Switch chimeSwitch;

    /**
     * Setup order matters here: global must be fetched before firstStage reads global.first_stage,
     * firstStage must assign mStage before any onChange, and iconAbout then syncs the inventory
     * icons with the stored item states.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is added to the window before setContentView inflates the game
        // layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        // getApplication returns the single Application instance of the process, so every activity
        // sees the same Global fields.
        global = (Global)this.getApplication();

        /**
         * はじめの画面を作成する処理。
         */

        firstStage();

        /**
         * 道具情報表示アイコンを作成する処理。
         */
        iconAbout();


        // 広告の読み込み
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default AdRequest with no extra parameters is built and handed to the banner view
        // declared in the activity layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Runs last, after the stage and inventory exist, because it looks up the checkboxes and
        // switches and copies the stored settings into them.
        checkBoxButton();

    }

    @Override //立ち上げ
    protected void onResume(){
        super.onResume();

        // This resolves to the same Application object that onCreate fetched.
        global = (Global) this.getApplication();
        // onCreate does not start music, so the first start comes from here as well. After a
        // pause, music restarts only while the sound setting is on.
        if(global.sound){
            global.musicStart();
        }
    }

    @Override
    //アクションバーでの処理を作成
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_game into the options menu. Returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings entry is consumed without any further action. Every other item goes to
            // the default handling below.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    ///////////////////////////////////////////////////////////////////////
    //ここからレイアウトの設定
    ///////////////////////////////////////////////////////////////////////

    private void onChange(int resourceID){
        //レイアウトを画面VIEWに継承
        mStage.removeAllViews();
        // removeAllViews drops the previous scene's views and the listeners attached to them.
        // Inflating with mStage as the root then attaches the new layout directly. After this
        // call, findViewById finds only the new scene's ids, and the delayed runnables rely on
        // that for their null checks.
        getLayoutInflater().inflate(resourceID , mStage );

        //レイアウトごとの処理
        //新しくレイアウトファイルを作った場合、ここに処理を入れてください
        switch (resourceID){
            // Each case maps a layout id to the method that binds that layout's controls. For
            // example, onChange(R.layout.r2xx) inflates r2xx, and r2xx() then restores its
            // overlays from global and sets its listeners. A layout without a case here is still
            // shown but reacts to nothing.
            case R.layout.r1xx: r1xx();break;
            case R.layout.r1dr1x: r1dr1x();break;
            case R.layout.r1tax: r1tax();break;
            case R.layout.r1kg1x: r1kg1x(); break;
            case R.layout.r1kg2x: r1kg2x(); break;
            case R.layout.r1kg2open: r1kg2open();break;
            case R.layout.r1kg2m1: r1kg2m1();break;
            case R.layout.r1kg2m2: r1kg2m2();break;

            case R.layout.r2xx: r2xx();break;
            case R.layout.r2rbs2: r2rbs2();break;
            case R.layout.r2rbs2m: r2rbs2m();break;
            case R.layout.r2rbx: r2rbx();break;
            case R.layout.r2rbbx1open: r2rbbx1open();break;
            case R.layout.r2rbbx1m: r2rbbx1m(); break;
            case R.layout.r2rbbx2: r2rbbx2(); break;
            case R.layout.r2rbbx2up: r2rbbx2up(); break;
            case R.layout.r2dr2x: r2dr2x(); break;
            case R.layout.r2dr2ita: r2dr2ita();break;
            case R.layout.r2dr2itaclose: r2dr2itaclose();break;
            case R.layout.r2dr2move: r2dr2move();break;


            case R.layout.r3xx: r3xx();break;
            case R.layout.r3cbx: r3cbx(); break;
            case R.layout.r3cbcb1: r3cbcb1(); break;
            case R.layout.r3cbcb2: r3cbcb2(); break;
            case R.layout.r3cbcb2op: r3cbcb2op(); break;
            case R.layout.r3cbcb3: r3cbcb3(); break;
            case R.layout.r3cbcb3op: r3cbcb3op(); break;
            case R.layout.r3cbcb4: r3cbcb4();break;
            case R.layout.r3cbcb4i: r3cbcb4i();break;
            case R.layout.r3cdlx: r3cdlx(); break;



            case R.layout.r4xx: r4xx(); break;
            case R.layout.r4bdx: r4bdx(); break;
            case R.layout.r4bdsita: r4bdsita(); break;
            case R.layout.r4w1x: r4w1x(); break;
            case R.layout.r4w2x: r4w2x(); break;
            case R.layout.r4w3x: r4w3x(); break;
            case R.layout.k1xx: k1xx(); break;
            case R.layout.k1sitax: k1sitax(); break;
            case R.layout.k2xx: k2xx();break;
            case R.layout.k4xx: k4xx();break;
            case R.layout.k3xx: k3xx();break;



            case R.layout.r5xx: r5xx();break;
            case R.layout.r5bookx: r5bookx(); break;
            case R.layout.r5kabax: r5kabax(); break;
            case R.layout.r5kabaop: r5kabaop(); break;
            case R.layout.r5s1x: r5s1x(); break;
            // The opening layout has no setup method. Its animation is started by firstStage
            // through openingNew, and its start tap is handled by onOpeningcover.
            case R.layout.openxx : break;
            case R.layout.r5s1ue: r5s1ue(); break;
            case R.layout.r5s1ue1: r5s1ue1();break;
            case R.layout.r5s1ue2: r5s1ue2(); break;
            case R.layout.r5s1sita: r5s1sita(); break;
            case R.layout.r5s1sitaup: r5s1sitaup(); break;
            case R.layout.r5s1sitaop: r5s1sitaop(); break;

            case R.layout.r6xx: r6xx(); break;
            case R.layout.r6lkx: r6lkx(); break;
            case R.layout.r6lkbx4op: r6lkbx4op(); break;
            case R.layout.r6lkbx4: r6lkbx4(); break;
            case R.layout.r6bxx : r6bxx(); break;
            case R.layout.r6bxup : r6bxup(); break;
            case R.layout.r6kdx : r6kdx(); break;
            case R.layout.r7xx: r7xx(); break;
            case R.layout.r7hkx: r7hkx(); break;
            case R.layout.r7trx: r7trx(); break;
            case R.layout.r7hkop : r7hkop(); break;
            case R.layout.r8xx : r8xx(); break;
            case R.layout.r8mpx : r8mpx(); break;



            case R.layout.r8mpop: r8mpop(); break;
            case R.layout.end0xx : end0xx(); break;
            case R.layout.end1 : ending1(); break;
            case R.layout.end2 : ending2(); break;

            default:

                // Reached only for a layout id with no case above. The layout has already been
                // inflated, so the player sees it without any working hotspots.
                Log.d("GameActivity","onChange : レイアウトが見つかりません。（"+ resourceID + "）");
        }
    }

    /**
     * Room one: toggles three overlays from item1, dr2 and dr1, then wires two arrows to rooms two
     * and four and four hotspots that open close-ups.
     */
    private void r1xx(){

        //画像をセット

        if(global.item1 == 1) {
            // Only the value 1 hides this picture. item1 is only ever incremented from 0 to 1 in
            // r1tax.
            findViewById(R.id.r1xx_11).setVisibility(View.INVISIBLE);
        }

        if(global.dr2 == 1) {
            // dr2 becomes 1 in r2dr2ita when the panel is operated with rebadr2 at 1. Here it only
            // reveals an extra overlay.
            findViewById(R.id.r1xx_12).setVisibility(View.VISIBLE);
        }

        if(global.dr1 == 1){
            // dr1 becomes 1 in r1dr1x when item15 in state 2 is used there, so this overlay
            // mirrors that scene's unlocked state.
            findViewById(R.id.r1xx_13).setVisibility(View.VISIBLE);
        }
        // The arrow to room two stores r2xx in sceneBack before switching. Close-ups reachable
        // from room two, such as the keypad r1kg2x, read this value to choose their return room.
        ImageButton button5 =(ImageButton)findViewById(R.id.r1r2);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room being entered is recorded first, so any close-up opened from it knows
                // where its back button leads.
                global.sceneBack = "r2xx";
                onChange(R.layout.r2xx);
                // Clearing the listener after the first tap stops a quick second tap from calling
                // onChange again while this view is being replaced.
                v.setOnClickListener(null);
            }
        });

        // The arrow to room four stores r4xx. This lets r1tax and r1kg1x, which room four also
        // opens, return there instead of to room one.
        ImageButton button6 =(ImageButton)findViewById(R.id.r1r4);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4xx";
                onChange(R.layout.r4xx);
                v.setOnClickListener(null);
            }
        });


        // The four hotspots open close-ups without changing sceneBack, so those scenes return to
        // the room recorded the last time a room was entered by an arrow.
        ImageButton buttonCp1 = (ImageButton)findViewById(R.id.r1xx_cp1);
        buttonCp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1dr1x);
                v.setOnClickListener(null);
            }
        });


        ImageButton buttonCp2 = (ImageButton)findViewById(R.id.r1xx_cp2);
        buttonCp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1tax);
                v.setOnClickListener(null);
            }
        });


        ImageButton buttonCp3 = (ImageButton)findViewById(R.id.r1xx_cp3);
        buttonCp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg1x);
                v.setOnClickListener(null);
            }
        });

        ImageButton buttonCp4 = (ImageButton)findViewById(R.id.r1xx_cp4);
        buttonCp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg2x);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Close-up with a hotspot that reacts to dr1. With dr1 at 0, a tap flashes overlay 21 unless
     * item15 in state 2 is selected, which unlocks it. With dr1 at 1, a tap moves on to end0xx.
     */
    private void r1dr1x(){
        if(global.dr1 == 1){
            // When the scene is rebuilt after dr1 was set, the unlocked overlay comes back.
            findViewById(R.id.r1dr1x_22).setVisibility(View.VISIBLE);
        }
        ImageButton buttonBack = (ImageButton)findViewById(R.id.r1dr1x_back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1xx);
                v.setOnClickListener(null);
            }
        });

        ImageButton triangle1 = (ImageButton)findViewById(R.id.r1dr1x_cp1);
        triangle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlay 21 is shown on each tap, before the state check. Only the failure branch
                // below schedules hiding it again.
                findViewById(R.id.r1dr1x_21).setVisibility(View.VISIBLE);
                switch (global.dr1){
                    case 0:

                        // Both the selection and the item state must match. Selecting item15 while
                        // it is still 1 only flashes the overlay. For example, after
                        // onAboutItemClick moves item15 to 2 and the player selects it, the tap
                        // sets dr1 to 1 and both overlays stay visible.
                        if(global.selected == 15 && global.item15 == 2){
                            global.dr1 = 1;
                            findViewById(R.id.r1dr1x_22).setVisibility(View.VISIBLE);
                        } else {
                            // The 200 ms delay turns the overlay into a short flash. The null
                            // check inside covers the player leaving the scene before the runnable
                            // fires.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (findViewById(R.id.r1dr1x_21) == null) return; // the scene was left in the meantime
                                    findViewById(R.id.r1dr1x_21).setVisibility(View.GONE);
                                }
                            }, 200);
                        }
                        break;
                    case 1:
                        // Once unlocked, the next tap leads to end0xx, which then decides between
                        // the two endings.
                        onChange(R.layout.end0xx);
                        break;
                }
            }
        });

    }


    /**
     * Close-up opened from room one (cp2) and room four (cp5). It shows item1 until taken, and an
     * overlay toggled by cp2 whose state is kept in global.chair. Back first undoes that toggle
     * and then returns to the recorded room.
     */
    private void r1tax(){

        /**
         * ボタンを作成する処理
         */
        ImageButton buttonBack = (ImageButton)findViewById(R.id.r1tax_back);
        // These three buttons are looked up once. The listeners below find the overlays again by
        // id whenever they run.
        ImageButton button1 = (ImageButton)findViewById(R.id.r1tax_cp1);
        ImageButton button2 = (ImageButton)findViewById(R.id.r1tax_cp2);

        // Any non-zero item1 value hides the picture, not just 1.
        if(global.item1 != 0){
            //　取ったアイテムは表示に出さないようにする
            findViewById(R.id.r1tax_11).setVisibility(View.INVISIBLE);
        }

        //backボタンの処理
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Back has two roles. With chair at 1, the first tap only resets it to 0 and hides
                // overlay 12. With chair at 0, the tap leaves for the room given by sceneBack.
                switch (global.chair) {
                    case 0:

                        int scene;
                        // sceneBack is first mapped to a scene number and then to a layout. Any
                        // value other than r1xx or r4xx, for example r2xx or r3xx, falls back to
                        // room one.
                        switch (global.sceneBack) {
                            case "r1xx":
                                scene = 0;
                                break;
                            case "r4xx":
                                scene = 1;
                                break;
                            default:
                                scene = -1;
                        }
                        switch (scene) {
                            case 0:
                                onChange(R.layout.r1xx);
                                break;
                            case 1:
                                onChange(R.layout.r4xx);
                                break;
                            default:
                                onChange(R.layout.r1xx);

                        }
                        break;
                    case 1:
                        // The scene stays in place here, so a second back tap is needed to leave.
                        global.chair = 0;
                        findViewById(R.id.r1tax_12).setVisibility(View.INVISIBLE);
                        break;
                }

            }
        });



        //Cp1の処理（アイテム1を取得）
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item1 moves from 0 to 1 only once. The listener is removed after the first tap
                // whether or not the item was taken.
                if(global.item1 == 0){
                    findViewById(R.id.r1tax_11).setVisibility(View.INVISIBLE);
                    global.item1 ++;
                    // iconAbout refreshes the inventory from the new item1 value. The item's
                    // detail layout and about_frame are then shown so the player sees what was
                    // found.
                    iconAbout();
                    findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);

                    // The chime plays only when the chime setting is on. global.chime is changed
                    // by chimeSwitch.
                    if (global.chime){
                        global.chmStart();
                    }

                }
                v.setOnClickListener(null);
            }
        });
        //座布団をクリックするとずれる
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips chair between 0 and 1 together with overlay 12. The back button
                // reads this value.
                if(global.chair == 0){
                    findViewById(R.id.r1tax_12).setVisibility(View.VISIBLE);
                    global.chair = 1;
                } else{
                    findViewById(R.id.r1tax_12).setVisibility(View.INVISIBLE);
                    global.chair = 0;
                }
            }
        });



    }


    /**
     * Close-up toggled by global.kg1. cp1 switches the base image between two drawables. Back with
     * kg1 at 1 switches it back instead of leaving, so leaving takes one or two taps.
     */
    private void r1kg1x(){
        ImageButton back = (ImageButton) findViewById(R.id.r1kg1x_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r1kg1x_cp1);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With kg1 at 0, back uses the same sceneBack mapping as r1tax: r1xx or r4xx, and
                // room one for any other value.
                switch (global.kg1){
                    case 0:
                        int scene;
                        switch (global.sceneBack){
                            case "r1xx":
                                scene = 0;
                                break;
                            case "r4xx":
                                scene = 1;
                                break;
                            default:
                                scene = -1;
                        }
                        switch (scene){
                            case 0:
                                onChange(R.layout.r1xx);
                                break;
                            case 1:
                                onChange(R.layout.r4xx);
                                break;
                            default:
                                onChange(R.layout.r1xx);

                        }
                        break;

                    case 1:
                        // Resetting kg1 restores the default base image but keeps the player in
                        // the scene.
                        global.kg1 = 0;
                        ( (ImageView)findViewById(R.id.r1kg1x_base) ).setImageResource(R.drawable.r1kg1x_base);
                        break;
                }
                }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 is a two-state toggle: 0 → 1 shows r1kg1x_2, and 1 → 0 restores the base
                // image.
                switch (global.kg1){
                    case 0:
                        global.kg1 ++;
                        ( (ImageView)findViewById(R.id.r1kg1x_base) ).setImageResource(R.drawable.r1kg1x_2);
                        break;
                    case 1:
                    global.kg1 = 0;

                    ( (ImageView)findViewById(R.id.r1kg1x_base) ).setImageResource(R.drawable.r1kg1x_base);
                        break;
                }
            }
        });
    }
    /**
     * Keypad scene. cp1 to cp4 extend global.kg2pass and flash an overlay for 200 ms, cp3 restarts
     * the entry with "3", and cp4 checks the whole string. Once kg2 is 1, each of cp1 to cp5 goes
     * straight to r1kg2open.
     */
    private void r1kg2x(){
        ImageButton back = (ImageButton) findViewById(R.id.r1kg2x_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r1kg2x_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r1kg2x_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r1kg2x_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r1kg2x_cp4);
        ImageButton cp5 = (ImageButton) findViewById(R.id.r1kg2x_cp5);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // sceneBack is r2xx when room two was entered by an arrow, because room two's cp1
                // also opens this keypad. Other values fall back to room one.
                switch(global.sceneBack){
                    case "r1xx":
                        onChange(R.layout.r1xx);
                        break;
                    case "r2xx":
                        onChange(R.layout.r2xx);
                        break;
                    default:
                        onChange(R.layout.r1xx);


                }

                // Leaving clears the partial code, so the next visit starts an empty entry.
                global.kg2pass = "";
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the code has been solved the keypad is skipped, and any key opens the box
                // scene.
                if (global.kg2 == 1) {
                    onChange(R.layout.r1kg2open);
                } else {
                    // Digits are appended. The code is compared only when the 4 key is pressed.
                    global.kg2pass = global.kg2pass + "1";
                    findViewById(R.id.r1kg2x_3).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (findViewById(R.id.r1kg2x_3) == null) return; // the scene was left in the meantime
                            findViewById(R.id.r1kg2x_3).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.kg2 == 1) {
                    onChange(R.layout.r1kg2open);
                } else {
                    global.kg2pass = global.kg2pass + "2";
                    findViewById(R.id.r1kg2x_2).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (findViewById(R.id.r1kg2x_2) == null) return; // the scene was left in the meantime
                            findViewById(R.id.r1kg2x_2).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.kg2 == 1) {
                    onChange(R.layout.r1kg2open);
                } else {
                    // 入力をやり直し、"3"から始める
                    global.kg2pass = "3";
                    // cp3 flashes the same overlay as cp2.
                    findViewById(R.id.r1kg2x_2).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (findViewById(R.id.r1kg2x_2) == null) return; // the scene was left in the meantime
                            findViewById(R.id.r1kg2x_2).setVisibility(View.INVISIBLE);
                        }
                    }, 200);
                }
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.kg2 == 1) {
                    onChange(R.layout.r1kg2open);
                } else {
                    global.kg2pass = global.kg2pass + "4";
                    // Example: tapping 3,1,1,2,1,1,4 builds "3", "31", "311", "3112", "31121",
                    // "311211" and then "3112114", which matches. No key other than cp3 produces a
                    // leading 3, so a match has to start from that key.
                    if(global.kg2pass.equals("3112114")){
                        // kg2 = 1 is not reset anywhere in this activity, so the box stays open
                        // for the rest of the session.
                        global.kg2 = 1;
                        onChange(R.layout.r1kg2open);
                    }else {
                        // A wrong entry is not cleared here. The string keeps growing until cp3 or
                        // back resets it, so later 4 presses cannot match without a restart.
                        findViewById(R.id.r1kg2x_3).setVisibility(View.VISIBLE);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (findViewById(R.id.r1kg2x_3) == null) return; // the scene was left in the meantime
                                findViewById(R.id.r1kg2x_3).setVisibility(View.INVISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        });
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp5 reacts only once kg2 is 1. Before that it does nothing, and it does not
                // append a digit.
                if (global.kg2 == 1){
                    onChange(R.layout.r1kg2open);
                }
            }
        });

    }


    /**
     * Opened state of the keypad box. With reba1 at 1, overlay 20 and the kassya overlay appear
     * and jisyaku picks the kassya image. jisyaku 1 or 2 hides back and cp1 and shows cp2, so the
     * attached item must be taken before leaving.
     */
    private void r1kg2open() {
        ImageButton back = (ImageButton) findViewById(R.id.r1kg2open_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r1kg2open_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r1kg2open_cp2);
        if(global.reba1 == 1) {
            findViewById(R.id.r1kg2open_20).setVisibility(View.VISIBLE);
            findViewById(R.id.r1kg2open_kassya).setVisibility(View.VISIBLE);
            // jisyaku 0 shows the plain image. 1 and 2 each carry something that cp2 collects.
            switch (global.jisyaku) {
                case 0:
                    ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_32);
                    break;
                case 1:
                    ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_30);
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
        // Back returns to the keypad. Because kg2 is already 1, any key brings the player straight
        // back here.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg2x);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkBox5 is hidden before the lever animation starts. r1kg2m1 and r1kg2m2 do
                // not show it again, so it reappears when cp2 collects an item.
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                // cp1 toggles reba1 and plays the matching animation scene: 0 → 1 plays r1kg2m1
                // and 1 → 0 plays r1kg2m2. Both come back to this scene when they finish.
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
                // cp2 is visible only while jisyaku is 1 or 2. jisyaku 1 yields item9, and jisyaku
                // 2 yields item13 in state 2 and sets tumami to 1. Both reset jisyaku to 0 and
                // restore back, cp1 and checkBox5.
                switch (global.jisyaku) {
                    case 1:
                        findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_back).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp1).setVisibility(View.VISIBLE);
                        findViewById(R.id.r1kg2open_cp2).setVisibility(View.INVISIBLE);
                        ((ImageView) findViewById(R.id.r1kg2open_kassya)).setImageResource(R.drawable.r1kg2open_32);
                        // item9 is set to 1 without checking its previous value.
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
                        // item13 = 2 here, while r7hkop gives item13 = 1. r7trx accepts only state
                        // 2, and r5s1ue1 and r5s1ue2 accept only state 1.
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
     * Animation-only scene. One ImageView is repointed every 200 ms through three cycles of frames
     * 22–25 and 21, then a frame at 3000 ms, then two final frames chosen by jisyaku at 3200 and
     * 3400 ms. At 3800 ms the scene returns to r1kg2open.
     */
    private void r1kg2m1() {
        // One Handler posts every frame. Each delay is measured from this call, not from the
        // previous frame, so the numbers are absolute times.
        final Handler handler = new Handler();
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
        // The last frame (32, 30 or 31) is the same drawable that r1kg2open shows for that jisyaku
        // value when reba1 is 1, so the image does not jump when the scene is rebuilt.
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
        // The final frame stays visible for 400 ms before the box scene is rebuilt.
        handler.postDelayed(new Runnable() {
            public void run() {
                onChange(R.layout.r1kg2open);}}, 3800);
    }

    /**
     * Reverse animation played after reba1 returns to 0: 17 frames at 200 ms steps from 200 to
     * 3400 ms, with no frame that depends on jisyaku. At 3800 ms it returns to r1kg2open, which
     * then shows no lever overlays.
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
     * Room two. Overlays follow ita, rebadr2, item15 and dr2. Hotspots open the keypad, two
     * close-ups and r3cbx, and the arrows go to rooms one and three while setting sceneBack.
     */
    private void r2xx() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2xx_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r2xx_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r2xx_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r2xx_cp4);
        ImageButton right = (ImageButton) findViewById(R.id.r2r1);
        ImageButton left = (ImageButton) findViewById(R.id.r2r3);
        // Only ita 0 shows one of these overlays. rebadr2 values -2, -1 and 0 share overlay 11,
        // and 1 shows overlay 12. With ita at 1, neither is shown.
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
        // item15 -1, set by r2rbs2m, and item15 0 pick different overlays. Once item15 has been
        // collected (1 or 2), neither is shown.
        switch (global.item15) {
            case -1:
                findViewById(R.id.r2xx_22).setVisibility(View.VISIBLE);
                break;
            case 0:
                findViewById(R.id.r2xx_21).setVisibility(View.VISIBLE);
                break;
        }
        // dr2 = 1 is set in r2dr2ita. It stays set, so the overlay persists.
        switch (global.dr2) {
            case 1:
                findViewById(R.id.r2xx_30).setVisibility(View.VISIBLE);
                break;
        }
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp1 opens the same keypad as room one's cp4, without changing sceneBack.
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
                // This listener and cp4's are not removed after the tap, unlike the arrows.
                onChange(R.layout.r2rbx);
            }
        });
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r3cbx);

            }
        });
        // The arrows record the destination room before switching, which is what shared close-ups
        // read on their way back.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Close-up with two hotspots. cp1 leads to k1xx once dr2 is 1. cp2 opens the panel as r2dr2ita
     * or r2dr2itaclose depending on ita.
     */
    private void r2dr2x() {
        ImageButton back = (ImageButton) findViewById(R.id.r2dr2x_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2dr2x_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r2dr2x_cp2);
        switch (global.dr2) {
            case 1:
                // Once dr2 is 1, cp2 is hidden so the panel can no longer be opened, and overlay
                // 14 is shown instead.
                findViewById(R.id.r2dr2x_cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2x_14).setVisibility(View.VISIBLE);
                break;
        }
        // ita 1 shows overlay 21. ita 0 together with rebadr2 1 shows overlay 22.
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
                // Taps before dr2 is 1 do nothing and keep the listener attached.
                if(global.dr2 == 1) {
                    onChange(R.layout.k1xx);
                    v.setOnClickListener(null);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ita decides which panel variant opens. r2dr2itaclose sets ita back to 0 when
                // item2 is used.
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
     * Panel scene. While item8 is 0, its picture covers the scene and back is hidden until cp1
     * collects it. After that, cp1 first accepts item12 in state 2 to set rebadr2 to 1. A later
     * tap with rebadr2 at 1 sets dr2 and plays r2dr2move.
     */
    private void r2dr2ita() {
        ImageButton back = (ImageButton) findViewById(R.id.r2dr2ita_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2dr2ita_cp1);
        switch (global.item8) {
            case 0:
                // checkBox5 and back are hidden until item8 is taken, so the pickup cannot be
                // skipped.
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2ita_back).setVisibility(View.INVISIBLE);
                findViewById(R.id.r2dr2ita_12).setVisibility(View.VISIBLE);
                break;
        }
        // rebadr2 1 is restored as overlay 13 when the scene is rebuilt.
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
                switch (global.item8) {
                case 0:
                    findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                    findViewById(R.id.r2dr2ita_back).setVisibility(View.VISIBLE);
                    findViewById(R.id.r2dr2ita_12).setVisibility(View.INVISIBLE);
                    // item8 moves from 0 to 1 here, and back and checkBox5 are shown again.
                    global.item8 = 1;
                    iconAbout();
                    findViewById(R.id.item8_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if(global.chime) {
                        global.chmStart();
                    }
                    break;

                case 1:
                    // Using item12 requires both selected == 12 and item12 == 2. item12 becomes -2
                    // and the selection is cleared. The break leaves the switch, so the dr2 step
                    // below waits for the next tap.
                    if (global.selected == 12) {
                        if (global.item12 == 2) {
                            global.rebadr2 = 1;
                            global.selected = 0;
                            global.item12 = -2;
                            findViewById(R.id.r2dr2ita_13).setVisibility(View.VISIBLE);
                            // The selection frame and the item12 state 2 icon are hidden directly
                            // here instead of through selectAbout and iconAbout.
                            findViewById(R.id.item12_s).setVisibility(View.INVISIBLE);
                            findViewById(R.id.item12_2).setVisibility(View.INVISIBLE);
                            break;
                        }
                    }
                    // Reached when rebadr2 is already 1, from an earlier use or a previous visit.
                    // dr2 is set before the animation, and checkBox5 stays hidden until r2dr2move
                    // shows it again.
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

    /**
     * Closed variant of the panel. cp1 reacts only while item2 is selected: it sets ita to 0 and
     * reopens the panel as r2dr2ita.
     */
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
                // Only the selection is checked. item2's state is neither tested nor changed, and
                // the listener stays attached.
                if (global.selected == 2) {
                    global.ita = 0;
                    onChange(R.layout.r2dr2ita);
                }
            }
        });
    }
    /**
     * Animation scene played once dr2 is 1. Eleven frames run from 600 to 3900 ms; the first two
     * are 600 ms apart and the rest 300 ms apart. At 4100 ms checkBox5 is shown and r2dr2x is
     * rebuilt.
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
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // checkBox5 was hidden in r2dr2ita before this scene began. It is restored right
                // before leaving.
                findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                onChange(R.layout.r2dr2x);
            }
        }, 4100);
    }



    /**
     * Close-up with four hotspots. cp1 and cp2 open sub-scenes. cp3 opens the dial lock r2rbbx1m,
     * or the opened box once bx1 is 1. cp4 picks up item15 while it is -1.
     */
    private void r2rbx() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbx_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbx_cp1);
        final ImageButton cp2 = (ImageButton)findViewById(R.id.r2rbx_cp2);
        final ImageButton cp3 = (ImageButton)findViewById(R.id.r2rbx_cp3);
        final ImageButton cp4 = (ImageButton)findViewById(R.id.r2rbx_cp4);

        // item15 -1 shows overlay 12, the pickable state, and 0 shows overlay 11. Other values
        // show neither.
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
                // bx1 becomes 1 only in hanteibx1, after the four dials have been confirmed.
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
                // item15 moves from -1 to 1 here. The state 1 icon and its detail picture are
                // shown directly rather than through iconAbout, and the detail window opens at
                // once.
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

    /**
     * Box scene with pending rewards. While item10 is -2 or item16 is -1, that reward's picture
     * shows and back is hidden, and cp1 collects it. Otherwise cp1 opens the code panel r2rbbx2up.
     */
    private void r2rbbx2() {
        final ImageButton back = (ImageButton)findViewById(R.id.r2rbbx2_back);
        final ImageButton cp1 = (ImageButton)findViewById(R.id.r2rbbx2_cp1);

        // item10 -2 is set by code 41223 in r2rbbx2up, and item16 -1 by code 43211.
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
                // item10 is checked before item16, so if both are pending, one tap takes item10
                // and the next takes item16.
                if (global.item10 == -2) {            // Hit the icon
                    findViewById(R.id.r2rbbx2_11).setVisibility(View.INVISIBLE);
                    global.item10 = 1;
                    iconAbout();
                    findViewById(R.id.item10_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if (global.chime)
                        global.chmStart();
                    // back comes back only once the pending picture has been taken.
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
    /**
     * Four-button code panel driven by touch events. ACTION_DOWN appends the button's digit to
     * global.bx2pass and shows its pressed overlay, and any other action hides the overlay. cp4
     * restarts the code with 4. cp1 and cp3 check the code on ACTION_UP.
     */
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
                // Leaving clears the code, so a half-entered sequence does not carry over.
                global.bx2pass = "";
                v.setOnClickListener(null);     // Prevent double-touch
            }
        });
        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN appends, so each press adds one digit regardless of the move
                // and up events that follow.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r2rbbx2up_21).setVisibility(View.VISIBLE);
                    global.bx2pass += "1";
                }
                else {
                    findViewById(R.id.r2rbbx2up_21).setVisibility(View.INVISIBLE);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Code 43211 is accepted only while item11 is 5 and item16 is still 0.
                        // Example: pressing 4,3,2,1,1 gives "4", "43", "432", "4321" and "43211",
                        // and releasing the last 1 schedules the reward.
                        switch (global.item11) {
                            case 5:
                                if (global.bx2pass.equals("43211") && global.item16 == 0) {
                                    // The check is repeated after 800 ms. Pressing another button
                                    // in that window changes bx2pass and cancels the reward. On
                                    // success item16 becomes -1 and r2rbbx2 is rebuilt showing it.
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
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
                // Returning false leaves the event unconsumed, so the button's own press handling
                // still runs.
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
                // cp2 only appends 2. It never checks a code.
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
                        switch(global.item10) {
                            case 0:
                                // Code 41223 yields item10 only while item10 is 0. It becomes -2,
                                // which r2rbbx2 shows as a pending reward. Example: 4,1,2,2,3,
                                // then release the 3.
                                if (global.bx2pass.equals("41223")) {
                                    Handler h = new Handler();
                                    h.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The repeat check after 800 ms lets extra presses in
                                            // the meantime cancel the reward.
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
                    // cp4 resets instead of appending, so both codes must start with 4, and any
                    // presses before it are discarded.
                    global.bx2pass = "4";
                }
                else
                    findViewById(R.id.r2rbbx2up_24).setVisibility(View.INVISIBLE);
                return false;
            }
        });
    }



    /**
     * Close-up whose cp1 accepts item11 in state 3 while it is selected and then plays r2rbs2m.
     * Overlay 11 shows while item15 is 0.
     */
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
                // item11 reaches state 3 in r7trx. Other states or selections leave the tap
                // without effect.
                if (global.selected == 11 && global.item11 == 3)
                    onChange(R.layout.r2rbs2m);
            }
        });
    }

    /**
     * Fade sequence followed by a state change. Three overlays fade in one after another, and 4500
     * ms after entry item15 becomes -1, item11 becomes 4, and r2rbs2 is rebuilt.
     */
    private void r2rbs2m() {
        // checkBox5 is hidden for the length of the sequence and shown again in the final
        // runnable.
        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
        final View move1 = findViewById(R.id.r2rbs2m_11);
        final View move2 = findViewById(R.id.r2rbs2m_12);
        final View move3 = findViewById(R.id.r2rbs2m_13);

        // Alpha is zeroed first so the overlays stay invisible until their fade starts.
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
        // Both before() calls hang off the play() animation, so fadeIn2 and fadeIn3 each start
        // when fadeIn ends. With the delays this gives fades at about 1000–2000, 2000–3000 and
        // 3000–4000 ms, all finished before the 4500 ms callback.
        s2.play(fadeIn).before(fadeIn2).before(fadeIn3);
        s2.start();

        final Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                // item15 -1 makes r2rbx offer it for pickup. item11 4 is drawn with the state 2
                // icon by iconAbout, and onAboutItemClick later turns it into 5.
                global.item15 = -1;
                global.item11 = 4;
                iconAbout();
                onChange(R.layout.r2rbs2);
            }
        }, 4500);
    }

    // Four-dial lock: each dial cycles 1..6, the combination 5-4-3-6 opens the box.
    private void r2rbbx1m() {
        // For each dial, a tap hides its button, shows the in-between x5 image at once, and 180 ms
        // later shows the button again with the x0 resting image of the new value. The combination
        // is checked only for the dial that has just reached its target value.
        final ImageButton r2rbbx1m_back = (ImageButton) findViewById(R.id.r2rbbx1m_back);
        final ImageButton r2rbbx1m_cp1 = (ImageButton) findViewById(R.id.r2rbbx1m_cp1);
        final ImageButton r2rbbx1m_cp2 = (ImageButton) findViewById(R.id.r2rbbx1m_cp2);
        final ImageButton r2rbbx1m_cp3 = (ImageButton) findViewById(R.id.r2rbbx1m_cp3);
        final ImageButton r2rbbx1m_cp4 = (ImageButton) findViewById(R.id.r2rbbx1m_cp4);
        r2rbbx1m_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Leaving resets all four dials to 1. This scene never redraws the dial images
                // from these values, so on entry the images come from the layout.
                global.bx11 = 1;
                global.bx12 = 1;
                global.bx13 = 1;
                global.bx14 = 1;
                onChange(R.layout.r2rbx);
                v.setOnClickListener(null);
            }
        });
        r2rbbx1m_cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                findViewById(R.id.r2rbbx1m_cp1).setVisibility(View.INVISIBLE);
                // Example: with bx11 at 4, a tap sets it to 5 and shows a45. After 180 ms a50
                // appears, and if bx12, bx13 and bx14 read 4, 3 and 6, hanteibx1 is scheduled.
                switch (global.bx11) {
                    case 1:
                        global.bx11 = 2;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a15);
                        break;
                    case 2:
                        global.bx11 = 3;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a25);
                        break;
                    case 3:
                        global.bx11 = 4;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a35);
                        break;
                    case 4:
                        global.bx11 = 5;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a45);
                        break;
                    case 5:
                        global.bx11 = 6;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a55);
                        break;
                    case 6:
                        global.bx11 = 1;
                        ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a65);
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (findViewById(R.id.r2rbbx1m_cp1) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r2rbbx1m_cp1).setVisibility(View.VISIBLE);
                        // global.bx11 is read when the runnable runs, not at tap time. If the back
                        // button resets the dials within the 180 ms, the line above returns and
                        // the combination check is skipped.
                        switch (global.bx11) {
                            case 1:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a10);
                                break;
                            case 2:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a20);
                                break;
                            case 3:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a30);
                                break;
                            case 4:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a40);
                                break;
                            case 5:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a50);
                                if (global.bx12 == 4) {
                                    if (global.bx13 == 3) {
                                        if (global.bx14 == 6) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                break;
                            case 6:
                                ((ImageView) findViewById(R.id.r2rbbx1m_a10)).setImageResource(R.drawable.r2rbbx1m_a60);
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
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b15);
                        break;
                    case 2:
                        global.bx12 = 3;
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b25);
                        break;
                    case 3:
                        global.bx12 = 4;
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b35);
                        // For this dial the check runs at tap time, right after bx12 becomes 4,
                        // rather than inside the delayed runnable.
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
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b45);
                        break;
                    case 5:
                        global.bx12 = 6;
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b55);
                        break;
                    case 6:
                        global.bx12 = 1;
                        ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b65);
                        break;
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // As with the other dials, the null check skips the redraw if the scene
                        // has been replaced within 180 ms.
                        if (findViewById(R.id.r2rbbx1m_cp2) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r2rbbx1m_cp2).setVisibility(View.VISIBLE);
                        switch (global.bx12) {
                            case 1:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b10);
                                break;
                            case 2:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b20);
                                break;
                            case 3:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b30);
                                break;
                            case 4:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b40);
                                break;
                            case 5:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b50);
                                break;
                            case 6:
                                ((ImageView) findViewById(R.id.r2rbbx1m_b10)).setImageResource(R.drawable.r2rbbx1m_b60);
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
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c15);
                        break;
                    case 2:
                        global.bx13 = 3;
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c25);
                        break;
                    case 3:
                        global.bx13 = 4;
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c35);
                        break;
                    case 4:
                        global.bx13 = 5;
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c45);
                        break;
                    case 5:
                        global.bx13 = 6;
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c55);
                        break;
                    case 6:
                        global.bx13 = 1;
                        ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c65);
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (findViewById(R.id.r2rbbx1m_cp3) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r2rbbx1m_cp3).setVisibility(View.VISIBLE);
                        switch (global.bx13) {
                            case 1:
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c10);
                                break;
                            case 2:
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c20);
                                break;
                            case 3:
                                // Here the check runs before the resting image is set. hanteibx1
                                // only schedules a later recheck, so the order makes no visible
                                // difference.
                                if (global.bx11 == 5) {
                                    if (global.bx12 == 4) {
                                        if (global.bx14 == 6) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c30);
                                break;
                            case 4:
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c40);
                                break;
                            case 5:
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c50);
                                break;
                            case 6:
                                ((ImageView) findViewById(R.id.r2rbbx1m_c10)).setImageResource(R.drawable.r2rbbx1m_c60);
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
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d15);
                        break;
                    case 2:
                        global.bx14 = 3;
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d25);
                        break;
                    case 3:
                        global.bx14 = 4;
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d35);
                        break;
                    case 4:
                        global.bx14 = 5;
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d45);
                        break;
                    case 5:
                        global.bx14 = 6;
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d55);
                        break;
                    case 6:
                        global.bx14 = 1;
                        ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d65);
                    default:
                        break;
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (findViewById(R.id.r2rbbx1m_cp4) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r2rbbx1m_cp4).setVisibility(View.VISIBLE);
                        switch (global.bx14) {
                            case 1:
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d10);
                                break;
                            case 2:
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d20);
                                break;
                            case 3:
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d30);
                                break;
                            case 4:
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d40);
                                break;
                            case 5:
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d50);
                                break;
                            case 6:
                                // The fourth dial checks on its target value 6, inside the delayed
                                // runnable.
                                if (global.bx11 == 5) {
                                    if (global.bx12 == 4) {
                                        if (global.bx13 == 3) {
                                            hanteibx1();
                                        }
                                    }
                                }
                                ((ImageView) findViewById(R.id.r2rbbx1m_d10)).setImageResource(R.drawable.r2rbbx1m_d60);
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
     * Opened box. item11's picture shows while item11 is 0, and cp1 moves item11 to 1 with the
     * usual detail window and chime.
     */
    private void r2rbbx1open() {
        ImageButton back = (ImageButton) findViewById(R.id.r2rbbx1open_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r2rbbx1open_cp1);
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
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only state 0 reacts. Once item11 has moved on, the hotspot does nothing.
                switch (global.item11) {
                    case 0:
                        findViewById(R.id.r2rbbx1open_11).setVisibility(View.INVISIBLE);
                        global.item11 = 1;
                        iconAbout();
                        findViewById(R.id.item11_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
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
     * Room three. The image of overlay 12 follows rosoku from 1 to 7. Each exit through either
     * arrow advances rosoku by one while it is between 1 and 6, so the overlay changes as the
     * player walks around after r3cdlx first sets it.
     */
    private void r3xx() {
        ImageButton r3xx_cp1 = (ImageButton) findViewById(R.id.r3xx_cp1);
        ImageButton r3xx_cp2 = (ImageButton) findViewById(R.id.r3xx_cp2);
        ImageButton r3xx_cp3 = (ImageButton) findViewById(R.id.r3xx_cp3);
        ImageButton r3r4 = (ImageButton) findViewById(R.id.r3r4);
        ImageButton r3r2 = (ImageButton) findViewById(R.id.r3r2);
        // rosoku 0 hides the overlay. Example: r3cdlx sets 1, and leaving room three three times
        // makes it 4, drawn as r3xx_15.
        switch (global.rosoku) {
            case 0:
                findViewById(R.id.r3xx_12).setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_12);
                break;
            case 2:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_13);
                break;
            case 3:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_14);
                break;
            case 4:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_15);
                break;
            case 5:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_16);
                break;
            case 6:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_17);
                break;
            case 7:
                ((ImageView) findViewById(R.id.r3xx_12)).setImageResource(R.drawable.r3xx_18);
                break;
            default:
                break;
        }
        // The hotspots open close-ups and leave sceneBack as recorded when this room was entered.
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
                global.sceneBack = "r4xx";
                // Cases 1 to 6 each add one. 0 stays 0 and 7 stays 7, so the count stops at 7.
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
                // The counter is advanced before the room change, so the next visit to room three
                // already shows the new stage.
                onChange(R.layout.r4xx);
                v.setOnClickListener(null);
            }
        });
        r3r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r2xx";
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
     * Close-up with four hotspots. cp1 and cp2 open sub-scenes, and cp3 and cp4 open the locked or
     * opened variant of two compartments depending on cb2 and cb3.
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
                // Back returns to room two or room three according to sceneBack.
                switch (global.sceneBack) {
                    case "r2xx":
                        onChange(R.layout.r2xx);
                        break;
                    case "r3xx":
                        onChange(R.layout.r3xx);
                        break;
                }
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
                // cb2 is set to 1 by the rlrrl code in r3cbcb2. After that, the opened variant is
                // shown directly.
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
                // cb3 is set to 1 by hanteicb3 once its three dials read 6-2-1.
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

    /**
     * Two-step close-up. cp1 toggles cb1 and the base image between two drawables, showing cp2
     * only in the toggled state. cp2 shows a third image and hides both hotspots. Back undoes the
     * toggle before leaving.
     */
    private void r3cbcb1() {
        ImageButton back = (ImageButton) findViewById(R.id.r3cbcb1_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb1_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb1_cp2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // With cb1 at 1, the first back tap closes the toggle and shows cp1 again, and a
                // second tap leaves.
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
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                ((ImageView) findViewById(R.id.r3cbcb1_base)).setImageResource(R.drawable.r3cbcb1_3);
                findViewById(R.id.r3cbcb1_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r3cbcb1_cp2).setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Close-up whose cp1 opens the slot puzzle r3cbcb4i.
     */
    private void r3cbcb4() {
        ImageButton back = (ImageButton) findViewById(R.id.r3cbcb4_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb4_cp1);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onChange(R.layout.r3cbx);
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
     * Four-slot puzzle. Each slot holds 0 (empty) or a value from 1 to 4 that stands for one item:
     * 1 item12, 2 item9, 3 item11 and 4 item10. Tapping an empty slot with an item selected places
     * it and marks the item -1. Tapping a filled slot while rebadr2 is 0 returns the item to state
     * 1. Slots holding 1, 2, 3, 4 in order solve it.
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
            // Each slot is redrawn from bx31 to bx34 on entry. 0 hides the slot, and 1 to 4 pick
            // the picture of the item stored there.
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

        // rebadr2 -1 means solved but not yet collected, so the reward overlay is restored when
        // the scene is rebuilt.
        switch (global.rebadr2) { case -1: findViewById(R.id.r3cbcb4i_1).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onChange(R.layout.r3cbcb4);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Any filled slot takes the default branch. It empties the slot only while rebadr2
                // is still 0, so after the puzzle is solved the placed items stay where they are.
                switch (global.bx31) {
                    default: if (global.rebadr2 == 0) {
                        switch (global.bx31) {
                            // The stored value maps back to its item, which returns to state 1 and
                            // reappears in the inventory through iconAbout.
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
                    // Empty slot: the selected item decides the value. item9 and item10 are placed
                    // without checking their state, while item11 and item12 must be in state 1.
                    // Any other selection leaves the slot empty.
                    case 0: switch (global.selected) {
                        case 9: global.bx31 = 2;
                            ((ImageView) findViewById(R.id.r3cbcb4i_11)).setImageResource(R.drawable.r3cbcb4i_12);
                            findViewById(R.id.r3cbcb4i_11).setVisibility(View.VISIBLE);
                            global.item9 = -1;
                            iconAbout();
                            // The selection is cleared in global and on screen, so the next tap
                            // does not place another item.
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
                    // Same removal rule as the first slot: the stored item returns to state 1 only
                    // while rebadr2 is 0.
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

                            // Slot two's correct value is 2 (item9), so the solve check lives in
                            // this branch.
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

                            // Slot three's correct value is 3 (item11), so the check sits in the
                            // item11 branch.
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

                            // Slot four's correct value is 4 (item10), so the check sits in the
                            // item10 branch.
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
                switch (global.rebadr2) {
                    // Only rebadr2 -1 reacts. The reward becomes item12 in state 2 and rebadr2
                    // becomes -2, which r2dr2ita needs when item12 is selected there.
                    case -1: findViewById(R.id.r3cbcb4i_1).setVisibility(View.INVISIBLE);
                        global.item12 = 2;
                        global.rebadr2 = -2;
                        iconAbout();
                        findViewById(R.id.item12_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                        if (global.chime) global.chmStart();
                }
            }
        });
    }

	/*
	 *
	 * ボタンやステージ遷移の処理をするメイン部分のクラス *
	 */

  /* r3cbcb2 */
  private void r3cbcb2() {
        /* ボタン画像の設定 */
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb2_back);
      // Direction-code lock. The L and R buttons append l and r to global.cb2pass on ACTION_DOWN.
      // Releasing the lock button checks the string 300 ms later: rlrrl, or cb2 already 1, opens
      // r3cbcb2op, and anything else clears the code.
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb2_cp1);
      ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb2_cp2);
      ImageButton cp3 = (ImageButton) findViewById(R.id.r3cbcb2_cp3);

      // With cb2 at 1 the three buttons are hidden, so only back remains usable.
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
                // Leaving clears the code, so each visit starts an empty entry.
                global.cb2pass = "";
                v.setOnClickListener(null);

            }
        });

        // cp1(L設定ボタン)
        cp1.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r3cbcb2_11).setVisibility(View.VISIBLE);
                    // Each ACTION_DOWN appends one letter, whatever events follow until release.
                    global.cb2pass = global.cb2pass + "l";
                } else {
                    findViewById(R.id.r3cbcb2_11).setVisibility(View.INVISIBLE);
                }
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
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    findViewById(R.id.r3cbcb2_13).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.r3cbcb2_13).setVisibility(View.INVISIBLE);
                    // Only release triggers the check. ACTION_CANCEL and moves just hide the
                    // pressed overlay.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // Example: pressing R, L, R, R, L and then releasing the lock
                                // gives "rlrrl" and opens the compartment. An extra earlier press,
                                // such as "lrlrrl", fails and the string is cleared.
                                if (global.cb2pass.equals("rlrrl")
                                        || global.cb2 == 1) {
                                    // アイテムGET画像表示
                                    global.cb2 = 1;
                                    onChange(R.layout.r3cbcb2op);
                                } else {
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

      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb2op_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb2op_cp1);

      // item2's picture shows only while item2 is 0.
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
                if (global.item2 != 0) return; // already taken: no panel or chime again
                findViewById(R.id.r3cbcb2op_11).setVisibility(
                        View.INVISIBLE);
                // item2 moves from 0 to 1. r2dr2itaclose reacts when item2 is selected.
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
      // Three-dial lock, each dial cycling from 1 to 6. The scene first restores each dial's
      // resting image from cb31 to cb33, with value 1 keeping the layout default. Each tap then
      // works like the r2rbbx1m dials, and 6-2-1 schedules hanteicb3.
      ImageButton back = (ImageButton) findViewById(R.id.r3cbcb3_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cbcb3_cp1);
      ImageButton cp2 = (ImageButton) findViewById(R.id.r3cbcb3_cp2);
      ImageButton cp3 = (ImageButton) findViewById(R.id.r3cbcb3_cp3);
      // Unlike r2rbbx1m, the dials are redrawn from global here, and back does not reset them, so
      // the values persist between visits.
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
                // The button is hidden for 180 ms while the in-between image shows, which also
                // blocks a second tap during the turn.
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
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (findViewById(R.id.r3cbcb3_cp1) == null) return; // the scene was left in the meantime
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
                                // Example: with cb32 at 2 and cb33 at 1, a tap moves cb31 from 5
                                // to 6, and 180 ms later hanteicb3 is scheduled to confirm 6-2-1
                                // another 1000 ms later.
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
                        if (findViewById(R.id.r3cbcb3_cp2) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r3cbcb3_cp2).setVisibility(View.VISIBLE);
                        switch (global.cb32) {
                            case 1:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_210);
                                break;
                            case 2:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_210)).setImageResource(R.drawable.r3cbcb3_220);
                                // The second dial checks on its target value 2.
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
                        if (findViewById(R.id.r3cbcb3_cp3) == null) return; // the scene was left in the meantime
                        findViewById(R.id.r3cbcb3_cp3).setVisibility(View.VISIBLE);
                        switch (global.cb33) {
                            case 1:
                                ((ImageView) findViewById(
                                        R.id.r3cbcb3_310)).setImageResource(R.drawable.r3cbcb3_310);
                                // The third dial's target is 1, which is reached by wrapping from
                                // 6.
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
      // item5 can be collected only while it is 0. The cp1 listener is attached only in that case,
      // so cp1 does nothing on later visits.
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
                      // item5 becomes 1 and the listener removes itself after the tap.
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
      // Close-up whose base image follows rosoku from 1 to 7. Only with rosoku at 0 does cp1 get a
      // listener, and using item1 there sets rosoku to 1, which starts the counter that r3xx
      // advances.
      ImageButton back = (ImageButton) findViewById(R.id.r3cdlx_back);
      ImageButton cp1 = (ImageButton) findViewById(R.id.r3cdlx_cp1);

      switch (global.rosoku) {
          case 0:
              cp1.setOnClickListener(new View.OnClickListener() {
                  public void onClick(View v) {
                      // Only the selection is checked, not item1's state. The listener stays, but
                      // repeated taps just set the same value again.
                      if (global.selected == 1) {
                          global.rosoku = 1;
                          ((ImageView) findViewById(R.id.r3cdlx_base)).setImageResource(R.drawable.r3cdlx_2);
                      }
                  }
              });
              break;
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
                onChange(R.layout.r3xx);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Room four. It shows item1 and item12 pictures while they are 0, and six hotspots open
     * close-ups. Two of those, r1tax and r1kg1x, are shared with room one, which is why their back
     * buttons read sceneBack.
     */
    private void r4xx(){
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4xx_cp1);
        ImageButton cp2 = (ImageButton)findViewById(R.id.r4xx_cp2); //WINDOW3
        ImageButton cp3 = (ImageButton)findViewById(R.id.r4xx_cp3); //WINDOW2
        ImageButton cp4 = (ImageButton)findViewById(R.id.r4xx_cp4); //WINDOW1
        ImageButton cp5 = (ImageButton)findViewById(R.id.r4xx_cp5); //KAKE
        ImageButton cp6 = (ImageButton)findViewById(R.id.r4xx_cp6); //KG
        ImageButton left = (ImageButton)findViewById(R.id.r4r1); //ROOM1
        ImageButton right = (ImageButton)findViewById(R.id.r4r3); //ROOM3
        switch (global.item1){
            case 0:
                findViewById(R.id.r4xx_11).setVisibility(View.VISIBLE);
                break;
        }
        // item12 0 shows its picture here, and it is collected in r4w2x.
        switch (global.item12){
            case 0:
                findViewById(R.id.r4xx_12).setVisibility(View.VISIBLE);
        }
        cp1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4bdx);
            }
        });
        cp2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4w3x); //WINDOW3
            }
        });
        cp3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4w2x); //WINDOW2
            }
        });
        cp4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4w1x); //WINDOW1
            }
        });
        cp5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // r1tax returns here only if sceneBack is r4xx, which the arrows into room four
                // set.
                onChange(R.layout.r1tax); //KAKE
            }
        });
        cp6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r1kg1x); //KG
            }
        });
        left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The arrows record the destination before switching rooms.
                global.sceneBack = "r1xx";
                onChange(R.layout.r1xx); //ROOM1
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                global.sceneBack = "r3xx";
                onChange(R.layout.r3xx); //ROOM3
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Close-up with a back button that returns to room three or four according to sceneBack, and
     * cp1, which opens r4bdsita.
     */
    private void r4bdx(){
        ImageButton back = (ImageButton)findViewById(R.id.r4bdx_back);
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4bdx_cp1); //BEDSITA

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack){
                    case "r3xx":
                        onChange(R.layout.r3xx);
                        break;
                    case "r4xx":
                        onChange(R.layout.r4xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4bdsita);
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Using item6 on cp1 plays a two-step image change and, after 2400 ms, gives item7 in state 1.
     * back is hidden in the meantime.
     */
    private void r4bdsita(){
        ImageButton back = (ImageButton)findViewById(R.id.r4bdsita_back); //BEDROOM
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4bdsita_cp1); //HUSEN

        // After item7 leaves 0, the hotspot is hidden, so the sequence cannot be repeated.
        switch (global.item7){
            case 0:
                findViewById(R.id.r4bdsita_12).setVisibility(View.VISIBLE); //HUSEN
                break;
            default:
                findViewById(R.id.r4bdsita_cp1).setVisibility(View.INVISIBLE); //HUSEN
                break;
        }

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the selection is checked. cp1 is hidden at once, which blocks a second tap
                // while the sequence runs.
                if(global.selected == 6) {
                    findViewById(R.id.r4bdsita_back).setVisibility(View.INVISIBLE); //BEDROOM
                    findViewById(R.id.r4bdsita_cp1).setVisibility(View.INVISIBLE); //HUSEN
                    ((ImageView) findViewById(R.id.r4bdsita_12)).setImageResource(R.drawable.r4bdsita_13);
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ImageView) findViewById(R.id.r4bdsita_12)).setImageResource(R.drawable.r4bdsita_14);
                        }
                    }, 1200);
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.r4bdsita_back).setVisibility(View.VISIBLE); //BEDROOM
                            findViewById(R.id.r4bdsita_12).setVisibility(View.INVISIBLE); //HUSEN
                            // item7 starts at state 1, which onAboutItemClick later advances to 3,
                            // 4 and 5.
                            global.item7 = 1; //HUSEN
                            iconAbout();
                            findViewById(R.id.item7_layout).setVisibility(View.VISIBLE);
                            findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                            if(global.chime){
                                global.chmStart();
                            }
                        }
                    }, 2400);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4bdx); //BEDROOM
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Close-up with only a back button to room four.
     */
    private void r4w3x(){
        ImageButton back = (ImageButton)findViewById(R.id.r4w3x_back); //ROOM4
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4xx); //ROOM4
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Close-up where item12 is collected, moving it from 0 to 1. Once it is taken, the hotspot is
     * hidden on later visits.
     */
    private void r4w2x(){
        ImageButton back = (ImageButton)findViewById(R.id.r4w2x_back); //ROOM4
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4w2x_cp1); //WORLDCLOCK6
        switch (global.item12){
            case 0:
                findViewById(R.id.r4w2x_11).setVisibility(View.VISIBLE); //WORLDCLOCK6
                break;
            default:
                findViewById(R.id.r4w2x_cp1).setVisibility(View.INVISIBLE); //WORLDCLOCK6
                break;
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4xx); //ROOM4
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state check keeps the pickup to a single time, and the listener is removed
                // after the first tap either way.
                if (global.item12 == 0){
                    findViewById(R.id.r4w2x_11).setVisibility(View.INVISIBLE); //WORLDCLOCK6
                    global.item12 = 1;
                    iconAbout();
                    findViewById(R.id.item12_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                    if(global.chime){
                        global.chmStart();
                    }
                }
                v.setOnClickListener(null);
            }
        });
    }
    /**
     * Close-up with only a back button to room four.
     */
    private void r4w1x(){
        ImageButton back = (ImageButton)findViewById(R.id.r4w1x_back); //ROOM4
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r4xx); //ROOM4
                v.setOnClickListener(null);
            }
        });
    }
    //KITCHEN
    private void k1xx(){
        // Scene reached from r2dr2x after dr2 is 1. Using item14 in state 1 on cp1 sets item14 to
        // -1 and hides the controls for 1500 ms while an overlay changes at 500 ms, then brings
        // them back. item14 -1 is what makes k3xx offer the item again.
        ImageButton left = (ImageButton)findViewById(R.id.k1k2); //KITCHEN2
        ImageButton cp1 = (ImageButton)findViewById(R.id.k1xx_cp1); //STOVE
        ImageButton cp2 = (ImageButton)findViewById(R.id.k1xx_cp2); //CALENDAR
        // item14 0 and 1 keep the picture. -1 and 2 hide cp1, so the step cannot be repeated.
        switch (global.item14) {
            case 0:
                findViewById(R.id.k1xx_11).setVisibility(View.VISIBLE); //STOVE
                break;
            case 1:
                findViewById(R.id.k1xx_11).setVisibility(View.VISIBLE); //STOVE
                break;
            default:
                findViewById(R.id.k1xx_cp1).setVisibility(View.INVISIBLE); //STOVE
                break;
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k2xx); //KITCHEN2
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.selected == 14 && global.item14 == 1){ //LIGHTER
                    global.item14 = -1;
                    //STOVE
                    findViewById(R.id.k1xx_cp1).setVisibility(View.INVISIBLE);
                    //CALENDAR
                    findViewById(R.id.k1xx_cp2).setVisibility(View.INVISIBLE);
                    //KITCHEN2
                    findViewById(R.id.k1k2).setVisibility(View.INVISIBLE);
                    //STOVE ICON
                    findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                    // iconAbout drops the item14 icon because -1 matches no case, and selectAbout
                    // hides every selection frame. global.selected itself stays at 14.
                    iconAbout();
                    selectAbout();
                    //KITCHEN
                    findViewById(R.id.k1xx_12).setVisibility(View.VISIBLE);
                    Handler handler1 = new Handler();
                    Handler handler2 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ImageView)findViewById(R.id.k1xx_12)).setImageResource(R.drawable.k1xx_13); //KITCHEN
                        }
                    },500);
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //KITCHEN
                            findViewById(R.id.k1xx_12).setVisibility(View.INVISIBLE);
                            //STOVE
                            findViewById(R.id.k1xx_11).setVisibility(View.INVISIBLE);
                            //KITCHEN2
                            findViewById(R.id.k1k2).setVisibility(View.VISIBLE);
                            //CALENDAR
                            findViewById(R.id.k1xx_cp2).setVisibility(View.VISIBLE);
                            //STOVE ICON
                            findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                        }
                    },1500);
                    v.setOnClickListener(null);
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k1sitax); //CALENDAR
            }
        });
    }
    /**
     * Scene whose arrow returns to k1xx and whose cp1 leads to room four, setting sceneBack so the
     * close-ups there return to room four.
     */
    private void k2xx(){
        ImageButton right = (ImageButton) findViewById(R.id.k2k1); //KITCHEN1
        ImageButton cp1 = (ImageButton) findViewById(R.id.k2xx_cp1); //WATER PUMP
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k1xx); //KITCHEN1
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4xx";
                onChange(R.layout.r4xx);
            }
        });
    }
    /**
     * Scene showing overlay 12 when hako is 1. Its cp1 leads to room five and records r5xx in
     * sceneBack.
     */
    private void k4xx(){
        ImageButton left = (ImageButton) findViewById(R.id.k4k3); //KITCHEN3
        ImageButton cp1 = (ImageButton) findViewById(R.id.k4xx_cp1); //HAKO
        switch (global.hako) {
            case 1:
                findViewById(R.id.k4xx_12).setVisibility(View.VISIBLE); //HAKO
                break;
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k3xx); //KITCHEN3
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r5xx";
                onChange(R.layout.r5xx);
            }
        });
    }
    /**
     * Scene reached from k1xx's cp2. back returns to k1xx and cp1 leads on to k4xx.
     */
    private void k1sitax(){
        ImageButton back = (ImageButton) findViewById(R.id.k1sitax_back); //CALENDAR
        ImageButton cp1 = (ImageButton) findViewById(R.id.k1sitax_cp1); //DAY
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k1xx);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k4xx);
            }
        });
    }
    /**
     * Scene where item14 can be taken again after k1xx set it to -1. The taken item becomes state
     * 2.
     */
    private void k3xx(){
        ImageButton right = (ImageButton) findViewById(R.id.k3k4); //KITCHEN4
        ImageButton cp1 = (ImageButton) findViewById(R.id.k3xx_cp1); //LIGHTER
        ImageButton cp2 = (ImageButton) findViewById(R.id.k3xx_cp2); //INK
        // cp1 and overlay 11 are shown only for item14 -1. The listener itself does not check the
        // state.
        switch (global.item14){
            case -1:
                findViewById(R.id.k3xx_cp1).setVisibility(View.VISIBLE); //LIGHTER
                findViewById(R.id.k3xx_11).setVisibility(View.VISIBLE); //LIGHTER
                break;
        }
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k4xx); //KITCHEN4
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //LIGHTER
                findViewById(R.id.k3xx_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.k3xx_11).setVisibility(View.INVISIBLE);
                // item14 2 is one of the conditions r8mpx accepts on release.
                global.item14 = 2;
                iconAbout();
                findViewById(R.id.item14_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                if(global.chime){
                    global.chmStart();
                }
            }
        });
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.k2xx); //INK
            }
        });
    }
    /**
     * Room five. Overlays follow reba1, reba2, ita2 with s1sw, and kaba. cp2 opens r5kabax or
     * r5kabaop depending on kaba.
     */
    private void r5xx(){
        ImageButton left = (ImageButton) findViewById(R.id.r5r6); //ROOM6
        ImageButton right = (ImageButton) findViewById(R.id.r5r8); //ROOM8
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5xx_cp1); //BOOK
        ImageButton cp2 = (ImageButton) findViewById(R.id.r5xx_cp2); //HAKO
        ImageButton cp3 = (ImageButton) findViewById(R.id.r5xx_cp3); //ITA
        ImageButton cp4 = (ImageButton) findViewById(R.id.r5xx_cp4); //CABINET
        switch (global.reba1) {
            case 0:
                findViewById(R.id.r5xx_11).setVisibility(View.VISIBLE);
                break;
        }
        switch (global.reba2) {
            case -5:
                findViewById(R.id.r5xx_12).setVisibility(View.VISIBLE);
                break;
        }
        // ita2 1 shows overlay 21, and s1sw 1 swaps its drawable. The same pair is read in r5s1x.
        switch (global.ita2) {
            case 1:
                findViewById(R.id.r5xx_21).setVisibility(View.VISIBLE); //ITA
                switch (global.s1sw){
                    case 1:
                        ((ImageView)findViewById(R.id.r5xx_21)).setImageResource(R.drawable.r5xx_22);
                        break;
                }
                break;
        }
        switch (global.kaba) {
            case 1:
                findViewById(R.id.r5xx_31).setVisibility(View.VISIBLE); //HAKO
                break;
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here onChange runs before sceneBack is set. r6xx's setup does not read
                // sceneBack, so the value is in place before any back button there is tapped.
                onChange(R.layout.r6xx); //ROOM6
                global.sceneBack = "r6xx";
                v.setOnClickListener(null);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r8xx); //ROOM8
                global.sceneBack = "r8xx";
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5bookx); //BOOK
            }
        });
        cp2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (global.kaba){
                    case 0:
                        onChange(R.layout.r5kabax);
                        break;
                    case 1:
                        onChange(R.layout.r5kabaop);
                        break;
                }
            }
        });
        cp3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r5s1x); //ITA
            }
        });
        cp4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6lkx); //CABINET
            }
        });
    }
    /**
     * Scene opened from both room five and room eight. Back returns by sceneBack.
     */
    private void r5bookx(){
        ImageButton back = (ImageButton) findViewById(R.id.r5bookx_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch(global.sceneBack){
                    case "r5xx":
                        onChange(R.layout.r5xx);
                        break;
                    case "r8xx":
                        onChange(R.layout.r8xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });
    }
    //HAKO
    private void r5kabax(){
        // Arrow code. L and R append l and r on ACTION_DOWN and play chime 2 when the chime
        // setting is on. Releasing OPEN checks the code after 300 ms: lrrlr sets kaba to 1 and
        // opens r5kabaop, and anything else clears the code.
        ImageButton back = (ImageButton) findViewById(R.id.r5kabax_back);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.r5kabax_cp1); //LEFT ARROW
        ImageButton cp2 = (ImageButton) findViewById(R.id.r5kabax_cp2); //RIGHT ARROW
        ImageButton cp3 = (ImageButton) findViewById(R.id.r5kabax_cp3); //OPEN
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Leaving clears the partial code.
                global.kabapass = "";
                onChange(R.layout.r5xx);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.r5kabax_21).setVisibility(View.VISIBLE); //L
                    global.kabapass += "l";
                    if(global.chime){global.chm2Start();}
                }else {
                    findViewById(R.id.r5kabax_21).setVisibility(View.INVISIBLE); //L
                }
                return false;
            }
        });
        cp2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.r5kabax_22).setVisibility(View.VISIBLE); //R
                    global.kabapass += "r";
                    if(global.chime){global.chm2Start();}
                }else {
                    findViewById(R.id.r5kabax_22).setVisibility(View.INVISIBLE); //R
                }
                return false;
            }
        });
        cp3.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.r5kabax_11).setVisibility(View.VISIBLE); //OPEN_KABA
                }else {
                    // With the right code, the OPEN overlay stays shown until the scene changes.
                    if(!global.kabapass.equals("lrrlr")) {findViewById(R.id.r5kabax_11).setVisibility(View.INVISIBLE);} //OPEN_KABA
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        // the box opens only after the arrows were pressed in this order
                        Handler kabaOpen = new Handler();
                        kabaOpen.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Example: L, R, R, L, R and then release gives "lrrlr". Any extra
                                // arrow press before it makes the string longer, so it no longer
                                // matches and is cleared.
                                if(global.kabapass.equals("lrrlr")){
                                    global.kaba = 1;
                                    onChange(R.layout.r5kabaop);
                                }else {
                                    global.kabapass = "";
                                }
                            }
                        }, 300);
                    }
                }
                return false;
            }
        });
    }
    //HAKO No KAGI
    private void r5kabaop(){
        // While item3 is 0, its picture and cp1 show and back is hidden, so the item must be taken
        // before leaving.
        ImageButton back = (ImageButton) findViewById(R.id.r5kabaop_back); //BACK
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5kabaop_cp1); //SPECIMEN
        switch (global.item3) {
            case 0:
                findViewById(R.id.r5kabaop_31).setVisibility(View.VISIBLE); //SPECIMEN
                findViewById(R.id.r5kabaop_cp1).setVisibility(View.VISIBLE); //SPECIMEN
                findViewById(R.id.r5kabaop_back).setVisibility(View.INVISIBLE); //BACK
                break;
        }
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //BACK
                onChange(R.layout.r5xx);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //SAMPLE
                findViewById(R.id.r5kabaop_31).setVisibility(View.INVISIBLE);
                findViewById(R.id.r5kabaop_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r5kabaop_back).setVisibility(View.VISIBLE); //BACK
                // item3 becomes 1. r5s1sitaup reacts when item3 is selected.
                global.item3 = 1;
                iconAbout();
                findViewById(R.id.item3_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                if(global.chime){
                    global.chmStart();
                }
            }
        });
    }

    /**
     * Close-up with two hotspots. cp1 opens r5s1ue, and cp2 opens r5s1sita, or r5s1sitaop once
     * ita2 is 1.
     */
    private void r5s1x() {
        ImageButton back  = (ImageButton) findViewById(R.id.r5s1x_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1x_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r5s1x_cp2);

        switch (global.reba1) {
            case 0:
                findViewById(R.id.r5s1x_11).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        // reba2 -1, set by using item13 in r5s1ue1 or r5s1ue2, shows overlay 13.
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

    /**
     * The listener that cp1 receives depends on reba2 and s1sw when the scene is built. If reba2
     * is not -1, cp1 opens r5s1ue1. With reba2 -1 and s1sw 0, cp1 only swaps two images while
     * held. With reba2 -1 and s1sw 1, cp1 plays an animation chosen by reba1. cp2 opens r5s1ue2
     * while tumami is 0.
     */
    private void r5s1ue() {

        ImageButton back  = (ImageButton) findViewById(R.id.r5s1ue_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1ue_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r5s1ue_cp2);

        switch (global.reba1) {
            case 0:

                // reba1 0 shows overlay 51, using the 52 drawable once jisyaku has become 2.
                if(global.jisyaku ==  2) {
                    ((ImageView)findViewById(R.id.r5s1ue_51)).setImageResource(R.drawable.r5s1ue_52);
                }
                findViewById(R.id.r5s1ue_51).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        // Any non-zero tumami hides both hotspots.
        switch (global.tumami) {
            case 0:
                findViewById(R.id.r5s1ue_71).setVisibility(View.VISIBLE);
                break;

            default:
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



        // With reba2 -1 and an s1sw value other than 0 or 1, cp1 gets no listener at all.
        switch (global.reba2) {
            case -1:

                switch (global.s1sw) {
                    case 0:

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
                                return false;
                            }
                        });
                        break;

                    case 1:

                        cp1.setOnClickListener(new View.OnClickListener() {
                            // syuryo is a field of the anonymous listener, so the inner switch can
                            // set it and the final postDelayed can read it. A local variable used
                            // inside the Runnables would have to be effectively final.
                            int syuryo;

                            @Override

                            public void onClick(View v) {
                                // Every control is hidden for the duration of the animation and
                                // restored by the last runnable.
                                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);
                                findViewById(R.id.r5s1ue_back).setVisibility(View.INVISIBLE);  //"戻る"
                                findViewById(R.id.r5s1ue_cp1).setVisibility(View.INVISIBLE);
                                findViewById(R.id.r5s1ue_cp2).setVisibility(View.INVISIBLE);
                                Handler handler = new Handler();

                                // reba1 0: the animation lasts 1400 ms, and tumami becomes -1 and
                                // jisyaku 2 at once, before any frame. reba1 1: 3800 ms of frames
                                // with no state change.
                                switch (global.reba1){
                                    case 0 :

                                        // 200 * 7 = 1400 ms, which is 200 ms after the last frame
                                        // at 200 * 6.
                                        syuryo = 200 * 7;   //アニメの時間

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


                                        // 200 * 19 = 3800 ms, which is 400 ms after the last frame
                                        // at 200 * 17.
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

                                    // For any other reba1 value, syuryo keeps its previous value,
                                    // 0 on the first tap, so the controls come back at once.
                                    default:

                                        break;
                                }//内側のswitch

                                // アニメ終了後に操作を戻す
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        findViewById(R.id.r5s1ue_back).setVisibility(View.VISIBLE);  //"戻る"

                                        findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);

                                        // cp1 and cp2 come back only while tumami is 0. After the
                                        // reba1 0 run tumami is -1, so they stay hidden.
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

        // cp2's listener is attached in every case, but it acts only while tumami is 0.
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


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
    
    /**
     * Close-up where item13 can be used. The back button returns to r5s1ue.
     */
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

                        // item13 state 1 comes from r7hkop. State 2 from r1kg2open is rejected
                        // here. On success item13 becomes -1, reba2 becomes -1, and the icon and
                        // selection frames are refreshed.
                        if ( global.item13 == 1 ) {
                            global.item13 = -1;
                            global.reba2 = -1;
                            iconAbout();
                            selectAbout();
                            findViewById(R.id.r5s1ue1_12).setVisibility(View.VISIBLE);

                        }
                        break;

                }
            }
        });

    }

    /**
     * Mirrors r5s1ue1's use of item13 with its own overlay ids, so either scene can set reba2.
     */
    private void r5s1ue2() {

        ImageButton back  = (ImageButton) findViewById(R.id.r5s1up2_back); //戻る
        ImageButton cp1  = (ImageButton) findViewById(R.id.r5s1up2_cp1);


        // reba2 -1 restores overlay 11, and reba1 0 shows overlay 12.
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

    /**
     * Close-up whose cp1 opens r5s1sitaup and whose back returns to r5s1x.
     */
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

    /**
     * Using item3 plays a 4800 ms sequence. ita2 is set to 1 at once, frames change every 300 ms
     * from 800 to 3500 ms, overlay 21 appears at 4000 ms and changes at 4500 ms, and at 4800 ms
     * checkBox5 returns and r5s1sitaop is shown.
     */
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
                switch (global.selected) {
                    // Only a selected item3 reacts. Its state is not checked.
                    case 3:
                        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);  //"checkBox"
                        findViewById(R.id.r5s1sitaup_back).setVisibility(View.INVISIBLE);  //"戻る"
                        findViewById(R.id.r5s1sitaup_cp1).setVisibility(View.INVISIBLE);
                        // ita2 is set before the animation, so the state is already final when
                        // r5s1sitaop and r5s1x are next built.
                        global.ita2 = 1;
                        ( (ImageView) findViewById(R.id.r5s1sitaup_base)).setImageResource(R.drawable.r5s1sita_base);

                        Handler handler = new Handler();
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

    /**
     * cp1 sets s1sw to 1 once. s1sw 1 changes the ita2 overlay drawable in r5xx and r5s1x and arms
     * the animated cp1 in r5s1ue.
     */
    private void r5s1sitaop() {
        ImageButton back = (ImageButton) findViewById(R.id.r5s1sitaop_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5s1sitaop_cp1);

        switch (global.s1sw) {
            case 1:
                // With s1sw already 1, the result overlay is restored and cp1 is hidden.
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
                global.s1sw = 1;
                findViewById(R.id.r5s1sitaup_11).setVisibility(View.VISIBLE);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Room six. The arrows go to rooms seven and five and record sceneBack after switching. The
     * hotspots open r6lkx, r6bxx and r6kdx, whose back buttons read sceneBack.
     */
    private void r6xx() {
        ImageButton left  = (ImageButton) findViewById(R.id.r6r7);
        ImageButton right  = (ImageButton) findViewById(R.id.r6r5);
        ImageButton cp1  = (ImageButton) findViewById(R.id.r6xx_cp1);
        ImageButton cp2  = (ImageButton) findViewById(R.id.r6xx_cp2);
        ImageButton cp3  = (ImageButton) findViewById(R.id.r6xx_cp3);

        // ita2 1 also shows an overlay in this room.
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

    /**
     * Close-up that displays the three digits of the r6lkbx4 lock from bx41 to bx43 and opens the
     * lock on cp1.
     */
    private void r6lkx(){
        //back-cp index
        ImageButton back = (ImageButton) findViewById(R.id.r6lkx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkx_cp1);

        //set bx4-bxXX indexes of the extracted global values
        final TextView bx4_1 = (TextView) findViewById(R.id.r6lkx_bx41);
        // The digits are read from global each time, so they match the lock's last setting.
        bx4_1.setText(String.valueOf(global.bx41));

        TextView bx4_2 = (TextView) findViewById(R.id.r6lkx_bx42);
        bx4_2.setText(String.valueOf(global.bx42));

        TextView bx4_3 = (TextView) findViewById(R.id.r6lkx_bx43);
        bx4_3.setText(String.valueOf(global.bx43));

        //Back
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both room five (cp4) and room six (cp1) open this scene. Back follows sceneBack,
                // which the arrows into those rooms set.
                switch (global.sceneBack) {
                    case "r5xx":
                        //Intent(back)
                        onChange(R.layout.r5xx);
                        break;
                    case "r6xx":
                        //Intent(back)
                        onChange(R.layout.r6xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });


        //Open digit lock to solve
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6lkbx4);
            }
        });

    }

    /**
     * Three-digit lock, each digit from 0 to 9 and wrapping to 0 after 9. Every tap rewrites its
     * TextView and, when the digits read 3-5-6, schedules hanteibx4. With bx4 at 1, only cp4 is
     * shown, and it leads to r6lkbx4op.
     */
    private void r6lkbx4(){
        ImageButton back = (ImageButton) findViewById(R.id.r6lkbx4_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkbx4_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r6lkbx4_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r6lkbx4_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r6lkbx4_cp4);

        //set bx4-bxXX indexes of the extracted global values
        TextView bx4_1 = (TextView) findViewById(R.id.r6lkbx4_bx41);
        bx4_1.setText(String.valueOf(global.bx41));

        TextView bx4_2 = (TextView) findViewById(R.id.r6lkbx4_bx42);
        bx4_2.setText(String.valueOf(global.bx42));

        TextView bx4_3 = (TextView) findViewById(R.id.r6lkbx4_bx43);
        bx4_3.setText(String.valueOf(global.bx43));

        //if the lock is solved, only the open button is shown
        switch(global.bx4){
            case 1:
                findViewById(R.id.r6lkbx4_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r6lkbx4_cp2).setVisibility(View.INVISIBLE);
                findViewById(R.id.r6lkbx4_cp3).setVisibility(View.INVISIBLE);
                findViewById(R.id.r6lkbx4_cp4).setVisibility(View.VISIBLE);
                break;
            case 0:
                break;
        }

        //Back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6lkx);
                v.setOnClickListener(null);
            }
        });

        //bx4. The digit lock Place-1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: bx41 at 9 wraps to 0, and at 2 it becomes 3.
                if(global.bx41 == 9){
                    global.bx41 = 0;
                } else {
                    ++global.bx41;
                }
                TextView bx4_1 = (TextView) findViewById(R.id.r6lkbx4_bx41);
                bx4_1.setText(String.valueOf(global.bx41));
                //Solving
                if(global.bx41 == 3 && global.bx42 == 5 && global.bx43 == 6){
                    hanteibx4();
                }
            }
        });

        //bx4. The digit lock Place-2
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.bx42 == 9){
                    global.bx42 = 0;
                } else {
                    ++global.bx42;
                }
                TextView bx4_2 = (TextView) findViewById(R.id.r6lkbx4_bx42);
                bx4_2.setText(String.valueOf(global.bx42));
                //Solving
                if(global.bx41 == 3 && global.bx42 == 5 && global.bx43 == 6){
                    hanteibx4();
                }
            }
        });

        //bx4. The digit lock Place-3
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(global.bx43 == 9){
                    global.bx43 = 0;
                } else {
                    ++global.bx43;
                }
                TextView bx4_3 = (TextView) findViewById(R.id.r6lkbx4_bx43);
                bx4_3.setText(String.valueOf(global.bx43));
                //Solving
                if(global.bx41 == 3 && global.bx42 == 5 && global.bx43 == 6){
                    hanteibx4();
                }
            }
        });

        //Open the box (Item14)
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cp4 is shown only when bx4 is 1, so this path opens only after the lock is
                // solved.
                onChange(R.layout.r6lkbx4op);
            }
        });

    }

    /**
     * Opened lock box. While item14 is 0, its picture and cp1 show, and cp1 moves item14 to 1.
     */
    private void r6lkbx4op(){
        ImageButton back = (ImageButton) findViewById(R.id.r6lkbx4op_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkbx4op_cp1);

        switch(global.item14){
            case 0:
                findViewById(R.id.r6lkbx4op_12).setVisibility(View.VISIBLE);
                findViewById(R.id.r6lkbx4op_cp1).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
        }

        //Back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6lkbx4);
                v.setOnClickListener(null);
            }
        });

        //Tag: item14
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.r6lkbx4op_12).setVisibility(View.INVISIBLE);
                findViewById(R.id.r6lkbx4op_cp1).setVisibility(View.INVISIBLE);
                // item14 1 is what k1xx accepts on cp1.
                global.item14 = 1;

                iconAbout();

                //iconItem
                findViewById(R.id.item14_layout).setVisibility(View.VISIBLE);

                //About frame
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);

                //Message Sound(if chime ON)
                if(global.chime) {
                    global.chmStart();
                }
                v.setOnClickListener(null);
            }
        });

    }

    /**
     * Close-up shared by rooms six and seven. Back follows sceneBack and cp1 opens r6bxup.
     */
    private void r6bxx(){
        ImageButton back = (ImageButton) findViewById(R.id.r6bxx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6bxx_cp1);

        //Back
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r6xx":
                        //Intent(back)
                        onChange(R.layout.r6xx);
                        break;
                    case "r7xx":
                        //Intent(back)
                        onChange(R.layout.r7xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6bxup);
            }

        });

    }

    /**
     * item11 -1 is the value r3cbcb4i assigns when item11 is put into a slot. This scene shows it
     * and lets cp1 take it back as state 2.
     */
    private void r6bxup(){
        ImageButton back = (ImageButton) findViewById(R.id.r6bxup_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6bxup_cp1);

        switch(global.item11){
            case -1:
                findViewById(R.id.r6bxup_11).setVisibility(View.VISIBLE);
                findViewById(R.id.r6bxup_cp1).setVisibility(View.VISIBLE);
                break;
        }

        //Back
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onChange(R.layout.r6bxx);
                v.setOnClickListener(null);
            }
        });


        //Get item
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.r6bxup_11).setVisibility(View.INVISIBLE);
                findViewById(R.id.r6bxup_cp1).setVisibility(View.INVISIBLE);
                // State 2 is required by r7trx together with tumami -2.
                global.item11 = 2;

                iconAbout();

                //iconItem
                findViewById(R.id.item11_layout).setVisibility(View.VISIBLE);

                //About frame
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);

                //Message Sound(if chime ON)
                if(global.chime) {
                    global.chmStart();
                }
                v.setOnClickListener(null);
            }
        });

    }

    /**
     * Close-up shared by rooms six and seven. Back follows sceneBack and cp1 leads to k3xx.
     */
    private void r6kdx(){
        ImageButton back = (ImageButton) findViewById(R.id.r6kdx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6kdx_cp1);

        //Back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (global.sceneBack) {
                    case "r6xx":
                        //Intent(back)
                        onChange(R.layout.r6xx);
                        break;
                    case "r7xx":
                        //Intent(back)
                        onChange(R.layout.r7xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });

        //cp1 onClick intent to next
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to next
                onChange(R.layout.k3xx);
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * Room seven. It shows overlay 12 for hako 1 and overlay 13 for tumami -2. cp3 opens r7hkx
     * while hako is 0 and r7hkop once it is 1, and other values do nothing.
     */
    private void r7xx(){

        //index
        ImageButton left = (ImageButton) findViewById(R.id.r7r8);
        ImageButton right = (ImageButton) findViewById(R.id.r7r6);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7xx_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r7xx_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r7xx_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r7xx_cp4);

        //Show the opened Hako
        switch (global.hako){
            case -1:
                break;
            case 0:
                break;
            case 1:
                findViewById(R.id.r7xx_12).setVisibility(View.VISIBLE);
                break;
        }

        //Show the Tumami state once it is used
        switch(global.tumami){
            case -2:
                findViewById(R.id.r7xx_13).setVisibility(View.VISIBLE);
                break;
            case -1:
                break;
        }

        //Go to r8
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows set sceneBack first, then switch rooms.
                global.sceneBack = "r8xx";
                //Intent to r8xx
                onChange(R.layout.r8xx);
                v.setOnClickListener(null);
            }
        });

        //Go to r6
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r6xx";
                //Intent to r6xx
                onChange(R.layout.r6xx);
                v.setOnClickListener(null);
            }
        });

        //box
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to Box
                onChange(R.layout.r6bxx);
            }
        });

        //door
        cp2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //Intent to Key Door
                onChange(R.layout.r6kdx);
            }
        });

        //Hako
        cp3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                //Locked Hako
                switch (global.hako){
                    case 0:
                        onChange(R.layout.r7hkx);
                        break;
                    case -1:
                        break;
                }

                //Opened Hako
                switch (global.hako){
                    case 1:
                        onChange(R.layout.r7hkop);
                        break;
                    case -1:
                        break;
                }
            }
        });

        //Trash
        cp4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to Trashcan
                onChange(R.layout.r7trx);
            }
        });

    }

    /**
     * Using item4 on cp1 sets hako to 1 and shows two images 800 ms apart with back and checkBox5
     * hidden, then opens r7hkop at 1600 ms.
     */
    private void r7hkx(){
        ImageButton back = (ImageButton) findViewById(R.id.r7hkx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7hkx_cp1);

        //Back (to Hallway)
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r7xx);
                v.setOnClickListener(null);
            }
        });


        //Use Card!
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //global.hako = 1 & Intent(r7hkop)
                switch(global.selected){
                    // item4 becomes 1 only in onAboutItemClick, when item7 moves from 4 to 5. Its
                    // state is not checked here.
                    case 4: global.hako = 1;

                        //Close the Back
                        findViewById(R.id.r7hkx_back).setVisibility(View.INVISIBLE);
                        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                        //Display the Good Effect
                        ((ImageView) findViewById(R.id.r7hkx_base)).setImageResource(R.drawable.r7hkx_12);
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((ImageView) findViewById(R.id.r7hkx_base)).setImageResource(R.drawable.r7hkx_13);
                            }
                        }, 800);

                        //Show the checkbox again and open the Hako
                        Handler handler2 = new Handler();
                            handler2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //Open the checkbox here
                                    findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);
                                    //Intent to r7hkop
                                    onChange(R.layout.r7hkop);
                                }
                        }, 1600);
                        v.setOnClickListener(null);
                        break;
                }
            }
        });
    }

    /**
     * Opened container. While item13 is 0, its picture and cp1 show, and cp1 moves item13 to 1.
     */
    private void r7hkop(){
        ImageButton back = (ImageButton) findViewById(R.id.r7hkop_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7hkop_cp1);

        switch(global.item13){
            case 0:
                findViewById(R.id.r7hkop_1).setVisibility(View.VISIBLE);
                findViewById(R.id.r7hkop_cp1).setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            case 2:
                break;
        }


        //Back to Hallway
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r7xx);
                v.setOnClickListener(null);
            }
        });

        //Get item13
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Hide the item
                findViewById(R.id.r7hkop_1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r7hkop_cp1).setVisibility(View.INVISIBLE);
                // State 1 is what r5s1ue1 and r5s1ue2 accept. The cp1 listener stays attached, but
                // cp1 is hidden.
                global.item13 = 1;

                iconAbout();

                //iconItem
                findViewById(R.id.item13_layout).setVisibility(View.VISIBLE);

                //About frame
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);

                //Message Sound(if chime ON)
                if(global.chime) {
                    global.chmStart();
                }

            }
        });
    }

    /**
     * Two item uses share one tap handler. item13 in state 2 sets tumami to -2 and shows overlay
     * 1. On a later tap, item11 in state 2 with tumami -2 becomes state 3 during a 4000 ms frame
     * sequence.
     */
    private void r7trx(){
        ImageButton back = (ImageButton) findViewById(R.id.r7trx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7trx_cp1);

        // tumami -2 restores overlay 1 when the scene is rebuilt.
        switch(global.tumami){
            case -2:
                findViewById(R.id.r7trx_1).setVisibility(View.VISIBLE);
                break;
            case -1:
                break;
        }


        //Back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rooms seven and eight both open this scene, so back follows sceneBack.
                switch (global.sceneBack) {
                    case "r7xx":
                        //Intent(back)
                        onChange(R.layout.r7xx);
                        break;
                    case "r8xx":
                        //Intent(back)
                        onChange(R.layout.r8xx);
                        break;
                }
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //aboutTumami
                if(global.selected == 13 && global.item13 == 2){
                //Tag: Tumami
                global.tumami = -2;
                // item13 becomes -1 and drops out of the inventory. tumami -2 is also read by r7xx
                // and r8xx.
                global.item13 = -1;


                //disable about
                iconAbout();

                selectAbout();

                //Getting Good Effect
                findViewById(R.id.r7trx_1).setVisibility(View.VISIBLE);

                //Message Sound(if chime ON)
                if(global.chime) {
                    global.chmStart();
                }
            }

            //use about
            if(global.selected == 11  && global.item11 == 2 && global.tumami == -2){
                // item11 3 is what r2rbs2 accepts. The icon refresh waits until 3000 ms, so the
                // inventory still shows the state 2 picture until then.
                global.item11 = 3;

                //Close the Back
                findViewById(R.id.r7trx_back).setVisibility(View.INVISIBLE);
                // Back and checkBox5 are hidden until the 4000 ms runnable shows them again.
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                //Display Mayusi step1
                findViewById(R.id.r7trx_m1).setVisibility(View.VISIBLE);
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        public void run() {
                            ((ImageView) findViewById(R.id.r7trx_m1)).setImageResource(R.drawable.r7trx_m2);
                    }
                }, 800);

                    //Mayusi step2
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        public void run() {
                            ((ImageView) findViewById(R.id.r7trx_m1)).setImageResource(R.drawable.r7trx_m2);
                        }
                    }, 1500);

                    Handler handler3 = new Handler();
                    handler3.postDelayed(new Runnable() {
                        public void run() {
                            ((ImageView) findViewById(R.id.r7trx_m1)).setImageResource(R.drawable.r7trx_m3);
                        }
                    }, 2300);

                //Mayusi step4
                Handler handler4 = new Handler();
                handler4.postDelayed(new Runnable() {
                public void run() {
                    //refresh the about icon
                    iconAbout();
                    ((ImageView) findViewById(R.id.r7trx_m1)).setImageResource(R.drawable.r7trx_m4);
                }
            }, 3000);

                //Show Back & Checkbox again
                Handler handler5 = new Handler();
                handler5.postDelayed(new Runnable() {
                public void run() {
                    findViewById(R.id.r7trx_m1).setVisibility(View.INVISIBLE);
                    findViewById(R.id.r7trx_back).setVisibility(View.VISIBLE);
                    findViewById(R.id.checkBox5).setVisibility(View.VISIBLE);

                }
                }, 4000);
            }

            }
        });
    }
    /**
     * Room eight. It hides overlay 12 once tumami is -2. The arrows go to rooms five and seven and
     * set sceneBack first. The hotspots open r7trx, r8mpx and r5bookx, which return by sceneBack.
     */
    private void r8xx(){
        ImageButton left = (ImageButton) findViewById(R.id.r8r5);
        ImageButton right = (ImageButton) findViewById(R.id.r8r7);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r8xx_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r8xx_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r8xx_cp3);

        //Hide once the Tumami is used
        switch(global.tumami){
            case -2:
                findViewById(R.id.r8xx_12).setVisibility(View.INVISIBLE);
                break;
            case -1:break;
        }

        //Go to r5
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r5xx";
                //Intent to r5xx
                onChange(R.layout.r5xx);
                v.setOnClickListener(null);
            }
        });

        //Go to r7
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r7xx";
                //Intent to r7xx
                onChange(R.layout.r7xx);
                v.setOnClickListener(null);
            }
        });

        //Trash
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to Trashcan
                onChange(R.layout.r7trx);
                v.setOnClickListener(null);
            }
        });

        //mpdoor
        cp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to MP door
                onChange(R.layout.r8mpx);
                v.setOnClickListener(null);
            }
        });

        //Book
        cp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent to Book
                onChange(R.layout.r5bookx);
                v.setOnClickListener(null);
            }
        });

    }

    /**
     * Press-and-release hotspot. On release, item14 in state 2 selected, or mpdoor already 1,
     * opens r8mpop after 300 ms and sets mpdoor to 1 at once. Otherwise cp1 reappears.
     */
    private void r8mpx(){
        ImageButton back = (ImageButton) findViewById(R.id.r8mpx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r8mpx_cp1);

        //Back
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChange(R.layout.r8xx);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    //Pressed
                    findViewById(R.id.r8mpx_12).setVisibility(View.VISIBLE);
                    // cp1 hides itself on press, so only a successful release keeps it hidden.
                    findViewById(R.id.r8mpx_cp1).setVisibility(View.INVISIBLE);
                    } else{
                    findViewById(R.id.r8mpx_12).setVisibility(View.INVISIBLE);

                    if(event.getAction() == MotionEvent.ACTION_UP){
                        //if get mykey && put mykey,
                        if(global.selected == 14 && global.item14 == 2 || global.mpdoor == 1) {
                            //Open the door after a short delay
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    //Intent to MP op
                                    onChange(R.layout.r8mpop);
                                }
                            }, 300);

                            //flag keep
                            global.mpdoor = 1;

                        }else{
                            //otherwise show cp1 again
                            findViewById(R.id.r8mpx_cp1).setVisibility(View.VISIBLE);
                        }

                    }
                }
                return false;
            }
        });

    }

    /**
     * Opened scene behind r8mpx. While item6 is 0, its picture and cp1 show, and cp1 moves item6
     * to 1.
     */
    private void r8mpop() {

        ImageButton back, cp1;

        back = (ImageButton) findViewById(R.id.r8mpop_back );
        cp1 = (ImageButton) findViewById(R.id.r8mpop_cp1 );



        switch (global.item6) {
            case 0 :
                findViewById(R.id.r8mpop_cp1).setVisibility(View.VISIBLE);
                findViewById(R.id.r8mpop_11).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r8mpx);
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.r8mpop_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r8mpop_11).setVisibility(View.INVISIBLE);
                // item6 1 is the state onItemwindowClick and onAboutItemClick treat as the first
                // picture of its two-picture detail.
                global.item6 = 1;
                iconAbout();

                findViewById(R.id.item6_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                if(global.chime) global.chmStart();
                v.setOnClickListener(null);


            }
        });


    }

    /**
     * The scene behind the opened door. Its hotspot leads to the second ending when the hidden
     * item 16 was found, and to the first ending otherwise.
     */
    private void end0xx() {
        // The ending is decided on the tap, not when the scene is entered.
        ImageButton cp1 = (ImageButton) findViewById(R.id.end0xx_cp1);
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item16 is 1 only after the 43211 reward has been taken in r2rbbx2. -1, found but
                // not taken, still leads to end1.
                if (global.item16 == 1) {
                    onChange(R.layout.end2);
                } else {
                    onChange(R.layout.end1);
                }
                v.setOnClickListener(null);
            }
        });
    }

    // The first ending. A tap ends the game.
    private void ending1() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.end1_cp1);
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() ends this activity. Nothing in global is reset here.
                finish();
            }
        });
    }

    // The second ending. A tap ends the game.
    private void ending2() {
        ImageButton cp1 = (ImageButton) findViewById(R.id.end2_cp1);
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as ending1: the tap finishes the activity.
                finish();
            }
        });
    }



    /**
     * Confirms the r2rbbx1m combination 1200 ms later. The runnable rechecks all four dials, so
     * turning a dial away in the meantime cancels the opening. On success bx1 becomes 1 and
     * r2rbbx1open is shown. Leaving through back resets the dials to 1, so a pending recheck then
     * fails.
     */
    private void hanteibx1() {
        final Handler handler =new Handler();
        final int delay=1200;

        handler.postDelayed(new Runnable() {
            public void run(){

                // The condition is read when the runnable runs, not when hanteibx1 was called.
                if(global.bx11 == 5 && global.bx12 == 4 && global.bx13 == 3 && global.bx14 == 6) {

                    global.bx1 = 1;
                    onChange(R.layout.r2rbbx1open);
                }
            }
        },delay);
    }

    /**
     * Same delayed recheck for the r3cbcb3 dials after 1000 ms, target 6-2-1. Success sets cb3 to
     * 1, so r3cbx opens r3cbcb3op directly from then on. r3cbcb3's back keeps the dial values, so
     * a pending success still switches scenes.
     */
    private void hanteicb3() {
        final Handler handler =new Handler();
        final int delay=1000;

        handler.postDelayed(new Runnable() {
            public void run(){

                if(global.cb31 == 6 && global.cb32 == 2 && global.cb33 == 1) {

                    global.cb3 = 1;
                    onChange(R.layout.r3cbcb3op);
                }
            }
        },delay);
    }

    /**
     * Delayed recheck of the r6lkbx4 digits 3-5-6 after 1000 ms. Success sets bx4 to 1, after
     * which r6lkbx4 shows only the open button.
     */
    private void hanteibx4() {
        final Handler handler =new Handler();
        final int delay=1000;

        handler.postDelayed(new Runnable() {
            public void run(){

                if(global.bx41 == 3 && global.bx42 == 5 && global.bx43 == 6) {

                    global.bx4 = 1;
                    onChange(R.layout.r6lkbx4op);
                }
            }
        },delay);
    }

    /**
     * Rebuilds the inventory from global. Every icon (itemN_k) and detail picture (about_itemN_k)
     * is hidden first, then for each item the pair matching its current state is shown. State 0
     * and negative states match no case, so items not yet found, or placed and used, drop out. It
     * must be called after an item state changes, because nothing else redraws these views.
     */
    private void iconAbout() {

        findViewById(R.id.item1_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item2_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item3_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item4_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item5_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item6_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item6_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item7_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item7_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item7_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.item7_4).setVisibility(View.INVISIBLE);
        findViewById(R.id.item7_5).setVisibility(View.INVISIBLE);
        findViewById(R.id.item8_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item9_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item10_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item11_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item11_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item11_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.item11_4).setVisibility(View.INVISIBLE);
        findViewById(R.id.item12_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item12_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item13_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item13_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item14_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item14_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item15_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.item15_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.item16_1).setVisibility(View.INVISIBLE);


        findViewById(R.id.about_item1_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item2_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item3_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item4_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item5_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item6_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item6_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item7_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item7_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item7_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item7_4).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item7_5).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item8_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item9_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item10_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item11_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item11_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item11_3).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item11_4).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item12_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item12_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item13_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item13_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item14_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item14_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item15_1).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item15_2).setVisibility(View.INVISIBLE);
        findViewById(R.id.about_item16_1).setVisibility(View.INVISIBLE);

        // From here on, one switch per item turns on the icon and detail picture for its state.
        // Unlisted states keep both hidden.
        switch (global.item1) {
            case 1:
                findViewById(R.id.item1_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item1_1).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.item2) {

            case 1 :
                findViewById(R.id.item2_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item2_1).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item3) {

            case 1:
                findViewById(R.id.item3_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item3_1).setVisibility(View.VISIBLE);
                break;

        }
        switch (global.item4) {

            case 1:
                findViewById(R.id.item4_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item4_1).setVisibility(View.VISIBLE);
                break;

        }
        switch (global.item5) {

            case 1:
                findViewById(R.id.item5_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item5_1).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item6){

            case 1 :
                findViewById(R.id.item6_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item6_1).setVisibility(View.VISIBLE);
                break;
            case 2 :
                findViewById(R.id.item6_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item6_2).setVisibility(View.VISIBLE);

        }

        // item7 has one picture per state from 1 to 5. onAboutItemClick advances it.
        switch (global.item7){

            case 1 :
                findViewById(R.id.item7_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item7_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item7_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item7_2).setVisibility(View.VISIBLE);
                break;

            case 3 :
                findViewById(R.id.item7_3).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item7_3).setVisibility(View.VISIBLE);
                break;

            case 4 :
                findViewById(R.id.item7_4).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item7_4).setVisibility(View.VISIBLE);
                break;

            case 5 :
                findViewById(R.id.item7_5).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item7_5).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item8) {

            case 1:
                findViewById(R.id.item8_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item8_1).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item9) {

            case 1:
                findViewById(R.id.item9_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item9_1).setVisibility(View.VISIBLE);
                break;

        }


        switch (global.item10) {

            case 1 :
                findViewById(R.id.item10_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item10_1).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item11) {

            case 1:
                findViewById(R.id.item11_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item11_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item11_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item11_2).setVisibility(View.VISIBLE);
                break;

            case 3:
                findViewById(R.id.item11_3).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item11_3).setVisibility(View.VISIBLE);
                break;

            case 4 :
                // item11 state 4 reuses the state 2 icon and detail. A tap on about_item11_2 then
                // moves 4 to 5 in onAboutItemClick.
                findViewById(R.id.item11_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item11_2).setVisibility(View.VISIBLE);
                break;

            case 5:
                findViewById(R.id.item11_4).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item11_4).setVisibility(View.VISIBLE);
                break;

        }

        switch (global.item12){

            case 1:
                findViewById(R.id.item12_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item12_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item12_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item12_2).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.item13){

            case 1:
                findViewById(R.id.item13_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item13_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item13_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item13_2).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.item14){

            case 1:
                findViewById(R.id.item14_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item14_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item14_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item14_2).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.item15){

            case 1:
                findViewById(R.id.item15_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item15_1).setVisibility(View.VISIBLE);
                break;

            case 2 :
                findViewById(R.id.item15_2).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item15_2).setVisibility(View.VISIBLE);
                break;
        }

        switch (global.item16) {

            case 1:
                findViewById(R.id.item16_1).setVisibility(View.VISIBLE);
                findViewById(R.id.about_item16_1).setVisibility(View.VISIBLE);
                break;

        }

    }


    // Item icon Click
    public void onSelectClick(final View view) {

        // Handler for a tap on an inventory icon. All sixteen selection frames are hidden, then
        // the tapped icon's id sets global.selected to the item number and shows that item's
        // frame. Every state variant of an item maps to the same number. An unlisted id clears the
        // frames but leaves selected unchanged.
        View item_no1 = findViewById(R.id.item1_s);
        View item_no2 = findViewById(R.id.item2_s);
        View item_no3 = findViewById(R.id.item3_s);
        View item_no4 = findViewById(R.id.item4_s);
        View item_no5 = findViewById(R.id.item5_s);
        View item_no6 = findViewById(R.id.item6_s);
        View item_no7 = findViewById(R.id.item7_s);
        View item_no8 = findViewById(R.id.item8_s);
        View item_no9 = findViewById(R.id.item9_s);
        View item_no10 = findViewById(R.id.item10_s);
        View item_no11 = findViewById(R.id.item11_s);
        View item_no12 = findViewById(R.id.item12_s);
        View item_no13 = findViewById(R.id.item13_s);
        View item_no14 = findViewById(R.id.item14_s);
        View item_no15 = findViewById(R.id.item15_s);
        View item_no16 = findViewById(R.id.item16_s);

        item_no1.setVisibility(View.INVISIBLE);
        item_no2.setVisibility(View.INVISIBLE);
        item_no3.setVisibility(View.INVISIBLE);
        item_no4.setVisibility(View.INVISIBLE);
        item_no5.setVisibility(View.INVISIBLE);
        item_no6.setVisibility(View.INVISIBLE);
        item_no7.setVisibility(View.INVISIBLE);
        item_no8.setVisibility(View.INVISIBLE);
        item_no9.setVisibility(View.INVISIBLE);
        item_no10.setVisibility(View.INVISIBLE);
        item_no11.setVisibility(View.INVISIBLE);
        item_no12.setVisibility(View.INVISIBLE);
        item_no13.setVisibility(View.INVISIBLE);
        item_no14.setVisibility(View.INVISIBLE);
        item_no15.setVisibility(View.INVISIBLE);
        item_no16.setVisibility(View.INVISIBLE);

        // Scene hotspots compare global.selected with these numbers. For example, r7hkx opens only
        // after item4_1 has been tapped here.
        switch(view.getId()) {

            case R.id.item1_1:
                global.selected = 1;
                item_no1.setVisibility(View.VISIBLE);
                break;


            case R.id.item2_1:
                global.selected = 2;
               item_no2.setVisibility(View.VISIBLE);
                break;

            case R.id.item3_1:
                global.selected = 3;
                item_no3.setVisibility(View.VISIBLE);

                break;

            case R.id.item4_1:
                global.selected = 4;
                item_no4.setVisibility(View.VISIBLE);
                break;

            case R.id.item5_1:
                global.selected = 5;
                item_no5.setVisibility(View.VISIBLE);
                break;

            case R.id.item6_1:
                global.selected = 6;
                item_no6.setVisibility(View.VISIBLE);
                break;

            case R.id.item6_2:
                global.selected = 6;
                item_no6.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_1:
                global.selected = 7;
                item_no7.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_2:
                global.selected = 7;
                item_no7.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_3:
                global.selected = 7;
                item_no7.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_4:
                global.selected = 7;
                item_no7.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_5:
                global.selected = 7;
                item_no7.setVisibility(View.VISIBLE);
                break;

            case R.id.item8_1:
                global.selected = 8;
                item_no8.setVisibility(View.VISIBLE);
                break;

            case R.id.item9_1:
                global.selected = 9;
                item_no9.setVisibility(View.VISIBLE);
                break;

            case R.id.item10_1:
                global.selected = 10;
                item_no10.setVisibility(View.VISIBLE);
                break;

            case R.id.item11_1:
                global.selected = 11;
                item_no11.setVisibility(View.VISIBLE);
                break;

            case R.id.item11_2:
                global.selected = 11;
                item_no11.setVisibility(View.VISIBLE);
                break;

            case R.id.item11_3:
                global.selected = 11;
                item_no11.setVisibility(View.VISIBLE);
                break;

            case R.id.item11_4:
                global.selected = 11;
                item_no11.setVisibility(View.VISIBLE);
                break;

            case R.id.item12_1:
                global.selected = 12;
                item_no12.setVisibility(View.VISIBLE);
                break;

            case R.id.item12_2:
                global.selected = 12;
                item_no12.setVisibility(View.VISIBLE);
                break;
            case R.id.item13_1:
                global.selected = 13;
                item_no13.setVisibility(View.VISIBLE);
                break;

            case R.id.item13_2:
                global.selected = 13;
                item_no13.setVisibility(View.VISIBLE);
                break;

            case R.id.item14_1:
                global.selected = 14;
                item_no14.setVisibility(View.VISIBLE);
                break;

            case R.id.item14_2:
                global.selected = 14;
                item_no14.setVisibility(View.VISIBLE);
                break;

            case R.id.item15_2:
                global.selected = 15;
                item_no15.setVisibility(View.VISIBLE);
                break;

            case R.id.item15_1:
                global.selected = 15;
                item_no15.setVisibility(View.VISIBLE);
                break;

            case R.id.item16_1:
                global.selected = 16;
                item_no16.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Opens the detail window for the tapped selection frame (itemN_s). about_frame is shown, all
     * sixteen item layouts are set GONE, and the layout of the tapped frame is made visible.
     */
    public void onItemwindowClick(View view) {

        View about_item6_1 = findViewById(R.id.about_item6_1);
        View about_item6_2 = findViewById(R.id.about_item6_2);

        // Resets item6's detail toggle, which onAboutItemClick flips, so the window opens on
        // picture 1.
        if(global.item6 == 1) {
            about_item6_1.setVisibility(View.VISIBLE);
            about_item6_2.setVisibility(View.GONE);
        }

        View about_window = findViewById(R.id.about_frame);
        about_window.setVisibility(View.VISIBLE);

        View about_window1 = findViewById(R.id.item1_layout);
        View about_window2 = findViewById(R.id.item2_layout);
        View about_window3 = findViewById(R.id.item3_layout);
        View about_window4 = findViewById(R.id.item4_layout);
        View about_window5 = findViewById(R.id.item5_layout);
        View about_window6 = findViewById(R.id.item6_layout);
        View about_window7 = findViewById(R.id.item7_layout);
        View about_window8 = findViewById(R.id.item8_layout);
        View about_window9 = findViewById(R.id.item9_layout);
        View about_window10 = findViewById(R.id.item10_layout);
        View about_window11 = findViewById(R.id.item11_layout);
        View about_window12 = findViewById(R.id.item12_layout);
        View about_window13 = findViewById(R.id.item13_layout);
        View about_window14 = findViewById(R.id.item14_layout);
        View about_window15 = findViewById(R.id.item15_layout);
        View about_window16 = findViewById(R.id.item16_layout);

        about_window1.setVisibility(View.GONE);
        about_window2.setVisibility(View.GONE);
        about_window3.setVisibility(View.GONE);
        about_window4.setVisibility(View.GONE);
        about_window5.setVisibility(View.GONE);
        about_window6.setVisibility(View.GONE);
        about_window7.setVisibility(View.GONE);
        about_window8.setVisibility(View.GONE);
        about_window9.setVisibility(View.GONE);
        about_window10.setVisibility(View.GONE);
        about_window11.setVisibility(View.GONE);
        about_window12.setVisibility(View.GONE);
        about_window13.setVisibility(View.GONE);
        about_window14.setVisibility(View.GONE);
        about_window15.setVisibility(View.GONE);
        about_window16.setVisibility(View.GONE);

        // Only the layout matching the frame becomes visible. An unlisted id leaves an empty
        // about_frame.
        switch(view.getId()) {

            case R.id.item1_s:
                about_window1.setVisibility(View.VISIBLE);
                break;

            case R.id.item2_s:
                about_window2.setVisibility(View.VISIBLE);
                break;

            case R.id.item3_s:
                about_window3.setVisibility(View.VISIBLE);
                break;

            case R.id.item4_s:
                about_window4.setVisibility(View.VISIBLE);
                break;

            case R.id.item5_s:
                about_window5.setVisibility(View.VISIBLE);
                break;

            case R.id.item6_s:
                about_window6.setVisibility(View.VISIBLE);
                break;

            case R.id.item7_s:
                about_window7.setVisibility(View.VISIBLE);
                break;

            case R.id.item8_s:
                about_window8.setVisibility(View.VISIBLE);
                break;

            case R.id.item9_s:
                about_window9.setVisibility(View.VISIBLE);
                break;

            case R.id.item10_s:
                about_window10.setVisibility(View.VISIBLE);
                break;

            case R.id.item11_s:
                about_window11.setVisibility(View.VISIBLE);
                break;

            case R.id.item12_s:
                about_window12.setVisibility(View.VISIBLE);
                break;

            case R.id.item13_s:
                about_window13.setVisibility(View.VISIBLE);
                break;

            case R.id.item14_s:
                about_window14.setVisibility(View.VISIBLE);
                break;

            case R.id.item15_s:
                about_window15.setVisibility(View.VISIBLE);
                break;

            case R.id.item16_s:
                about_window16.setVisibility(View.VISIBLE);
                break;

        }
    }

    /*
     * onAboutItemClick ; play an animation when one expands and closes a window
     * on about page*/
    public void onAboutItemClick( View v ){
        // Taps on detail pictures that can change item states outside any scene. item6 flips
        // between two pictures. item7 advances 1 → 3 → 4 → 5, the last step also giving item4.
        // item11 moves from 4 to 5, and item15 from 1 to 2.
        View about_item6_1 = findViewById(R.id.about_item6_1); // Image
        View about_item6_2 = findViewById(R.id.about_item6_2); // Real ghost
        View about_item7_1 = findViewById( R.id.about_item7_1);
        View about_item7_2 = findViewById( R.id.about_item7_2);
        View about_item7_3 = findViewById( R.id.about_item7_3);
        View about_item7_4 = findViewById( R.id.about_item7_4);
        View about_item7_5 = findViewById( R.id.about_item7_5);
        View item7_5 = findViewById( R.id.item7_5); //Window
        View item7_4 = findViewById( R.id.item7_4);
        View item7_3 = findViewById( R.id.item7_3);
        View item4_layout = findViewById( R.id.item4_layout);
        View item7_layout = findViewById( R.id.item7_layout);
        View about_item4_1 = findViewById(R.id.about_item4_1); // Tone
        View item4_1 = findViewById(R.id.item4_1);
        View about_item11_2 = findViewById(R.id.about_item11_2);
        View about_item11_4 = findViewById(R.id.about_item11_4);
        View item11_2 = findViewById( R.id.item11_2);
        View item11_4 = findViewById( R.id.item11_4);
        View about_item15_1 = findViewById(R.id.about_item15_1);
        View about_item15_2 = findViewById(R.id.about_item15_2);
        View item15_1 = findViewById(R.id.item15_1);
        View item15_2 = findViewById(R.id.item15_2);

        switch(v.getId()) {
            case R.id.about_item6_1: // real ghost
                about_item6_1.setVisibility(View.GONE);
                about_item6_2.setVisibility(View.VISIBLE);
                break;
            case R.id.about_item6_2: // illustration
                about_item6_1.setVisibility(View.VISIBLE);
                about_item6_2.setVisibility(View.GONE);
                break;
            case R.id.about_item7_1: // broken help
                if(global.selected == 5){
                 // item7 jumps from 1 to 3. Picture 2 shows only for the 1000 ms in between, and
                 // the inventory icon is swapped inside the runnable rather than through
                 // iconAbout.
                 global.item7 = 3;
                    about_item7_2.setVisibility(View.VISIBLE);
                    about_item7_1.setVisibility(View.GONE);

                    Handler handler = new Handler();
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            View about_item7_2 = findViewById(R.id.about_item7_2);
                            View about_item7_3 = findViewById(R.id.about_item7_3);
                            View item7_1 = findViewById(R.id.item7_1);
                            View item7_3 = findViewById(R.id.item7_3);
                            about_item7_3.setVisibility(View.VISIBLE);
                            about_item7_2.setVisibility(View.GONE);
                            item7_3.setVisibility(View.VISIBLE);
                            item7_1.setVisibility(View.GONE);
                        }
                    },1000);
                }
                break;
            case R.id.about_item7_3: // fixed help
                // No selection is needed for this step or the next. A tap alone advances item7.
                global.item7 = 4;
                item7_4.setVisibility(View.VISIBLE);
                item7_3.setVisibility(View.GONE);
                about_item7_4.setVisibility(View.VISIBLE); //Batteru
                about_item7_3.setVisibility(View.GONE);
                break;
            case R.id.about_item7_4: // Battery broken help
                global.item7 = 5;
                // Besides setting item4, the detail window switches from item7's layout to
                // item4's, and item4's icon and picture are shown directly. This is the only place
                // item4 becomes 1, which r7hkx needs.
                global.item4 = 1; //now tone can be used
                item7_5.setVisibility( View.VISIBLE); // stage window
                item7_4.setVisibility( View.GONE); //about window
                about_item7_5.setVisibility(View.VISIBLE);  //curtain(stage)
                about_item7_4.setVisibility(View.GONE);     //Battery
                about_item4_1.setVisibility(View.VISIBLE); //about item
                item4_1.setVisibility(View.VISIBLE);
                item4_layout.setVisibility( View.VISIBLE); //stage item
                item7_layout.setVisibility( View.GONE);
                if (global.chime)
                    global.chmStart();
                break;
            case R.id.about_item11_2: // Terror lost help
                    // Only state 4, set by r2rbs2m, advances. State 2 from r6bxup shares this
                    // picture and is left unchanged.
                    if(global.item11 == 4){
                        global.item11 = 5;
                        about_item11_4.setVisibility(View.VISIBLE);
                        about_item11_2.setVisibility(View.GONE);
                        item11_4.setVisibility(View.VISIBLE);
                        item11_2.setVisibility(View.GONE);
                    }
                    break;
            case R.id.about_item15_1:
                // item15 is set to 2 without a check. State 2 is what r1dr1x requires.
                global.item15 = 2;
                about_item15_2.setVisibility(View.VISIBLE);
                about_item15_1.setVisibility(View.GONE);
                item15_2.setVisibility(View.VISIBLE);
                item15_1.setVisibility(View.GONE);
                if (global.chime)
                    global.chmStart();
                break;

            default:
                break;
        }

    }


    /*
    * onItemwindowcloseClick : closes item windows; when one clicks a small x on the window */
    public void onItemwindowcloseClick(View v){
        // Closes any detail window. It hides all sixteen item layouts, all selection frames and
        // about_frame, and clears global.selected, so closing a window also drops the current
        // selection.
        View about_window1 = findViewById( R.id.item1_layout);
        View about_window2 = findViewById( R.id.item2_layout);
        View about_window3 = findViewById( R.id.item3_layout);
        View about_window4 = findViewById( R.id.item4_layout);
        View about_window5 = findViewById( R.id.item5_layout);
        View about_window6 = findViewById( R.id.item6_layout);
        View about_window7 = findViewById( R.id.item7_layout);
        View about_window8 = findViewById( R.id.item8_layout);
        View about_window9 = findViewById( R.id.item9_layout);
        View about_window10 = findViewById( R.id.item10_layout);
        View about_window11 = findViewById( R.id.item11_layout);
        View about_window12 = findViewById( R.id.item12_layout);
        View about_window13 = findViewById( R.id.item13_layout);
        View about_window14 = findViewById(R.id.item14_layout);
        View about_window15 = findViewById( R.id.item15_layout);
        View about_window16 = findViewById( R.id.item16_layout);

        about_window1.setVisibility(View.GONE);
        about_window2.setVisibility(View.GONE);
        about_window3.setVisibility(View.GONE);
        about_window4.setVisibility(View.GONE);
        about_window5.setVisibility(View.GONE);
        about_window6.setVisibility(View.GONE);
        about_window7.setVisibility(View.GONE);
        about_window8.setVisibility(View.GONE);
        about_window9.setVisibility(View.GONE);
        about_window10.setVisibility(View.GONE);
        about_window11.setVisibility(View.GONE);
        about_window12.setVisibility(View.GONE);
        about_window13.setVisibility(View.GONE);
        about_window14.setVisibility(View.GONE);
        about_window15.setVisibility(View.GONE);
        about_window16.setVisibility(View.GONE);

        View item_cover_no1 = findViewById( R.id.item1_s);
        View item_cover_no2 = findViewById(R.id.item2_s);
        View item_cover_no3 = findViewById(R.id.item3_s);
        View item_cover_no4 = findViewById(R.id.item4_s);
        View item_cover_no5 = findViewById(R.id.item5_s);
        View item_cover_no6 = findViewById(R.id.item6_s);
        View item_cover_no7 = findViewById(R.id.item7_s);
        View item_cover_no8 = findViewById(R.id.item8_s);
        View item_cover_no9 = findViewById(R.id.item9_s);
        View item_cover_no10 = findViewById(R.id.item10_s);
        View item_cover_no11 = findViewById(R.id.item11_s);
        View item_cover_no12 = findViewById(R.id.item12_s);
        View item_cover_no13 = findViewById(R.id.item13_s);
        View item_cover_no14 = findViewById(R.id.item14_s);
        View item_cover_no15 = findViewById(R.id.item15_s);
        View item_cover_no16 = findViewById(R.id.item16_s);

        item_cover_no1.setVisibility(View.GONE);
        item_cover_no2.setVisibility(View.GONE);
        item_cover_no3.setVisibility(View.GONE);
        item_cover_no4.setVisibility(View.GONE);
        item_cover_no5.setVisibility(View.GONE);
        item_cover_no6.setVisibility(View.GONE);
        item_cover_no7.setVisibility(View.GONE);
        item_cover_no8.setVisibility(View.GONE);
        item_cover_no9.setVisibility(View.GONE);
        item_cover_no10.setVisibility(View.GONE);
        item_cover_no11.setVisibility(View.GONE);
        item_cover_no12.setVisibility(View.GONE);
        item_cover_no13.setVisibility(View.GONE);
        item_cover_no14.setVisibility(View.GONE);
        item_cover_no15.setVisibility(View.GONE);
        item_cover_no16.setVisibility(View.GONE);

        View about_window = findViewById(R.id.about_frame);
        about_window.setVisibility(View.GONE);

        // With selected at 0, no scene hotspot that needs an item reacts until an icon is tapped
        // again.
        global.selected = 0;

        switch(v.getId()) {
            // item6's x mark also resets its picture toggle to picture 1.
            case R.id.x_mark6: {
                View about_item6_1 = findViewById(R.id.about_item6_1); // image
                View about_item6_2 = findViewById(R.id.about_item6_2); // real
                about_item6_1.setVisibility(View.VISIBLE);
                about_item6_2.setVisibility(View.GONE);
                break;
            }
            default:
                // Do nothing
                break;
        }
    }


    /**
     * Hides all sixteen selection frames without touching global.selected. Callers that consume an
     * item reset selected themselves where they need to.
     */
    private void selectAbout(){
        findViewById( R.id.item1_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item2_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item3_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item4_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item5_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item6_s).setVisibility( View.INVISIBLE);
        findViewById( R.id.item7_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item8_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item9_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item10_s).setVisibility( View.INVISIBLE);
        findViewById( R.id.item11_s).setVisibility( View.INVISIBLE);
        findViewById( R.id.item12_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item13_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item14_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item15_s).setVisibility( View.INVISIBLE);
        findViewById(R.id.item16_s).setVisibility( View.INVISIBLE);
    }

    /*
    *openingNew: Play an animation for showing words on opening stage when it shows up*/
    private void openingNew() {
        // Opening sequence. The listed views start at alpha 0 and ObjectAnimators fade them in and
        // out. Each before() in the AnimatorSet hangs off the first play() animation, so every
        // other fade starts when the 2500 ms background fade ends, and its own start delay then
        // places it on the timeline.
        View layout_opening = findViewById(R.id.layout_opening);  //total framelayout
        View opening_title = findViewById(R.id.opening_title);  //text(calm room)
        View opening_start_Btn = findViewById(R.id.start_game1); //text(touch to start)
        View opening_start_Vie = findViewById(R.id.start_game2); //vie
        View opening_message1 = findViewById(R.id.opening_message1); //sentence 1
        View opening_message2 = findViewById(R.id.opening_message2);    //sentence 2
        View opening_message3 = findViewById(R.id.opening_message3);    //sentence 3
        View opening_message4 = findViewById(R.id.opening_message4);    //sentence 4
        View opening_message5 = findViewById(R.id.opening_message5);    //sentence 5
        // This view has the id r1dr1x_base. It must be present in the hierarchy when this runs,
        // since setAlpha is called on it directly.
        View opening_image2 = findViewById(R.id.r1dr1x_base); //Vie image


        //initialize
        findViewById(R.id.layout_opening).setAlpha(0f); //background
        findViewById(R.id.opening_title).setAlpha(0f); //calm text
        findViewById(R.id.start_game2).setAlpha(0f); //vie
        // The cover starts transparent and is faded in later by onOpeningcover.
        findViewById(R.id.opening_cover).setAlpha(0f); //curtain
        findViewById(R.id.opening_message1).setAlpha(0f); //sentence 1
        findViewById(R.id.opening_message2).setAlpha(0f); //sentence 2
        findViewById(R.id.opening_message3).setAlpha(0f); //sentence 3
        findViewById(R.id.opening_message4).setAlpha(0f); //sentence 4
        findViewById(R.id.opening_message5).setAlpha(0f); //sentence 5
        findViewById(R.id.r1dr1x_base).setAlpha(0f); //image


        ObjectAnimator fadeInOpeningLayout = ObjectAnimator.ofFloat(layout_opening,"alpha",0f, 1f);
        fadeInOpeningLayout.setDuration(2000);
        fadeInOpeningLayout.setStartDelay(500);

        // Example: message 1 fades in from 3000 to 4000 ms and out from 7000 to 8000 ms (2500 ms
        // plus its delays of 500 and 4500).
        ObjectAnimator fadeInOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1,"alpha",0f, 1f);
        fadeInOpeningMessage1.setDuration(1000);
        fadeInOpeningMessage1.setStartDelay(500);

        ObjectAnimator fadeOutOpeningMessage1 = ObjectAnimator.ofFloat(opening_message1,"alpha",1f, 0f);
        fadeOutOpeningMessage1.setDuration(1000);
        fadeOutOpeningMessage1.setStartDelay(4500);

        ObjectAnimator fadeInOpeningMessage2 = ObjectAnimator.ofFloat(opening_message2,"alpha",0f, 1f);
        fadeInOpeningMessage2.setDuration(1000);
        fadeInOpeningMessage2.setStartDelay(6000);

        ObjectAnimator fadeOutOpeningMessage2 = ObjectAnimator.ofFloat(opening_message2,"alpha",1f, 0f);
        fadeOutOpeningMessage2.setDuration(1000);
        fadeOutOpeningMessage2.setStartDelay(10000);

        ObjectAnimator fadeInOpeningMessage3 = ObjectAnimator.ofFloat(opening_message3,"alpha",0f, 1f);
        fadeInOpeningMessage3.setDuration(1000);
        fadeInOpeningMessage3.setStartDelay(11500);

        ObjectAnimator fadeOutOpeningMessage3 = ObjectAnimator.ofFloat(opening_message3,"alpha",1f, 0f);
        fadeOutOpeningMessage3.setDuration(1000);
        fadeOutOpeningMessage3.setStartDelay(15500);

        ObjectAnimator fadeInOpeningImage2 = ObjectAnimator.ofFloat(opening_image2,"alpha",0f, 1f);
        fadeInOpeningImage2.setDuration(1000);
        fadeInOpeningImage2.setStartDelay(15500);

        ObjectAnimator fadeInOpeningMessage4 = ObjectAnimator.ofFloat(opening_message4,"alpha",0f, 1f);
        fadeInOpeningMessage4.setDuration(1000);
        fadeInOpeningMessage4.setStartDelay(17000);

        ObjectAnimator fadeOutOpeningMessage4 = ObjectAnimator.ofFloat(opening_message4,"alpha",1f, 0f);
        fadeOutOpeningMessage4.setDuration(1000);
        fadeOutOpeningMessage4.setStartDelay(21000);

        ObjectAnimator fadeInOpeningMessage5 = ObjectAnimator.ofFloat(opening_message5,"alpha",0f, 1f);
        fadeInOpeningMessage5.setDuration(1000);
        fadeInOpeningMessage5.setStartDelay(22500);

        ObjectAnimator fadeOutOpeningMessage5 = ObjectAnimator.ofFloat(opening_message5,"alpha",1f, 0f);
        fadeOutOpeningMessage5.setDuration(1000);
        fadeOutOpeningMessage5.setStartDelay(26500);

        ObjectAnimator fadeOutOpeningImage2 = ObjectAnimator.ofFloat(opening_image2,"alpha",1f, 0f);
        fadeOutOpeningImage2.setDuration(1000);
        fadeOutOpeningImage2.setStartDelay(27000);

        ObjectAnimator fadeInOpening_title  = ObjectAnimator.ofFloat(opening_title,"alpha",0f, 1f);
        fadeInOpening_title.setDuration(1000);
        fadeInOpening_title.setStartDelay(28500);

        // start_game1 fades out while start_game2 and the title fade in, all from 31000 to 32000
        // ms (2500 plus 28500).
        ObjectAnimator fadeOutStart_Btn = ObjectAnimator.ofFloat(opening_start_Btn,"alpha",1f, 0f);
        fadeOutStart_Btn.setDuration(1000);
        fadeOutStart_Btn.setStartDelay(28500);

        ObjectAnimator fadeInStart_Vie = ObjectAnimator.ofFloat(opening_start_Vie,"alpha",0f, 1f);
        fadeInStart_Vie.setDuration(1000);
        fadeInStart_Vie.setStartDelay(28500);


        AnimatorSet openingAnimation = new AnimatorSet();
        // One chained builder: every animation listed here starts after fadeInOpeningLayout ends.
        openingAnimation.play(fadeInOpeningLayout).before(fadeInOpeningMessage1).before(fadeOutOpeningMessage1).before(fadeInOpeningMessage2).before(fadeOutOpeningMessage2).before(fadeInOpeningMessage3).before(fadeOutOpeningMessage3)
                .     before(fadeInOpeningImage2).before(fadeInOpeningMessage4).before(fadeOutOpeningMessage4).before(fadeInOpeningMessage5).before(fadeOutOpeningMessage5).before(fadeOutOpeningImage2).before(fadeInOpening_title).before(fadeOutStart_Btn).
                before(fadeInStart_Vie);
        openingAnimation.start();
    }


    /*
    * onOpeningcover: play an animation opening a curtain when a user clicks "touch to start.*/
    public void onOpeningcover(View view) {
        // start_game1 is hidden at once, so a second tap cannot start the cover again.
        findViewById(R.id.start_game1).setVisibility(View.INVISIBLE);

        View opening_cover = findViewById(R.id.opening_cover);
        // The cover fades in over 700 ms after a 100 ms delay.
        ObjectAnimator fadeInOpeningCover = ObjectAnimator.ofFloat(opening_cover,"alpha",0f, 1f);
        fadeInOpeningCover.setDuration(700); //0.7s
        fadeInOpeningCover.setStartDelay(100);
        fadeInOpeningCover.start();

        // The animation runs on this thread after start() returns, so the listener added here
        // still receives its end.
        fadeInOpeningCover.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator anim){
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 800 ms after the cover is fully shown, room one replaces the opening
                        // layout.
                        onChange(R.layout.r1xx);
                    }
                },800);
            }
        });
    }


    /* firstStage : set one stage depending on global.first_stage.*/
    private void firstStage() {
        // mStage is assigned before any onChange call. first_stage 0 inflates openxx and then
        // starts openingNew, 1 goes straight to room one, and other values leave the stage empty.
        mStage = (RelativeLayout) findViewById(R.id.stage_layout);
        switch (global.first_stage) {
            case 0: {
                // openingNew runs after the opening layout has been inflated into the stage.
                onChange(R.layout.openxx);
                openingNew();
                break;
            }
            case 1: {

                onChange(R.layout.r1xx);
                break;

            }
            default:
                break;
        }
    }


    /*
    * checkBoxButton: It makes checkbox control the buttons. They can be active only when checkbox is checked.*/
    private void checkBoxButton(){
        // Makes checkBox5, checkBox6 and checkBox7 act as a group. Clicking one unchecks the other
        // two and hides their buttons (12, 13, 14), then shows its own button only if it is now
        // checked. Example: with checkBox6 checked, tapping checkBox5 unchecks 6, hides button13
        // and shows button12.
        final CheckBox checkBox1=  (CheckBox) findViewById(R.id.checkBox5);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox6);
                CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox7);

                // setChecked does not fire the other boxes' OnClickListeners, so the listeners do
                // not call each other.
                checkBox2.setChecked (false);
                checkBox3.setChecked (false);

                findViewById( R.id.button13).setVisibility(  View.INVISIBLE);
                findViewById( R.id.button14).setVisibility(  View.INVISIBLE);
                if (checkBox1.isChecked()){
                    findViewById(R.id.button12).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.button12).setVisibility(View.INVISIBLE);
                }
            }
        });

        final CheckBox checkBox2=  (CheckBox) findViewById(R.id.checkBox6);
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox5);
                CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox7);

                checkBox1.setChecked (false);
                checkBox3.setChecked (false);

                findViewById( R.id.button12).setVisibility(  View.INVISIBLE);
                findViewById( R.id.button14).setVisibility(  View.INVISIBLE);
                if (checkBox2.isChecked()){
                    findViewById(R.id.button13).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.button13).setVisibility(View.INVISIBLE);
                }
            }
        });

        final CheckBox checkBox3=  (CheckBox) findViewById(R.id.checkBox7);
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox5);
                CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox6);

                checkBox1.setChecked (false);
                checkBox2.setChecked (false);

                findViewById( R.id.button12).setVisibility(  View.INVISIBLE);
                findViewById( R.id.button13).setVisibility(  View.INVISIBLE);
                if (checkBox3.isChecked()){
                    findViewById(R.id.button14).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.button14).setVisibility(View.INVISIBLE);
                }
            }
        });

        soundSwitch= (Switch)findViewById(R.id.switch7);
        chimeSwitch= (Switch)findViewById(R.id.switch8);

        // The switches are set from global before their listeners are attached, so this initial
        // setChecked neither starts nor stops music or plays the chime.
        if (global.sound){
            soundSwitch.setChecked(true);
        }
        else{
            soundSwitch.setChecked(false);
        }
        if (global.chime){
            chimeSwitch.setChecked(true);
        }
        else{
            chimeSwitch.setChecked(false);
        }


        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Music starts or stops right away, and global.sound is updated so onResume
                // restarts music only while it is on.
                if (isChecked){
                    global.musicStart();
                    global.sound = true;
                }
                else{
                    global.musicStop();
                    global.sound = false;
                }
            }
        });


        chimeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the chime on plays it once right away. Turning it off only clears the
                // flag that each chmStart call site checks.
                if (isChecked) {
                    global.chime = true;
                    global.chmStart();
                }
                else{
                    global.chime = false;
                }
            }
        });

    }
}
