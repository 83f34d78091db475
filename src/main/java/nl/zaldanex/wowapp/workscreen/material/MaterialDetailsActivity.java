/*
 * Hosts the material details screen. onCreate copies the launching intent's extras (master list
 * entry, material details, roadwork id, edit and import flags) into arguments for a
 * MaterialDetailsFragment placed in materialDetailFragmentContainer. When another material is
 * picked, onMaterialSelected stacks a fresh fragment on top of the back stack. That fragment gets
 * the same shared details, roadwork id and edit state. The fragment reports a successful save
 * through onMaterialDetailsSaved, which hands the response back to the caller as the activity
 * result and closes the screen.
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
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class MaterialDetailsActivity extends BaseActivity {

    /**
     * Roadwork id read from the intent in onCreate and reused for every fragment created by
     * onMaterialSelected.
     */
    int roadworkId;

    @Keep
    private static final String MATERIAL_DETAILS = "MaterialDetails";
    MaterialDetails materialDetails;
    /**
     * The material as it was before editing, and the edit flag. Both come from the intent and are
     * forwarded to every details fragment, so each one compares against the same original.
     */
    Material beforeEditData;
    boolean isEditData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_details);
        setupToolbar(R.id.toolbar, R.mipmap.back_arrow).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeypad(MaterialDetailsActivity.this.getCurrentFocus());
                onBackPressed();
            }
        });

        Intent intent = getIntent();

        materialDetails = (MaterialDetails) intent.getSerializableExtra(MATERIAL_DETAILS);
        roadworkId = intent.getIntExtra("RoadworkId", 0x01);

        MaterialMasterList materialMaster = (MaterialMasterList) intent.getSerializableExtra("MaterialMasterList");
        isEditData = intent.getBooleanExtra("IsEditData",false);
        beforeEditData = (Material) intent.getSerializableExtra("BeforeEditData");
        boolean isImportMaterial = intent.getBooleanExtra("ImportMaterialFragment",false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialMasterList",materialMaster);
        bundle.putSerializable("MaterialDetailsToFragment",materialDetails);
        bundle.putBoolean("isMaterialsDetailsActivity",true);
        bundle.putBoolean("ImportMaterialFragment",isImportMaterial);
        bundle.putInt("RoadworkId",roadworkId);
        // In edit mode the intent must carry BeforeEditData and the master list entry, since both
        // group ids are read here. IsDiffMaterial is set only when the chosen material's group
        // matches the original's, and the fragment then pre-fills its inputs from the original
        // values.
        if(isEditData) {
            if(materialMaster.getMaterialGroupID().equals(beforeEditData.getMaterialGroupID())) {
                bundle.putBoolean("IsDiffMaterial",true);
            }
            bundle.putBoolean("IsEditData",true);
            bundle.putSerializable("BeforeEditData",beforeEditData);
        }

        Fragment detailsFragment = new MaterialDetailsFragment();
        detailsFragment.setArguments(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null)
            fm.add(R.id.materialDetailFragmentContainer,detailsFragment,MATERIAL_DETAILS);
        fm.commit();
    }

    /**
     * Called by the hosted fragment after a successful save. RESULT_OK with the response extra
     * lets the launching screen read the saved result before this screen closes.
     */
    public void onMaterialDetailsSaved(SaveSubmitMaterialResponse response) {
        Intent intent = new Intent();
        intent.putExtra("SaveMaterialResponse", response);
        setResult(RESULT_OK,intent);
        finish();
    }

    // Shows the details fragment for the newly selected material and adds it to the back stack
    public void onMaterialSelected(MaterialMasterList material) {
        // No ImportMaterialFragment flag is put here, so the new fragment reads false and keeps
        // its inputs and buttons enabled.
        Bundle bundle = new Bundle();
        bundle.putSerializable("MaterialMasterList",material);
        bundle.putSerializable("MaterialDetailsToFragment",materialDetails);
        bundle.putInt("RoadworkId",roadworkId);
        bundle.putBoolean("isMaterialsDetailsActivity",true);
        if(isEditData) {
            if(material.getMaterialGroupID().equals(beforeEditData.getMaterialGroupID())) {
                bundle.putBoolean("IsDiffMaterial",true);
            }
            bundle.putBoolean("IsEditData",true);
            bundle.putSerializable("BeforeEditData",beforeEditData);
        }

        Fragment detailsFragment = new MaterialDetailsFragment();
        detailsFragment.setArguments(bundle);
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The fragment is added on top rather than replacing, with a back-stack entry, so pressing
        // back removes it and shows the previous fragment again.
        fm.add(R.id.materialDetailFragmentContainer,detailsFragment,MATERIAL_DETAILS);
        fm.addToBackStack(MATERIAL_DETAILS);
        fm.commit();
    }

}
