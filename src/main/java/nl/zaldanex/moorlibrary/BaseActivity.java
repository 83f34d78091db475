/*
 * Activity base whose helper finds a toolbar by id, gives it a navigation icon and installs it as
 * the support action bar.
 */
package nl.zaldanex.moorlibrary;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class BaseActivity extends AppCompatActivity {
    /**
     * Returns null and changes nothing when the layout has no view with toolbarId.
     */
    protected Toolbar setupToolbar(int toolbarId, int navigationIconId) {
        Toolbar toolbar = findViewById(toolbarId);
        if (toolbar != null) {
            toolbar.setNavigationIcon(navigationIconId);
            setSupportActionBar(toolbar);
        }
        return toolbar;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
