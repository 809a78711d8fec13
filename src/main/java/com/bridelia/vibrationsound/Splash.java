package com.bridelia.vibrationsound;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MainActivity is started before the pause, and finish then removes the splash so Back
        // does not return to it.
        startActivity(new Intent(Splash.this, MainActivity.class));

        try {
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        finish();
    }
}
