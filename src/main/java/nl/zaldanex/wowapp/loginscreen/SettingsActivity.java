package nl.zaldanex.wowapp.loginscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.zaldanex.wowapp.R;

/**
 * Hosts the SettingsFragment, where the server the app talks to is chosen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
