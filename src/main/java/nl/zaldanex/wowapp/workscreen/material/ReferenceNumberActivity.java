/*
 * Hosts ReferenceNumberFragment in a screen with a back toolbar, passing it the MaterialDetails
 * and roadwork id from the launching intent. When the fragment calls returnResponse, the save
 * answer goes back to the caller and the screen closes.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class ReferenceNumberActivity extends BaseActivity {
    /**
     * Puts the answer under SaveMaterialResponse, the key MaterialFragment reads, sets RESULT_OK
     * and finishes.
     */
    public void returnResponse(SaveSubmitMaterialResponse response) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("SaveMaterialResponse", response);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Keep
    private static final String REF_NUM_FRAGMENT = "ReferenceNumberFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reference_number);

        // The toolbar arrow goes through onBackPressed, the same path as the system back key.
        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        MaterialDetails materialDetails = (MaterialDetails) intent.getSerializableExtra("MaterialDetails");

        Bundle bundle = new Bundle();
        // The fragment reads the details under its own key, MaterialDetailsToFragment, not under
        // MaterialDetails.
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);
        // Falls back to 1 when the intent has no roadwork id.
        int roadworkId = intent.getIntExtra("RoadworkId",1);
        bundle.putInt("RoadworkId", roadworkId);

        Fragment referenceNumberFragment = new ReferenceNumberFragment();
        referenceNumberFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            fragmentTransaction.add(R.id.refNumberFragmentContainer, referenceNumberFragment, REF_NUM_FRAGMENT);
        fragmentTransaction.commit();
    }
}
