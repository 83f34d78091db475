/*
 * Lists the material groups available for a roadwork and lets the user pick one before going on.
 * setSelectedMaterial stores a pick and enables the submit button, and submit passes the stored
 * pick to the host's onMaterialSelected. Responses with status 301 or 302 open the maintenance
 * screen, and all other responses are ignored.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Keep;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.GetAvailableMaterialsAndSurchargesForRWResult;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;

public class AddMaterialFragment extends BaseFragment {
    /**
     * Null until setSelectedMaterial runs. Submit does nothing while it is null.
     */
    private MaterialMasterList selectedMaterial;
    private Button submitButton;
    @Keep
    private int mRoadworkId;
    private Material beforeEditMaterial;
    private boolean isEditData;

    /**
     * Must run only after onCreateView, because submitButton is assigned there. The button starts
     * disabled and is enabled by the first pick.
     */
    public void setSelectedMaterial(MaterialMasterList material) {
        submitButton.setEnabled(true);
        selectedMaterial = material;
    }


    @Override
    public void showError(ResponseHolder holder) {
        // Only 301 and 302 are handled. CLEAR_TOP reuses a maintenance screen already in the task
        // and closes the screens above it.
        if (holder.getStatusCode() == 301 || holder.getStatusCode() == 302) {
            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void showResult(ResponseHolder holder) { }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments must be set before the view is created, because a null bundle would throw
        // here.
        MaterialDetails materialDetails = (MaterialDetails) args.getSerializable("MaterialDetailsToFragment");
        mRoadworkId = args.getInt("RoadworkId");
        boolean isMaterialsDetails = getArguments().getBoolean("isMaterialsDetailsActivity", false);
        View view = inflater.inflate(R.layout.fragment_add_material, container, false);
        ListView listView = view.findViewById(R.id.lvChooseMaterial);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton.setEnabled(false);

        isEditData = args.getBoolean("IsEditData", false);
        if (isEditData) {
            // The edited material is also handed to the adapter. The adapter gets null when the
            // screen is not in edit mode.
            beforeEditMaterial = (Material) args.getSerializable("BeforeEditData");
        }
        // Without details the list stays empty and submit never gets a click handler, so the
        // button does nothing.
        if (materialDetails != null) {
            GetAvailableMaterialsAndSurchargesForRWResult materialResult = materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult();
            // This is a raw cast, so the list returned by the getter must really be an ArrayList,
            // or a ClassCastException is thrown.
            ArrayList<MaterialMasterList> materialMasterList = (ArrayList) materialResult.getMaterialMasterList();
            MaterialGroupAdapter adapter = new MaterialGroupAdapter(activity, this, materialMasterList, beforeEditMaterial);
            listView.setAdapter(adapter);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedMaterial != null) {
                        // isMaterialsDetails chooses which host type to cast to. A host of the
                        // other type throws a ClassCastException.
                        if (!isMaterialsDetails) {
                            ((AddMaterialActivity) activity).onMaterialSelected(selectedMaterial);
                        } else {
                            ((MaterialDetailsActivity) activity).onMaterialSelected(selectedMaterial);
                        }
                    }
                }
            });

        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
