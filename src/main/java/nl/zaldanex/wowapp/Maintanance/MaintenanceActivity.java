package nl.zaldanex.wowapp.Maintanance;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.zaldanex.wowapp.R;

/**
 * Shown when the service answers with a redirect: it is under maintenance.
 */
public class MaintenanceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
    }
}
