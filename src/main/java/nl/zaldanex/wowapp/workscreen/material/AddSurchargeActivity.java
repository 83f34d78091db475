/*
 * Hosts the surcharge entry screen. It forwards the material details, the roadwork id, the import
 * flag and, in edit mode, the surcharge being changed from its launch intent into the arguments of
 * AddSurchargeFragment. A save comes back through the SaveExtraCost callback, and its response
 * goes to the caller under SaveMaterialResponse with RESULT_OK before the screen closes.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class AddSurchargeActivity extends BaseActivity implements SaveExtraCost {
    @Keep
    private final static String ADD_SURCHARGE = "AddSurcharge";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surcharge);
        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        MaterialDetails materialDetails = (MaterialDetails) intent.getSerializableExtra("MaterialDetails");
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);
        // A missing RoadworkId defaults to 1. ImportMaterialFragment always supplies one when it
        // opens this screen.
        bundle.putInt("RoadworkId", intent.getIntExtra("RoadworkId", 1));
        // ImportMaterialFragment launches this screen with the flag set to true. A caller that
        // leaves it out gets false.
        bundle.putBoolean("ImportMaterialFragment", intent.getBooleanExtra("ImportMaterialFragment", false));
        // The earlier data is passed on without a cast, so any Serializable stored under
        // BeforeEditData reaches the fragment.
        if (intent.getBooleanExtra("IsEditData", false)) {
            bundle.putSerializable("BeforeEditData", intent.getSerializableExtra("BeforeEditData"));
            bundle.putBoolean("IsEditData", true);
            // trace text, built but never logged
            String flowTrace = "surcharge flow" + intent.getSerializableExtra("BeforeEditData");
        }
        AddSurchargeFragment fragment = new AddSurchargeFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            transaction.add(R.id.surchargeFragmentContainer, fragment, ADD_SURCHARGE);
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
