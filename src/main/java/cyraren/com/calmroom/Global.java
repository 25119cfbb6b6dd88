package cyraren.com.calmroom;

import android.app.Application;
import android.media.MediaPlayer;

/**
 * Keeps the puzzle progress over every scene change and plays the game's sounds. GameActivity
 * reaches it through getApplication().
 */
public class Global extends Application {

    // 0 starts with the opening (openxx), 1 goes straight to r1xx.
    int first_stage = 0;
    // The room that the back buttons of the close-ups return to. The game starts in r1xx.
    String sceneBack = "r1xx";
    // The item picked in the inventory bar, 0 for none.
    int selected = 0;

    // Item states: 0 not found yet, 1 held; the scenes move some of them on to other values.
    int item1, item2, item3, item4, item5, item6, item7, item8;
    int item9, item10, item11, item12, item13, item14, item15, item16;

    // Codes typed so far on the keypads and arrow locks.
    String kg2pass = "";
    String bx2pass = "";
    String cb2pass = "";
    String kabapass = "";

    // Dials: bx11 to bx14 and cb31 to cb33 run 1..6, bx41 to bx43 run 0..9.
    int bx11 = 1, bx12 = 1, bx13 = 1, bx14 = 1;
    int cb31 = 1, cb32 = 1, cb33 = 1;
    int bx41, bx42, bx43;
    // Slots of r3cbcb4i, 0 while empty.
    int bx31, bx32, bx33, bx34;

    // Opened locks and moved things.
    int bx1, bx4, cb1, cb2, cb3, kg1, kg2, dr1, dr2, kaba, hako, mpdoor;
    int chair, rosoku, reba1, reba2, rebadr2, ita2, s1sw, tumami;
    // The board of r2dr2x starts closed, and the magnet waits in r1kg2open.
    int ita = 1;
    int jisyaku = 1;

    // The settings switches.
    boolean sound = true;
    boolean chime = true;

    MediaPlayer music;

    // Starts the looping background music. While it plays, a call changes nothing.
    void musicStart() {
        if (music == null) {
            music = MediaPlayer.create(this, R.raw.bgm);
            music.setLooping(true);
            music.start();
        }
    }

    void musicStop() {
        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
    }

    // The chime for a found item or an opened lock.
    void chmStart() {
        play(R.raw.chime);
    }

    // The short key sound of the arrow lock.
    void chm2Start() {
        play(R.raw.chime2);
    }

    private void play(int resId) {
        MediaPlayer player = MediaPlayer.create(this, resId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
