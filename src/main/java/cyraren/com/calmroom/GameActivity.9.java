package cyraren.com.calmroom;
import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each private method here sets up one scene: it looks up that layout's buttons by id, restores
 * what the player has already done from global, and moves to another scene by passing a layout id
 * to onChange.
 */
public class GameActivity extends Activity {

    /**
     * Progress shared across scenes lives here: lock digits, item and prop states, sceneBack and
     * chime. Views are looked up again on every scene, so each setup method re-reads these fields
     * to restore what is shown.
     */
    Global global;

    /**
     * Shows the three lock digits as read-only text. cp1 opens the editable lock in r6lkbx4.
     */
    private void r6lkx(){
        //back-cp index
        ImageButton back = (ImageButton) findViewById(R.id.r6lkx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkx_cp1);

        //set bx4-bxXX indexes of the extracted global values
        final TextView bx4_1 = (TextView) findViewById(R.id.r6lkx_bx41);
        // String.valueOf matters here, because TextView.setText(int) would read the number as a
        // string resource id, not as text.
        String settext = String.valueOf(global.bx41);
        bx4_1.setText(settext);

        TextView bx4_2 = (TextView) findViewById(R.id.r6lkx_bx42);
        settext = String.valueOf(global.bx42);
        bx4_2.setText(settext);

        TextView bx4_3 = (TextView) findViewById(R.id.r6lkx_bx43);
        settext = String.valueOf(global.bx43);
        bx4_3.setText(settext);

        //Back
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only "r5xx" and "r6xx" lead anywhere. With any other value the tap changes no
                // scene, yet the listener below is still removed.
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
                // Removing the listener keeps a second quick tap on the same view from running the
                // navigation again.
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
     * The editable lock. Each of cp1 to cp3 steps one digit, and cp4 opens the box once the lock
     * counts as solved.
     */
    private void r6lkbx4(){
        ImageButton back = (ImageButton) findViewById(R.id.r6lkbx4_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkbx4_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r6lkbx4_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r6lkbx4_cp3);
        ImageButton cp4 = (ImageButton) findViewById(R.id.r6lkbx4_cp4);

        //set bx4-bxXX indexes of the extracted global values
        TextView bx4_1 = (TextView) findViewById(R.id.r6lkbx4_bx41);
        String settext = String.valueOf(global.bx41);
        bx4_1.setText(settext);

        TextView bx4_2 = (TextView) findViewById(R.id.r6lkbx4_bx42);
        settext = String.valueOf(global.bx42);
        bx4_2.setText(settext);

        TextView bx4_3 = (TextView) findViewById(R.id.r6lkbx4_bx43);
        settext = String.valueOf(global.bx43);
        bx4_3.setText(settext);

        //if the lock is solved, only the open button is shown
        switch(global.bx4){
            // Only a bx4 of 1 hides the digit buttons and shows cp4. Any other value leaves the
            // layout's own visibility.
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
                // This back button ignores sceneBack and always returns to r6lkx.
                onChange(R.layout.r6lkx);
                v.setOnClickListener(null);
            }
        });

