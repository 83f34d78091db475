/*
 * Hosts the extra-cost entry screen. It copies the material details, roadwork id, import flag and,
 * in edit mode, the earlier extra cost from the launch intent into the arguments of an
 * AddExtraCostFragment placed in extraCostFragmentContainer. When that fragment reports a save
 * through SaveExtraCost, the save response goes back to the caller as an OK result and the screen
 * closes.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class AddExtraCostActivity extends BaseActivity implements SaveExtraCost {
    @Keep
    private final static String ADD_EXTRA_COST = "AddExtraCost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_extra_cost);
        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // The details are stored again under MaterialDetailsToFragment, the key that the fragments
        // in this package read from their arguments.
        MaterialDetails materialDetails = (MaterialDetails) intent.getSerializableExtra("MaterialDetails");
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);

        boolean isEditData = intent.getBooleanExtra("IsEditData", false);
        ExtraCost beforeEditData = (ExtraCost) intent.getSerializableExtra("BeforeEditData");
        // The earlier extra cost is forwarded only in edit mode. Otherwise the fragment gets
        // neither an IsEditData key nor a BeforeEditData key.
        if (isEditData) {
            bundle.putBoolean("IsEditData", true);
            bundle.putSerializable("BeforeEditData", beforeEditData);

            // trace text, built but never logged
            String flowTrace = "AMAExtraCost flow" + intent.getSerializableExtra("BeforeEditData");
        }
        // A missing RoadworkId becomes 1. ImportMaterialActivity uses 0 for the same case.
        bundle.putInt("RoadworkId", intent.getIntExtra("RoadworkId", 1));
        bundle.putBoolean("ImportMaterialFragment", intent.getBooleanExtra("ImportMaterialFragment", false));
        AddExtraCostFragment fragment = new AddExtraCostFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            transaction.add(R.id.extraCostFragmentContainer, fragment, ADD_EXTRA_COST);
        transaction.commit();
    }

    @Override
    public void onExtraCostSaved(SaveSubmitMaterialResponse saveSubmitMaterialResponse) {
        Intent intent = new Intent();
        intent.putExtra("SaveMaterialResponse", saveSubmitMaterialResponse);
        setResult(RESULT_OK, intent);
        finish();
    }
}
