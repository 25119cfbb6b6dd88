package cyraren.com.calmroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

/**
 * GameActivity: Main activity of the game.
 */
public class GameActivity extends Activity {
    /**
     * Set in firstStage from R.id.stage_layout.
     */
    private RelativeLayout mStage; //The view for showing everything
    /**
     * Every handler here reads global, so it must be set before any of them runs.
     */
    Global global;  //About Global variables over an activity. Accessed in this way.

    //Other temporary variables
    Switch sw1;
    Switch sw2;


    /*
     * onAboutItemClick ; play an animation when one expands and closes a window
     * on about page*/
    public void onAboutItemClick( View v ){
        View abuot_item6_1 = findViewById(R.id.about_item6_1); // Image
        View abuot_item6_2 = findViewById(R.id.about_item6_2); // Real ghost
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

        // Each case swaps a pair of views: the about-page view and, for most items, the matching
        // stage view. State numbers only move forward.
        switch(v.getId()) {
            case R.id.about_item6_1: // real ghost
                abuot_item6_1.setVisibility(View.GONE);
                abuot_item6_2.setVisibility(View.VISIBLE);
                break;
            case R.id.about_item6_2: // illustration
                abuot_item6_1.setVisibility(View.VISIBLE);
                abuot_item6_2.setVisibility(View.GONE);
                break;
            case R.id.about_item7_1: // broken help
                // This help only acts while item 5 is selected. onItemwindowcloseClick resets
                // selected to 0, so item 5 has to be picked again first.
                if(global.selected == 5){
                 global.item7 = 3;
                    about_item7_2.setVisibility(View.VISIBLE);
                    about_item7_1.setVisibility(View.GONE);

                    // The Handler is made on the UI thread, so run() touches views on that thread.
                    // about_item7_2 stays on screen for 1000 ms before the swap to the fixed help.
                    Handler handler = new Handler();
                    handler.postDelayed( new Runnable() {
                        @Override
                        public void run() {
                            // The views are looked up again when run() fires, 1000 ms after the
                            // click.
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
            // Steps 3 to 4 of item7. This case does not check item7, so it relies on about_item7_3
            // being shown only after the step above.
            case R.id.about_item7_3: // fixed help
                global.item7 = 4;
                item7_4.setVisibility(View.VISIBLE);
                item7_3.setVisibility(View.GONE);
                about_item7_4.setVisibility(View.VISIBLE); //Batteru
                about_item7_3.setVisibility(View.GONE);
                break;
            // Last step of item7, from 4 to 5. It also opens item4 by setting item4 to 1 and
            // swapping the stage window from item7_layout to item4_layout.
            case R.id.about_item7_4: // Battery broken help
                global.item7 = 5;
                global.item4 = 1; //now tone can be used
                item7_5.setVisibility( View.VISIBLE); // stage window
                item7_4.setVisibility( View.GONE); //about window
                about_item7_5.setVisibility(View.VISIBLE);  //curtain(stage)
                about_item7_4.setVisibility(View.GONE);     //Battery
                about_item4_1.setVisibility(View.VISIBLE); //about item
                item4_1.setVisibility(View.VISIBLE);
                item4_layout.setVisibility( View.VISIBLE); //stage item
                item7_layout.setVisibility( View.GONE);
                // The chime plays only when the chime setting is on.
                if (global.chime)
                    global.chmStart();
                break;
            case R.id.about_item11_2: // Terror lost help
                    // Acts only from state 4, so a repeated click after the move to 5 does
                    // nothing.
                    if(global.item11 == 4){
                        global.item11 = 5;
                        about_item11_4.setVisibility(View.VISIBLE);
                        about_item11_2.setVisibility(View.GONE);
                        item11_4.setVisibility(View.VISIBLE);
                        item11_2.setVisibility(View.GONE);
                    }
                    break;
            // Not guarded by the current item15 value. Every click sets it to 2 and swaps both
            // views again.
            case R.id.about_item15_1:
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
        View item_no1 = findViewById( R.id.item1_layout);
        View item_no2 = findViewById( R.id.item2_layout);
        View item_no3 = findViewById( R.id.item3_layout);
        View item_no4 = findViewById( R.id.item4_layout);
        View item_no5 = findViewById( R.id.item5_layout);
        View item_no6 = findViewById( R.id.item6_layout);
        View item_no7 = findViewById( R.id.item7_layout);
        View item_no8 = findViewById( R.id.item8_layout);
        View item_no9 = findViewById( R.id.item9_layout);
        View item_no10 = findViewById( R.id.item10_layout);
        View item_no11 = findViewById( R.id.item11_layout);
        View item_no12 = findViewById( R.id.item12_layout);
        View item_no13 = findViewById( R.id.item13_layout);
        View item_no14 = findViewById(R.id.item14_layout);
        View item_no15 = findViewById( R.id.item15_layout);
        View item_no16 = findViewById( R.id.item16_layout);

        // All sixteen windows and covers are hidden no matter which x was pressed, so only one
        // item window can be open after the next selection.
        item_no1.setVisibility(View.GONE);
        item_no2.setVisibility(View.GONE);
        item_no3.setVisibility(View.GONE);
        item_no4.setVisibility(View.GONE);
        item_no5.setVisibility(View.GONE);
        item_no6.setVisibility(View.GONE);
        item_no7.setVisibility(View.GONE);
        item_no8.setVisibility(View.GONE);
        item_no9.setVisibility(View.GONE);
        item_no10.setVisibility(View.GONE);
        item_no11.setVisibility(View.GONE);
        item_no12.setVisibility(View.GONE);
        item_no13.setVisibility(View.GONE);
        item_no14.setVisibility(View.GONE);
        item_no15.setVisibility(View.GONE);
        item_no16.setVisibility(View.GONE);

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

        // These covers are set to GONE and drop out of the layout, while selectAbout sets the same
        // views INVISIBLE and keeps their space.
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

        // Clearing the selection here is what locks the selected-item cases in onAboutItemClick
        // until an item is chosen again.
        global.selected = 0;

        switch(v.getId()) {
            // Closing item 6 puts back the illustration, so the next opening never starts on the
            // real ghost.
            case R.id.x_mark6: {
                View abuot_item6_1 = findViewById(R.id.about_item6_1); // image
                View abuot_item6_2 = findViewById(R.id.about_item6_2); // real
                abuot_item6_1.setVisibility(View.VISIBLE);
                abuot_item6_2.setVisibility(View.GONE);
                break;
            }
            default:
                // Do nothing
                break;
        }
    }


    /**
     * Hides every item's selection cover but keeps its space with INVISIBLE, so the layout does
     * not shift.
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
        View layout_opening = findViewById(R.id.layout_opening);  //total framelayout
        View opening_title = findViewById(R.id.opening_title);  //text(calm room)
        View opening_start_Btn = findViewById(R.id.start_game1); //text(touch to start)
        View opening_start_Vie = findViewById(R.id.start_game2); //vie
        View opening_message1 = findViewById(R.id.opening_message1); //sentence 1
        View opening_message2 = findViewById(R.id.opening_message2);    //sentence 2
        View opening_message3 = findViewById(R.id.opening_message3);    //sentence 3
        View opening_message4 = findViewById(R.id.opening_message4);    //sentence 4
        View opening_message5 = findViewById(R.id.opening_message5);    //sentence 5
        View opening_image2 = findViewById(R.id.r1dr1x_base); //Vie image


        //initialize
        findViewById(R.id.layout_opening).setAlpha(0f); //background
        findViewById(R.id.opening_title).setAlpha(0f); //calm text
        findViewById(R.id.start_game2).setAlpha(0f); //vie
        // The curtain starts transparent so that onOpeningcover can fade it in from 0 to 1.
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

        ObjectAnimator fadeOutStart_Btn = ObjectAnimator.ofFloat(opening_start_Btn,"alpha",1f, 0f);
        fadeOutStart_Btn.setDuration(1000);
        // The title, the "touch to start" fade-out and the vie fade-in share the same delay, so
        // all three run at 2500 + 28500 = 31000 ms. start_game1 is not reset to alpha 0 above, so
        // it begins fully shown and only fades here.
        fadeOutStart_Btn.setStartDelay(28500);

        ObjectAnimator fadeInStart_Vie = ObjectAnimator.ofFloat(opening_start_Vie,"alpha",0f, 1f);
        fadeInStart_Vie.setDuration(1000);
        fadeInStart_Vie.setStartDelay(28500);


        AnimatorSet openingAnimation = new AnimatorSet();
        // Every before() here hangs off the play() animator, so all later fades start together
        // when the layout fade ends, and each is then placed only by its own start delay. The
        // layout fade ends at 500 + 2000 = 2500 ms, so message 1 fades in at 2500 + 500 = 3000 ms
        // and fades out at 2500 + 4500 = 7000 ms.
        openingAnimation.play(fadeInOpeningLayout).before(fadeInOpeningMessage1).before(fadeOutOpeningMessage1).before(fadeInOpeningMessage2).before(fadeOutOpeningMessage2).before(fadeInOpeningMessage3).before(fadeOutOpeningMessage3)
                .     before(fadeInOpeningImage2).before(fadeInOpeningMessage4).before(fadeOutOpeningMessage4).before(fadeInOpeningMessage5).before(fadeOutOpeningMessage5).before(fadeOutOpeningImage2).before(fadeInOpening_title).before(fadeOutStart_Btn).
                before(fadeInStart_Vie);
        openingAnimation.start();
    }


    /*
    * onOpeningcover: play an animation opening a curtain when a user clicks "touch to start.*/
    public void onOpeningcover(View vew) {
        // Hidden at once so a second tap cannot start another curtain fade and another stage
        // change.
        findViewById(R.id.start_game1).setVisibility(View.INVISIBLE);

        View opening_cover = findViewById(R.id.opening_cover);
        ObjectAnimator fadeInOpeningCover = ObjectAnimator.ofFloat(opening_cover,"alpha",0f, 1f);
        fadeInOpeningCover.setDuration(700); //0.7s
        fadeInOpeningCover.setStartDelay(100);
        fadeInOpeningCover.start();

        // The listener is added after start(), but the 100 ms delay and 700 ms fade run later on
        // the UI thread, so onAnimationEnd still reaches it. r1xx is shown about 100 + 700 + 800 =
        // 1600 ms after the tap.
        fadeInOpeningCover.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator anim){
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onChange(R.layout.r1xx);
                    }
                },800);
            }
        });
    }


    /* firstStage : set one stage depending on global.first_stage.*/
    private void firstStage() {
        // Any first_stage other than 0 or 1 only fetches the stage layout and shows no stage.
        mStage = (RelativeLayout) findViewById(R.id.stage_layout);
        switch (global.first_stage) {
            case 0: {
                // openingNew looks up the opening views by id and zeroes their alpha, so it runs
                // after onChange(R.layout.openxx).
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
        // The three checkboxes behave as a radio group. A click unchecks the other two and hides
        // their buttons, and the clicked box's own button shows only while it stays checked, so
        // unchecking it leaves no button shown.
        final CheckBox checkBox1=  (CheckBox) findViewById(R.id.checkBox5);
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox6);
                CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox7);

                // setChecked from code does not fire an OnClickListener, so these calls do not set
                // off the other boxes' handlers.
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

        sw1= (Switch)findViewById(R.id.switch7);
        sw2= (Switch)findViewById(R.id.switch8);

        if (global.sound){
            sw1.setChecked(true);
        }
        else{
            sw1.setChecked(false);
        }
        if (global.chime){
            sw2.setChecked(true);
        }
        else{
            sw2.setChecked(false);
        }


        sw1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The music starts or stops together with the saved sound flag, so the flag always
                // matches the switch.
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


        // Turning the chime switch on plays the chime once at once. Turning it off only clears the
        // flag.
        sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
