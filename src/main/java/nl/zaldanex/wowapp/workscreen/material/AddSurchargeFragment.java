/*
 * Shows the available surcharges as a single-choice list and saves the chosen one through a
 * MaterialRequestHelper. The list comes from the material details in the arguments. In import mode
 * with earlier data, the list holds only the earlier surcharge and the submit button is hidden.
 * SurchargeChooserAdapter reports a pick through setSelectedSurcharge, which enables submit.
 * Submitting sends the chosen id, plus the earlier id when editing, and showResult passes the
 * response to the hosting AddSurchargeActivity.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SurchargeMaster;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class AddSurchargeFragment extends BaseFragment {
    private View view;
    private Button submitButton;
    private Surcharge beforeEditSurcharge;
    private SurchargeMaster selectedSurcharge;
    private boolean isEditData, isImportMaterial;
    private int roadworkId;
    private MaterialDetails materialDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_surcharge, container, false);
        materialDetails = (MaterialDetails) getArguments().getSerializable("MaterialDetailsToFragment");
        roadworkId = getArguments().getInt("RoadworkId");
        isEditData = getArguments().getBoolean("IsEditData", false);
        submitButton = view.findViewById(R.id.btnSubmit);
        // Submit stays disabled until the adapter calls setSelectedSurcharge.
        submitButton.setEnabled(false);
        isImportMaterial = getArguments().getBoolean("ImportMaterialFragment", false);

        if (isEditData) {
            beforeEditSurcharge = (Surcharge) getArguments().getSerializable("BeforeEditData");
        }

        ListView surchargeList = view.findViewById(R.id.lvChooseSurcharge);
        ArrayList<SurchargeMaster> surchargeMaster = (ArrayList<SurchargeMaster>) materialDetails
                .getGetAvailableMaterialsAndSurchargesForRWResult().getSurchargeMaster();
        SurchargeChooserAdapter adapter;
        ArrayList<SurchargeMaster> newList = new ArrayList<>();
        // In import mode without an earlier surcharge, newList stays empty and that empty list is
        // shown.
        if (isImportMaterial && beforeEditSurcharge != null) {
            newList.add(new SurchargeMaster(beforeEditSurcharge.getSurchargeAmount(), beforeEditSurcharge.getSurchargeID(),
                    beforeEditSurcharge.getSurchargeName()));
            submitButton.setVisibility(View.GONE);
        }
        // The last argument is true only for the owner_coordinator user type.
        adapter = new SurchargeChooserAdapter(activity, this, isImportMaterial
                ? newList
                : surchargeMaster, beforeEditSurcharge,
                (UserDataManager.getInstance().getUserType() == UserDataManager.UserType.owner_coordinator) ? true : false);
        surchargeList.setAdapter(adapter);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks while nothing has been chosen.
                if (selectedSurcharge != null) {
                    submitSurcharge();
                }
            }
        });

        return view;
    }

    private void submitSurcharge() {
        // A fresh helper is made on each submit and is not stored, so no lifecycle method here
        // reloads it or destroys it.
        MaterialRequestHelper saveMaterialDetailsHelper = new MaterialRequestHelper(this, 5003);
        // When editing, the earlier surcharge id is sent next to the new one and the final flag is
        // true, so beforeEditSurcharge must be non-null in that case.
        saveMaterialDetailsHelper.submit(roadworkId, null, selectedSurcharge.getSurchargeID(),
                null, null, isEditData ? beforeEditSurcharge.getSurchargeID() : null, null,
                true, MaterialRequestHelper.SaveAction.save_surcharge, materialDetails, isEditData);
        Utils.showProgressBar(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(ResponseHolder response) {
        // Status 301 or 302 opens MaintenanceActivity with FLAG_ACTIVITY_CLEAR_TOP. Every error
        // stops the progress bar.
        if (response.getStatusCode() == 301 || response.getStatusCode() == 302) {

            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        Utils.stopProgressBar(this);
    }

    @Override
    public void showResult(ResponseHolder response) {
        // The host must be an AddSurchargeActivity, and the response is passed to its
        // onExtraCostSaved.
        SaveSubmitMaterialResponse result = (SaveSubmitMaterialResponse) response.getResult();
        ((AddSurchargeActivity) activity).onExtraCostSaved(result);
        Utils.stopProgressBar(this);
    }

    /**
     * Called by the list adapter when a row is picked. It touches submitButton, so it needs the
     * view created by onCreateView.
     */
    public void setSelectedSurcharge(SurchargeMaster selectedSurcharge) {
        submitButton.setEnabled(true);
        this.selectedSurcharge = selectedSurcharge;
    }
}