        //bx4. The digit lock Place-1
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit cycles 0 to 9 and wraps: 8, 9, 0, 1.
                if(global.bx41 == 9){
                    global.bx41 = 0;
                } else {
                    ++global.bx41;
                }
                TextView bx4_1 = (TextView) findViewById(R.id.r6lkbx4_bx41);
                String settext = String.valueOf(global.bx41);
                bx4_1.setText(settext);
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
                String settext = String.valueOf(global.bx42);
                bx4_2.setText(settext);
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
                String settext = String.valueOf(global.bx43);
                bx4_3.setText(settext);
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
                // cp4 is made visible above only when bx4 is 1.
                onChange(R.layout.r6lkbx4op);
            }
        });

    }

    private void r6lkbx4op(){
        ImageButton back = (ImageButton) findViewById(R.id.r6lkbx4op_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6lkbx4op_cp1);

        // An item14 of 0 shows the item and its pick button. Any other value leaves the layout's
        // own visibility.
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
                // Picking sets item14 to 1, while the door in r8mpx checks for 2.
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
                // The button is both hidden and unhooked, so the item cannot be taken twice.
                v.setOnClickListener(null);
            }
        });

    }

    private void r6bxx(){
        ImageButton back = (ImageButton) findViewById(R.id.r6bxx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6bxx_cp1);

        //Back
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Back from this scene leads only to r6xx or r7xx. Any other sceneBack value goes
                // nowhere.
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

    private void r6bxup(){
        ImageButton back = (ImageButton) findViewById(R.id.r6bxup_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r6bxup_cp1);

        // item11 moves from -1 (shown here) to 2 (picked up), and r7trx later moves it from 2 to
        // 3.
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
                // Leaving to k3xx unhooks cp1, so repeated taps do not navigate twice.
                v.setOnClickListener(null);
            }
        });
    }

    /**
     * The r7 room. left and right move to the neighbouring rooms, and cp1 to cp4 open the box,
     * door, hako and trash scenes.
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
                // sceneBack is set before onChange, so sub-scenes opened from the destination room
                // know where to return. For example, r7trx's back reads "r8xx".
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
     * The locked hako. Only selecting item 4 opens it.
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
                    // hako becomes 1 at the tap, before the 1.6 s animation ends. Any other
                    // selection does nothing and keeps the listener for another try.
                    case 4: global.hako = 1;

                        //Close the Back
                        findViewById(R.id.r7hkx_back).setVisibility(View.INVISIBLE);
                        // Back and checkBox5 stay hidden while the animation runs, so the scene
                        // cannot be left mid-way.
                        findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                        //Display the Good Effect
                        ImageView effectEasy = (ImageView) findViewById(R.id.r7hkx_base);
                        effectEasy.setImageResource(R.drawable.r7hkx_12);
                        // A Handler created in a click listener posts to the main thread, where
                        // views may be changed. Both delays count from the tap, not from each
                        // other: the image swaps at 800 ms and the scene changes at 1600 ms.
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ImageView effectEasy = (ImageView) findViewById(R.id.r7hkx_base);
                                effectEasy.setImageResource(R.drawable.r7hkx_13);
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
                        // Unhooking here stops a second tap during the delay from posting another
                        // pair of runnables.
                        v.setOnClickListener(null);
                        break;
                }
            }
        });
    }

    private void r7hkop(){
        ImageButton back = (ImageButton) findViewById(R.id.r7hkop_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7hkop_cp1);

        // item13 is shown only at 0. At 1 or 2 it stays hidden.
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
                // cp1 is hidden rather than unhooked, and that alone keeps it from being tapped
                // again.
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
     * The trash scene. It is reached from both r7xx and r8xx, so back follows sceneBack.
     */
    private void r7trx(){
        ImageButton back = (ImageButton) findViewById(R.id.r7trx_back);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r7trx_cp1);

        // A tumami of -2 re-shows r7trx_1 on every visit.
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
                // Back from here goes only to r7xx or r8xx.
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

        // The tap has two branches. Selecting 13 while item13 is 2 sets tumami to -2. Selecting 11
        // while item11 is 2 and tumami is -2 plays the Mayusi sequence. selected cannot be 13 and
        // 11 at once, so one tap runs at most one branch, and the second needs an earlier tap that
        // ran the first.
        cp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //aboutTumami
                if(global.selected == 13 && global.item13 == 2){
                //Tag: Tumami
                global.tumami = -2;
                // Moving item13 to -1 keeps the first branch from running again.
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
                // Moving item11 to 3 keeps this sequence from starting twice.
                global.item11 = 3;

                //Close the Back
                findViewById(R.id.r7trx_back).setVisibility(View.INVISIBLE);
                // Back and checkBox5 stay hidden for the whole 4 s sequence.
                findViewById(R.id.checkBox5).setVisibility(View.INVISIBLE);

                //Display Mayusi step1
                findViewById(R.id.r7trx_m1).setVisibility(View.VISIBLE);
                    // Timeline from the tap: 800 ms and 1500 ms set m2, 2300 ms sets m3, 3000 ms
                    // calls iconAbout and sets m4, and 4000 ms hides the image and restores the
                    // controls.
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {
                        public void run() {
                            ImageView Mayusi = (ImageView) findViewById(R.id.r7trx_m1);
                            Mayusi.setImageResource(R.drawable.r7trx_m2);
                    }
                }, 800);

                    //Mayusi step2
                    Handler handler2 = new Handler();
                    handler2.postDelayed(new Runnable() {
                        public void run() {
                            ImageView Mayusi = (ImageView) findViewById(R.id.r7trx_m1);
                            Mayusi.setImageResource(R.drawable.r7trx_m2);
                        }
                    }, 1500);

                    Handler handler3 = new Handler();
                    handler3.postDelayed(new Runnable() {
                        public void run() {
                            ImageView Mayusi = (ImageView) findViewById(R.id.r7trx_m1);
                            Mayusi.setImageResource(R.drawable.r7trx_m3);
                        }
                    }, 2300);

                //Mayusi step4
                Handler handler4 = new Handler();
                handler4.postDelayed(new Runnable() {
                public void run() {
                    //refresh the about icon
                    iconAbout();
                    ImageView Mayusi = (ImageView) findViewById(R.id.r7trx_m1);
                    Mayusi.setImageResource(R.drawable.r7trx_m4);
                }
            }, 3000);

                //Show Back & Checkbox again
                Handler handler5 = new Handler();
                // Controls return only at 4000 ms, after the last image step at 3000 ms.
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
     * The r8 room. Trash, door and book scenes open from here.
     */
    private void r8xx(){
        ImageButton left = (ImageButton) findViewById(R.id.r8r5);
        ImageButton right = (ImageButton) findViewById(R.id.r8r7);
        ImageButton cp1 = (ImageButton) findViewById(R.id.r8xx_cp1);
        ImageButton cp2 = (ImageButton) findViewById(R.id.r8xx_cp2);
        ImageButton cp3 = (ImageButton) findViewById(R.id.r8xx_cp3);

        //Hide once the Tumami is used
        switch(global.tumami){
            // Only a tumami of -2 hides r8xx_12.
            case -2:
                findViewById(R.id.r8xx_12).setVisibility(View.INVISIBLE);
                break;
            case -1:break;
        }

        //Go to r5
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before onChange so the next room's sub-scenes return there.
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
     * The door that needs item 14. cp1 is handled as a touch so a pressed image can show while the
     * finger is down.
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

        // Touch events arrive in order: one ACTION_DOWN, any moves, then ACTION_UP.
        cp1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN shows the pressed image and hides cp1. Every later event, including moves,
                // hides the pressed image again.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    //Pressed
                    findViewById(R.id.r8mpx_12).setVisibility(View.VISIBLE);
                    findViewById(R.id.r8mpx_cp1).setVisibility(View.INVISIBLE);
                    } else{
                    findViewById(R.id.r8mpx_12).setVisibility(View.INVISIBLE);

                    // The test groups as (selected 14 and item14 2) or mpdoor 1, so once mpdoor is
                    // 1 the door opens whatever is selected. Otherwise cp1 comes back for another
                    // try.
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        //if get mykey && put mykey,
                        if(global.selected == 14 && global.item14 == 2 || global.mpdoor == 1) {
                            //Open the door after a short delay
                            Handler handler = new Handler();
                            // The scene changes 300 ms after release, while mpdoor is set at once,
                            // before that runs.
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
                // Returning false leaves the event unconsumed, so the ImageButton's own touch
                // handling still runs.
                return false;
            }
        });

    }

}
