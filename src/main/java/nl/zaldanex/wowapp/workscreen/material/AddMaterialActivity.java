/*
 * Runs a two-step add or edit flow for materials. The screen first shows AddMaterialFragment with
 * the material groups, and choosing a group swaps in MaterialDetailsFragment for that group.
 * Intent extras are read once in onCreate and kept in fields because onMaterialSelected reuses the
 * material details, the roadwork id and the material being edited. The details step ends through
 * SaveMaterialDetails, which returns the save response to the launching screen as an OK result.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class AddMaterialActivity extends BaseActivity implements MaterialSelection, SaveMaterialDetails {

    @Keep
    private final static String ADD_MATERIAL = "AddMaterial";
    @Keep
    private final static String MATERIAL_DETAILS = "MaterialDetails";
    /**
     * These fields are filled in onCreate and read later by onMaterialSelected, so that callback
     * depends on onCreate having run first.
     */
    private MaterialDetails materialDetails;
    private int roadworkId;
    @Keep
    private boolean mIsMaterialsDetailsActivity;
    private boolean isEditData;
    private Material beforeEditMaterial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material);

        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard of the focused view before going back, so it does not
                // stay open.
                Utils.hideSoftKeypad(getCurrentFocus());
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        materialDetails = (MaterialDetails) intent.getSerializableExtra(MATERIAL_DETAILS);
        // Defaults to 1 when the caller sends no RoadworkId.
        roadworkId = intent.getIntExtra("RoadworkId", 1);
        mIsMaterialsDetailsActivity = intent.getBooleanExtra("isMaterialsDetailsActivity", false);

        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);

        isEditData = intent.getBooleanExtra("IsEditData", false);
        // This is read even outside edit mode, but it is passed to a fragment only when IsEditData
        // is true.
        beforeEditMaterial = (Material) intent.getSerializableExtra("BeforeEditData");
        if (isEditData) {
            bundle.putBoolean("IsEditData", true);
            bundle.putSerializable("BeforeEditData", beforeEditMaterial);
            // trace text, built but never logged
            String flowTrace = "AMAMaterial flow" + intent.getSerializableExtra("BeforeEditData");
        }

        AddMaterialFragment fragment = new AddMaterialFragment();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            transaction.add(R.id.addMaterialFragmentContainer, fragment, ADD_MATERIAL);
        transaction.commit();
    }

    @Override
    public void onMaterialDetailsSaved(SaveSubmitMaterialResponse saveSubmitMaterialResponse) {
        Intent intent = new Intent();
        intent.putExtra("SaveMaterialResponse", saveSubmitMaterialResponse);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onMaterialSelected(MaterialMasterList material) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialMasterList", material);
        bundle.putSerializable("MaterialDetailsToFragment", materialDetails);
        bundle.putInt("RoadworkId", roadworkId);

        if (isEditData) {
            if (material.getMaterialGroupID().equals(beforeEditMaterial.getMaterialGroupID())) {
                bundle.putBoolean("IsDiffMaterial", true);
            }
            // In edit mode the material being edited goes along with the chosen group, so the
            // details step receives both.
            bundle.putBoolean("IsEditData", true);
            bundle.putSerializable("BeforeEditData", beforeEditMaterial);
            // trace text, built but never logged
            String flowTrace = "AMA2Material flow" + beforeEditMaterial;
        }

        MaterialDetailsFragment fragment = new MaterialDetailsFragment();
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The details fragment uses the MATERIAL_DETAILS tag in the same container that held the
        // group list.
        transaction.add(R.id.addMaterialFragmentContainer, fragment, MATERIAL_DETAILS);
        transaction.addToBackStack(MATERIAL_DETAILS);
        transaction.commit();
    }
}
