package cyraren.com.calmroom;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

public class GameActivity extends Activity {


    // -------- Global variable ---------- //

    Global global;


    /**
     * Sets up the r8mpop screen: shows the cp1 pickup while item6 is still 0 and attaches the back
     * and cp1 listeners. The layout holding r8mpop_back and r8mpop_cp1 must already be the content
     * view. Otherwise findViewById returns null and setOnClickListener throws.
     */
    private void r8mpop() {

        ImageButton back, cp1;

        back = (ImageButton) findViewById(R.id.r8mpop_back );
        cp1 = (ImageButton) findViewById(R.id.r8mpop_cp1 );



        // Only item6 == 0 reveals cp1 and r8mpop_11. For any other value the layout's own
        // visibility stands, so after the pickup (item6 = 1) these are not shown again.
        switch (global.item6) {
            case 0 :
                findViewById(R.id.r8mpop_cp1).setVisibility(View.VISIBLE);
                findViewById(R.id.r8mpop_11).setVisibility(View.VISIBLE);
                break;
        }

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onChange(R.layout.r8mpx);
                // Detaching after the first tap keeps a repeated tap from calling onChange a
                // second time.
                v.setOnClickListener(null);
            }
        });

        cp1.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                findViewById(R.id.r8mpop_cp1).setVisibility(View.INVISIBLE);
                findViewById(R.id.r8mpop_11).setVisibility(View.INVISIBLE);
                // item6 must be set to 1 before iconAbout runs, because iconAbout reads item6 to
                // pick the item6 icon. Swapping these lines would leave item6_1 and about_item6_1
                // hidden.
                global.item6 = 1;
                iconAbout();

                // After the pickup, the about frame opens directly on item6's layout.
                findViewById(R.id.item6_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.about_frame).setVisibility(View.VISIBLE);
                // The chime starts only when global.chime is true.
                if(global.chime) global.chmStart();
                // Removing the listener makes the pickup one-shot. A second tap on cp1 cannot set
                // item6 or start the chime again until r8mpop attaches a listener again.
                v.setOnClickListener(null);


            }
        });


    }



    private void hanteibx1() {
        // new Handler() binds to the calling thread's Looper. The caller must be on a thread that
        // has one, and the check and onChange then run on that same thread.
        final Handler handler =new Handler();
        final int delay=1200;

        // The check reads the bx1x values when the runnable fires, not when it is scheduled. If
        // bx11..bx14 are 5, 4, 3, 6 at 1200 ms after the call, bx1 becomes 1 and r2rbbx1open
        // loads. Any other combination does nothing, and nothing retries. Each call queues its own
        // check, so two calls within the delay can both match and call onChange twice.
        handler.postDelayed(new Runnable() {
            public void run(){

                if(global.bx11 == 5 && global.bx12 == 4 && global.bx13 == 3 && global.bx14 == 6) {

                    global.bx1 = 1;
                    onChange(R.layout.r2rbbx1open);
                }
            }
        },delay);
    }

    private void hanteicb3() {
        final Handler handler =new Handler();
        final int delay=1000;

        // This uses the same delayed check as hanteibx1. cb31, cb32 and cb33 must read 6, 2, 1
        // when the 1000 ms check fires, or cb3 and the layout stay as they are.
        handler.postDelayed(new Runnable() {
            public void run(){

                if(global.cb31 == 6 && global.cb32 == 2 && global.cb33 == 1) {

                    global.cb3 = 1;
                    onChange(R.layout.r3cbcb3op);
                }
            }
        },delay);
    }

    private void hanteibx4() {
        final Handler handler =new Handler();
        final int delay=1000;

        // This uses the same delayed check. bx41, bx42 and bx43 must read 3, 5, 6 after 1000 ms
        // for bx4 to become 1 and r6lkbx4op to load.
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
     * Redraws every inventory icon and its matching about_ icon from the item state fields.
     * Everything is hidden first, so a state change (for example item6 going from 1 to 2) never
     * leaves the old icon next to the new one. Each itemN_M and about_itemN_M pair is always shown
     * or hidden together. All these ids must exist in the current content view: findViewById
     * returns null for a missing id, and setVisibility would then throw.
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

        // A state value with no case here, such as 0, leaves both icons of that item hidden.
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

        // item7 has five states, each with its own icon: values 1 to 5 map to item7_1 through
        // item7_5.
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

        // Handles a tap on an inventory icon. The public method with a single View argument
        // matches the signature an android:onClick attribute requires. Every itemN_s selection
        // marker is hidden first, so at most one is visible afterwards.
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

        // All icon variants of one item select the same number: tapping item7_3 sets selected to
        // 7, the same as item7_1. An id not listed here leaves every marker hidden and selected
        // unchanged.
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
     * Opens the about frame for a tapped selection marker. The view's id, one of item1_s through
     * item16_s, picks the itemN_layout to show. Any other id opens the frame with all sixteen
     * layouts gone.
     */
    public void onItemwindowClick(View view) {

        View about_item6_1 = findViewById(R.id.about_item6_1);
        View about_item6_2 = findViewById(R.id.about_item6_2);

        // Only when item6 is 1 is the variant forced here: about_item6_1 is shown and
        // about_item6_2 is removed with GONE. For other values both keep whatever iconAbout last
        // set.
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

        // These use GONE rather than INVISIBLE, so the hidden layouts take no room in the frame
        // and only the chosen one is laid out.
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
}
