/*
 * Robolectric tests start each job from Splash, as a user would, and check the ringer mode, toast
 * and image that follow. launch sets the ringer mode through the shared AudioManager and builds
 * Splash. It checks that Splash queued MainActivity, advances the main looper until Splash
 * finishes, then builds MainActivity from that same intent. press clicks a button and asserts the
 * ringer mode, the latest toast and the image resource together.
 */
package com.bridelia.vibrationsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, started as a user starts it: from the launcher activity Splash. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Each test changes the ringer through this service, both before launch and later to mimic a
     * change made outside the app.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);

    private MainActivity launch(int ringerMode) {
        // Set before either activity is built, so the mode is already in place when MainActivity
        // starts.
        audio.setRingerMode(ringerMode);
        Splash splash = Robolectric.setupActivity(Splash.class);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(splash.isFinishing());
        // Splash has started MainActivity but is not yet finishing. After 2500 ms of idled
        // main-looper time it must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        // Built from the intent Splash sent, so MainActivity gets whatever that intent carries.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static int image(MainActivity main) {
        ImageView img = main.findViewById(R.id.imageView);
        // Compares drawables by the R.drawable id they were loaded from.
        return shadowOf(img.getDrawable()).getCreatedFromResId();
    }

    /** Presses the button, then checks the ringer mode, the toast and the image that follow. */
    private void press(MainActivity main, int button, int ringerMode, String toast, int drawable) {
        main.findViewById(button).performClick();
        assertEquals(ringerMode, audio.getRingerMode());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(drawable, image(main));
    }

    @Test
    public void launchShowsFadingLabelledButtonsAndRingImage() {
        MainActivity main = launch(AudioManager.RINGER_MODE_NORMAL);
        assertEquals(R.drawable.phone_on, image(main));
        // Lets the buttons' animations run out before their end state (alpha 1, translationY 0) is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        String[] labels = {"Vibrate", "Ring", "Mode"};
        // Ids line up with labels by index: button3 is Vibrate, button2 is Ring, button is Mode.
        int[] ids = {R.id.button3, R.id.button2, R.id.button};
        for (int i = 0; i < ids.length; i++) {
            Button button = main.findViewById(ids[i]);
            assertEquals(labels[i], button.getText().toString());
            assertEquals(1f, button.getAlpha(), 0f);
            assertEquals(0f, button.getTranslationY(), 0f);
        }
    }

    @Test
    public void startImageIsVibrateForVibrateAndSilent() {
        assertEquals(R.drawable.vibrate_on, image(launch(AudioManager.RINGER_MODE_VIBRATE)));
        assertEquals(R.drawable.vibrate_on, image(launch(AudioManager.RINGER_MODE_SILENT)));
    }

    @Test
    public void vibrateAndRingButtonsSwitchTheRinger() {
        MainActivity main = launch(AudioManager.RINGER_MODE_NORMAL);
        press(main, R.id.button3, AudioManager.RINGER_MODE_VIBRATE, "Now in Vibrate Mode", R.drawable.vibrate_on);
        press(main, R.id.button2, AudioManager.RINGER_MODE_NORMAL, "Now in Ringing Mode", R.drawable.phone_on);
    }

    @Test
    public void modeButtonReportsRingSetOutsideTheApp() {
        MainActivity main = launch(AudioManager.RINGER_MODE_VIBRATE);
        // The mode changes after MainActivity is up, so the Mode button must read the current
        // ringer mode.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        press(main, R.id.button, AudioManager.RINGER_MODE_NORMAL, "Now in Ringing Mode", R.drawable.phone_on);
    }

    @Test
    public void modeButtonReportsVibrateAndSilentAsVibrate() {
        for (int mode : new int[] {AudioManager.RINGER_MODE_VIBRATE, AudioManager.RINGER_MODE_SILENT}) {
            MainActivity main = launch(AudioManager.RINGER_MODE_NORMAL);
            audio.setRingerMode(mode);
            // The ringer mode is expected unchanged. Vibrate and silent both give the vibrate
            // toast and image.
            press(main, R.id.button, mode, "Now in Vibrate Mode", R.drawable.vibrate_on);
        }
    }
}
