package cyraren.com.calmroom;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * Every scene method here wires the buttons of the layout with the same name; state that must
 * survive a layout swap lives in global, not in these views.
 */
public class GameActivity extends Activity {

    Global global;

    /**
     * Room 4 hub: hotspots open close-up layouts, and the side arrows move to rooms 1 and 3 and
     * record that room in sceneBack.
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
        // Only 0 shows r4xx_11; any other item1 value leaves the layout's default visibility.
        switch (global.item1){
            case 0:
                findViewById(R.id.r4xx_11).setVisibility(View.VISIBLE);
                break;
        }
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
                global.sceneBack = "r1xx";
                onChange(R.layout.r1xx); //ROOM1
                // Dropping the listener makes a repeated tap during the switch do nothing.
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
     * The back button returns to whichever room sceneBack names.
     */
    private void r4bdx(){
        ImageButton back = (ImageButton)findViewById(R.id.r4bdx_back);
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4bdx_cp1); //BEDSITA

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "r3xx" and "r4xx" are handled; any other sceneBack value leaves the scene
                // unchanged.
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
     * Under-bed close-up: with item 6 selected, a tap plays a two-frame sequence, then marks item7
     * as taken.
     */
    private void r4bdsita(){
        ImageButton back = (ImageButton)findViewById(R.id.r4bdsita_back); //BEDROOM
        ImageButton cp1 = (ImageButton)findViewById(R.id.r4bdsita_cp1); //HUSEN

        // item7 0 shows the pickup image; any other value hides the hotspot, so the sequence runs
        // at most once per visit.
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
                // Any other selection leaves the tap with no effect.
                if(global.selected == 6) {
                    // Back stays hidden from the tap until the 2400 ms step, so the player can't
                    // leave mid-sequence.
                    findViewById(R.id.r4bdsita_back).setVisibility(View.INVISIBLE); //BEDROOM
                    findViewById(R.id.r4bdsita_cp1).setVisibility(View.INVISIBLE); //HUSEN
                    ((ImageView) findViewById(R.id.r4bdsita_12)).setImageResource(R.drawable.r4bdsita_13);
                    // Handler() binds to the UI thread's looper here, so the runnables may touch
                    // views. Timeline: frame 13 at 0 ms, frame 14 at 1200 ms.
                    Handler room4ActivateKaba = new Handler();
                    room4ActivateKaba.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ImageView) findViewById(R.id.r4bdsita_12)).setImageResource(R.drawable.r4bdsita_14);
                        }
                    }, 1200);
                    // At 2400 ms the views are looked up again on whatever layout is current, and
                    // item7 becomes 1.
                    Handler room4ActivateKaba2 = new Handler();
                    room4ActivateKaba2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.r4bdsita_back).setVisibility(View.VISIBLE); //BEDROOM
                            findViewById(R.id.r4bdsita_12).setVisibility(View.INVISIBLE); //HUSEN
                            // With item7 at 1, later visits take the default branch and hide the
                            // hotspot.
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
     * Window 2 close-up: the clock item can be taken once, guarded by item12.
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
                // The guard keeps a second pickup from running if the hotspot is still visible.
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
                // Removed after any tap, taken or not.
                v.setOnClickListener(null);
            }
        });
    }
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
        // Kitchen view 1: the stove reacts only to the lighter while item14 is 1.
        ImageButton left = (ImageButton)findViewById(R.id.k1k2); //KITCHEN2
        ImageButton cp1 = (ImageButton)findViewById(R.id.k1xx_cp1); //STOVE
        ImageButton cp2 = (ImageButton)findViewById(R.id.k1xx_cp2); //CALENDAR
        // item14 0 and 1 both show the stove image; -1 and 2 hide the stove hotspot.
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
                // Only here does item14 go from 1 to -1; k3xx then offers the lighter back.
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
                    iconAbout();
                    selectAbout();
                    //KITCHEN
                    findViewById(R.id.k1xx_12).setVisibility(View.VISIBLE);
                    // Timeline: frame 13 at 500 ms, overlay hidden and navigation, calendar and
                    // icon restored at 1500 ms. Nothing can be tapped away in between.
                    Handler kacaok1 = new Handler();
                    Handler kacako1 = new Handler();
                    kacaok1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((ImageView)findViewById(R.id.k1xx_12)).setImageResource(R.drawable.k1xx_13); //KITCHEN
                        }
                    },500);
                    kacako1.postDelayed(new Runnable() {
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
                    // Removed only on success, so a wrong selection can be retried.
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
                // r4bdx's back button reads "r4xx" to return to room 4.
                global.sceneBack = "r4xx";
                onChange(R.layout.r4xx);
            }
        });
    }
    private void k4xx(){
        ImageButton left = (ImageButton) findViewById(R.id.k4k3); //KITCHEN3
        ImageButton cp1 = (ImageButton) findViewById(R.id.k4xx_cp1); //HAKO
        // Only hako 1 shows k4xx_12.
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
                // r5bookx's back button reads "r5xx" to return here.
                global.sceneBack = "r5xx";
                onChange(R.layout.r5xx);
            }
        });
    }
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
     * Kitchen view 3: the lighter reappears only while item14 is -1, after the stove was lit.
     */
    private void k3xx(){
        ImageButton right = (ImageButton) findViewById(R.id.k3k4); //KITCHEN4
        ImageButton cp1 = (ImageButton) findViewById(R.id.k3xx_cp1); //LIGHTER
        ImageButton cp2 = (ImageButton) findViewById(R.id.k3xx_cp2); //INK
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
                // At 2, k1xx hides the stove hotspot and this scene no longer shows the lighter.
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
     * Room 5 hub: overlays reflect reba1, reba2, ita2, s1sw and kaba, and the box hotspot opens
     * the closed or open view by kaba.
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
        // Only reba2 equal to -5 shows r5xx_12.
        switch (global.reba2) {
            case -5:
                findViewById(R.id.r5xx_12).setVisibility(View.VISIBLE);
                break;
        }
        switch (global.ita2) {
            case 1:
                findViewById(R.id.r5xx_21).setVisibility(View.VISIBLE); //ITA
                // s1sw swaps the board image only while the board itself is shown (ita2 1).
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
                onChange(R.layout.r6xx); //ROOM6
                // sceneBack is written after onChange here, the reverse of r4xx.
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
                // Values other than 0 and 1 make the tap do nothing.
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
    private void r5bookx(){
        ImageButton back = (ImageButton) findViewById(R.id.r5bookx_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only "r5xx" and "r8xx" are handled; the listener is removed either way.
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
        // Box lock: each press of the left or right arrow appends "l" or "r" to global.kabapass.
        // Releasing the open button checks the whole string after 300 ms.
        ImageButton back = (ImageButton) findViewById(R.id.r5kabax_back);
        final ImageButton cp1 = (ImageButton) findViewById(R.id.r5kabax_cp1); //LEFT ARROW
        ImageButton cp2 = (ImageButton) findViewById(R.id.r5kabax_cp2); //RIGHT ARROW
        ImageButton cp3 = (ImageButton) findViewById(R.id.r5kabax_cp3); //OPEN
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing the string on leaving drops a half-entered sequence.
                global.kabapass = "";
                onChange(R.layout.r5xx);
                v.setOnClickListener(null);
            }
        });
        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any non-DOWN event (move, up, cancel) hides the arrow highlight, and only DOWN
                // appends. Holding an arrow adds one letter.
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    findViewById(R.id.r5kabax_21).setVisibility(View.VISIBLE); //L
                    // Pressing left, right, right, left, right builds "lrrlr".
                    global.kabapass += "l";
                    if(global.chime){global.chm2Start();}
                }else {
                    findViewById(R.id.r5kabax_21).setVisibility(View.INVISIBLE); //L
                }
                // Returning false leaves the button's own touch handling in place.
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
                    // On a matching code the open image stays visible through the delay until the
                    // layout changes.
                    if(!global.kabapass.equals("lrrlr")) {findViewById(R.id.r5kabax_11).setVisibility(View.INVISIBLE);} //OPEN_KABA
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        // the box opens only after the arrows were pressed in this order
                        Handler kabaOpen = new Handler();
                        // The check runs 300 ms after release. A longer string never matches, so
                        // extra presses require a failed open to reset.
                        kabaOpen.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(global.kabapass.equals("lrrlr")){
                                    global.kaba = 1;
                                    onChange(R.layout.r5kabaop);
                                }else {
                                    // A wrong attempt starts the next one from an empty string.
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
        // Open box: while item3 is 0 the sample must be taken before back reappears.
        ImageButton back = (ImageButton) findViewById(R.id.r5kabaop_back); //BACK
        ImageButton cp1 = (ImageButton) findViewById(R.id.r5kabaop_cp1); //SPECIMEN
        // Other item3 values keep the layout defaults, with the sample hidden and back shown.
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
                // Setting item3 to 1 makes later visits skip the pickup state.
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
}
