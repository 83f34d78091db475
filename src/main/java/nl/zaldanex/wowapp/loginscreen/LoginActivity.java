/*
 * Shows the login layout and adds an options menu whose server settings item opens
 * SettingsActivity, handing it the service URL list from AppSettingsManager.
 */
package nl.zaldanex.wowapp.loginscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.splashscreen.AppSettingsManager;

/**
 * This class manage the Login Activity.
 */

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    /**
     * The server settings: the service addresses of the settings to choose from.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_server_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            // The receiving SettingsFragment reads this list back under the same key, spelling
            // included, so both sides must change together.
            intent.putStringArrayListExtra("ListOfSeverUrls", AppSettingsManager.getInstance().getGwsUrls());
            startActivity(intent);
            return true;
        }
        // Items other than server settings fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

}
