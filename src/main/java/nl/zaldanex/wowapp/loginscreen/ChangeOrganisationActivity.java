package nl.zaldanex.wowapp.loginscreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.mapscreen.MapActivity;

public class ChangeOrganisationActivity extends AppCompatActivity {

    @Keep
    private static final String CHANGE_ORGANISATION = "ChangeOrganisation";

    /**
     * Method to go to MapActivity.
     */
    private void goToMap() {
        Intent mapActivity  = new Intent(this, MapActivity.class);
        mapActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mapActivity);
        this.finish();
    }

    /**
     * This override method invoke when user hits back btn.
     */
    @Override
    public void onBackPressed() {
        goToMap();
    }

    /**
     * This callback is called when the Activity is created.
     * @param savedInstanceState saved state of the Activity
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_organisation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMap();
            }
        });
        ChooseOrganisationFragment chooseOrganisationFragment = new ChooseOrganisationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            transaction.add(R.id.changeOrganisationFragmentContainer, chooseOrganisationFragment, CHANGE_ORGANISATION);
        transaction.commit();
    }
}
