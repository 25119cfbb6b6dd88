package cyraren.com.calmroom;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GameActivity extends Activity {

    private RelativeLayout mStage ;
    Global global;
    Switch sw1;
    Switch sw2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        // global has to be set before firstStage and iconAbout run.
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
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Called after the layout and global are in place.
        checkBoxButton();

    }

    @Override //立ち上げ
    protected void onResume(){
        super.onResume();

        global = (Global) this.getApplication();
        // Music is restarted on every resume, but only when sound is enabled in global.
        if(global.sound){
            global.musicStart();
        }
    }

    @Override
    //アクションバーでの処理を作成
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // action_settings is marked as handled without taking any action.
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
        getLayoutInflater().inflate(resourceID , mStage );

        //レイアウトごとの処理
        //新しくレイアウトファイルを作った場合、ここに処理を入れてください
        switch (resourceID){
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
            // openxx is shown with no listeners attached.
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

                // A layout not listed here is still inflated, but none of its buttons get
                // listeners.
                Log.d("GameActivity","onChange : レイアウトが見つかりません。（"+ resourceID + "）");
        }
    }

    private void r1xx(){

        //画像をセット

        if(global.item1 == 1) {
            findViewById(R.id.r1xx_11).setVisibility(View.INVISIBLE);
        }

        if(global.dr2 == 1) {
            findViewById(R.id.r1xx_12).setVisibility(View.VISIBLE);
        }

        if(global.dr1 == 1){
            findViewById(R.id.r1xx_13).setVisibility(View.VISIBLE);
        }
        ImageButton button5 =(ImageButton)findViewById(R.id.r1r2);
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sceneBack is read by the back buttons of r1tax, r1kg1x and r1kg2x to choose
                // which room to return to.
                global.sceneBack = "r2xx";
                onChange(R.layout.r2xx);
                // Clearing the listener after the change keeps a repeated tap on this button from
                // running the transition again.
                v.setOnClickListener(null);
            }
        });

        ImageButton button6 =(ImageButton)findViewById(R.id.r1r4);
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                global.sceneBack = "r4xx";
                onChange(R.layout.r4xx);
                v.setOnClickListener(null);
            }
        });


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

    private void r1dr1x(){
        if(global.dr1 == 1){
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
                findViewById(R.id.r1dr1x_21).setVisibility(View.VISIBLE);
                // While dr1 is 0, the tap unlocks only if selected is 15 and item15 is 2, and
                // r1dr1x_21 then stays visible. Any other tap shows r1dr1x_21 for 200 ms only.
                // Once dr1 is 1, the next tap goes to end0xx.
                switch (global.dr1){
                    case 0:

                        if(global.selected == 15 && global.item15 == 2){
                            global.dr1 = 1;
                            findViewById(R.id.r1dr1x_22).setVisibility(View.VISIBLE);
                        } else {
                            // The Handler is created on the UI thread inside onClick, so the
                            // delayed runnable also runs there and may change views.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.r1dr1x_21).setVisibility(View.GONE);
                                }
                            }, 200);
                        }
                        break;
                    case 1:
                        onChange(R.layout.end0xx);
                        break;
                }
            }
        });

    }


    private void r1tax(){

        /**
         * ボタンを作成する処理
         */
        ImageButton buttonBack = (ImageButton)findViewById(R.id.r1tax_back);
        ImageButton button1 = (ImageButton)findViewById(R.id.r1tax_cp1);
        ImageButton button2 = (ImageButton)findViewById(R.id.r1tax_cp2);

        // The layout is inflated fresh on every visit, so an item already taken has to be hidden
        // again here.
        if(global.item1 != 0){
            //　取ったアイテムは表示に出さないようにする
            findViewById(R.id.r1tax_11).setVisibility(View.INVISIBLE);
        }

        //backボタンの処理
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // While the cushion is shifted (chair is 1), back only moves it back. A second
                // back then leaves the scene.
                switch (global.chair) {
                    case 0:

                        int scene;
                        // A String switch throws NullPointerException when sceneBack is null, so
                        // sceneBack must be set before this back button is used. Only "r4xx"
                        // returns to r4xx; any other value, "r2xx" included, returns to r1xx.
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
                // The item1 == 0 guard together with clearing the listener lets item1 go from 0 to
                // 1 only once. iconAbout is called after the increment, so it sees item1 as 1.
                if(global.item1 == 0){
                    findViewById(R.id.r1tax_11).setVisibility(View.INVISIBLE);
                    global.item1 ++;
                    iconAbout();
                    findViewById(R.id.item1_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.about_frame).setVisibility(View.VISIBLE);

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
                // Each tap switches the cushion. The state is kept in chair so the back button can
                // check it.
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


    private void r1kg1x(){
        ImageButton back = (ImageButton) findViewById(R.id.r1kg1x_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r1kg1x_cp1);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Like the cushion, an open kg1 makes back close it first (kg1 back to 0, base
                // image restored) instead of leaving.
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
                        global.kg1 = 0;
                        ( (ImageView)findViewById(R.id.r1kg1x_base) ).setImageResource(R.drawable.r1kg1x_base);
                        break;
                }
                }
        });
        // Each tap switches kg1 between 0 and 1 and swaps the base image to match, so back can
        // tell whether it is open.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // Here "r2xx" returns to r2xx, while "r4xx" and any other value return to r1xx.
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

                // kg2pass lives in global and survives layout changes, so it is cleared here to
                // keep a partial entry from carrying into the next visit.
                global.kg2pass = "";
                v.setOnClickListener(null);
            }
        });

        // Each key adds its digit to kg2pass and briefly shows a feedback image for 200 ms. Once
        // kg2 is 1, every key opens r1kg2open instead of taking input.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.kg2 == 1) {
                    onChange(R.layout.r1kg2open);
                } else {
                    global.kg2pass = global.kg2pass + "1";
                    findViewById(R.id.r1kg2x_3).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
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
                    findViewById(R.id.r1kg2x_2).setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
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
                    // The check passes only when the whole string equals "3112114": cp3 (which
                    // restarts the entry), then cp1, cp1, cp2, cp1, cp1, and finally cp4. A failed
                    // check does not clear kg2pass. After a miss, only cp3 or leaving through back
                    // can start an entry that can still match.
                    if(global.kg2pass.equals("3112114")){
                        global.kg2 = 1;
                        onChange(R.layout.r1kg2open);
                    }else {
                        findViewById(R.id.r1kg2x_3).setVisibility(View.VISIBLE);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                findViewById(R.id.r1kg2x_3).setVisibility(View.INVISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        });
        // cp5 adds nothing to kg2pass; it only opens r1kg2open once kg2 is 1.
        cp5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (global.kg2 == 1){
                    onChange(R.layout.r1kg2open);
                }
            }
        });

    }

}
