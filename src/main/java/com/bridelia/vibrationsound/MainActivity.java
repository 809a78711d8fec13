/*
 * Lets the user switch the phone's ringer between vibrate and normal ring and see which mode is
 * active. onCreate fades in three buttons, gets the AudioManager, and calls checkIfPhoneIsNormal
 * so the image matches the current ringer mode before any click. The vibrate and ring listeners
 * set the ringer mode, then show a toast and swap the image in R.id.imageView. The mode listener
 * reads the ringer mode back and updates the same toast and image.
 */
package com.bridelia.vibrationsound;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class MainActivity extends Activity {


    Button vibrate;
    Button ring;
    Button mode;
    Button silent;
    private AudioManager myAudioManager;
    /**
     * Written only by checkIfPhoneIsNormal: true when the ringer mode was normal at creation.
     */
    private boolean mPhoneIsNormal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Fade-in animations
        vibrate = findViewById(R.id.button3);
        // Each button starts invisible and 50 px low, then animates to alpha 1 and offset 0 (50 +
        // -50) over 1500 ms.
        vibrate.setAlpha(0);
        vibrate.setTranslationY(50);
        vibrate.animate().alpha(1).translationYBy(-50).setDuration(1500);

        ring = findViewById(R.id.button2);
        ring.setAlpha(0);
        ring.setTranslationY(50);
        ring.animate().alpha(1).translationYBy(-50).setDuration(1500);

        mode = findViewById(R.id.button);
        mode.setAlpha(0);
        mode.setTranslationY(50);
        mode.animate().alpha(1).translationYBy(-50).setDuration(1500);

        // Fetched before checkIfPhoneIsNormal and before the listeners are attached, because both
        // use it.
        myAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        checkIfPhoneIsNormal();

        vibrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Switches to vibrate
                try {
                    myAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                } catch (SecurityException e) {
                    // Leaving do-not-disturb needs notification policy access.
                    Toast.makeText(MainActivity.this, "Could not change the ringer mode", Toast.LENGTH_LONG).show();
                    // Returning here skips the success toast and the image change, so the image
                    // keeps showing the previous mode.
                    return;
                }
                Toast.makeText(MainActivity.this, "Now in Vibrate Mode", Toast.LENGTH_LONG).show();

                //Changes image
                ImageView img = findViewById(R.id.imageView);
                // The image is changed only after setRingerMode returned without throwing.
                img.setImageDrawable(getResources().getDrawable(R.drawable.vibrate_on));
            }
        });

        ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Switches to ring
                try {
                    myAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                } catch (SecurityException e) {
                    // Leaving do-not-disturb needs notification policy access.
                    Toast.makeText(MainActivity.this, "Could not change the ringer mode", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(MainActivity.this, "Now in Ringing Mode", Toast.LENGTH_LONG).show();

                //Changes image
                ImageView img = findViewById(R.id.imageView);
                // Same order as the vibrate button: the image changes only after the mode change
                // went through.
                img.setImageDrawable(getResources().getDrawable(R.drawable.phone_on));
            }
        });

        mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Shows the mode the phone is currently in
                int phoneMode = myAudioManager.getRingerMode();
                // The mode is read fresh on each click, so changes made outside the app are also
                // reported; any mode other than vibrate or normal falls to the last branch.
                if(phoneMode == AudioManager.RINGER_MODE_VIBRATE){
                    Toast.makeText(MainActivity.this, "Now in Vibrate Mode", Toast.LENGTH_SHORT).show();
                }

                else if(phoneMode == AudioManager.RINGER_MODE_NORMAL) {
                    Toast.makeText(MainActivity.this, "Now in Ringing Mode", Toast.LENGTH_SHORT).show();
                }
                else{
                    Toast.makeText(MainActivity.this, "Now in Vibrate Mode", Toast.LENGTH_SHORT).show();

                }

                //Changes image
                ImageView img = findViewById(R.id.imageView);
                // Only normal ring shows phone_on; every other mode, including silent, shows
                // vibrate_on.
                if(phoneMode == AudioManager.RINGER_MODE_NORMAL){
                    img.setImageDrawable(getResources().getDrawable(R.drawable.phone_on));
                }
                else{
                    img.setImageDrawable(getResources().getDrawable(R.drawable.vibrate_on));
                }
            }
        });




    }

    /**
     * Reads the ringer mode once, sets the flag and the matching image; it does not change the
     * ringer mode itself.
     */
    private void checkIfPhoneIsNormal() {
        //Check if phone is in vibrate mode or ringing mode
        if (myAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            mPhoneIsNormal = true;
            ImageView img = findViewById(R.id.imageView);
            img.setImageDrawable(getResources().getDrawable(R.drawable.phone_on));
        }
        else{
            mPhoneIsNormal = false;
            ImageView img = findViewById(R.id.imageView);
            img.setImageDrawable(getResources().getDrawable(R.drawable.vibrate_on));
        }

    }

}
