package nl.zaldanex.wowapp.loginscreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.zaldanex.wowapp.R;

/**
 * This class manage the Login Activity.
 */

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

}
