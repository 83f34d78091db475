package nl.zaldanex.wowapp.splashscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.zaldanex.wowapp.R;

/**
 * The launcher: its layout holds the SplashFragment, which loads the settings and opens the next
 * screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }
}
