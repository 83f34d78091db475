/*
 * Lets the user fill in financial reference numbers for each request partner and submits them
 * through a MaterialRequestHelper. onCreateView turns each partner entry in the material details
 * into a ReferenceNumbers row with empty values. It then copies in any values already saved for
 * the matching owner organisation. ReferenceNumberAdapter edits that same list through
 * updateReferenceNumber, and submit sends the whole list. showResult hands a successful response
 * to the hosting ReferenceNumberActivity, and otherwise shows an error message in a one-button
 * dialog.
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
import java.util.List;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans.ReferenceNumbers;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.RequestPartnerReferenceNumber;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class ReferenceNumberFragment extends BaseFragment implements DialogHelper.OneButtonListener {
    private MaterialRequestHelper saveHelper;
    private View view;
    private List<ReferenceNumbers> referenceNumbers;
    private ListView listView;
    private int roadworkId;
    private MaterialDetails materialDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ref_number, container, false);
        roadworkId = getArguments().getInt("RoadworkId");
        materialDetails = (MaterialDetails) getArguments().getSerializable("MaterialDetailsToFragment");
        Button button = view.findViewById(R.id.btnSubmit);
        listView = view.findViewById(R.id.lvRefNumbers);
        // Stays empty when the material details or their result are missing, which gives an empty
        // list on screen.
        referenceNumbers = new ArrayList<>();
        if (materialDetails != null && materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult() != null) {
            for (RequestPartnerReferenceNumber partnerReferenceNumber :
                    materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult()
                            .getRequestPartnerReferenceNumbers()) {
                // Null entries are skipped. Both values start as "", to be filled from saved data
                // in the next pass.
                if (partnerReferenceNumber != null) {
                    referenceNumbers.add(new ReferenceNumbers(partnerReferenceNumber.getFinRefNumber1Name(), "",
                            partnerReferenceNumber.getFinRefNumber2Name(), "",
                            partnerReferenceNumber.getId(), partnerReferenceNumber.getName(),
                            partnerReferenceNumber.getFinRefNumber1Active(), partnerReferenceNumber.getFinRefNumber2Active()));
                }
            }
        }
        // Second pass: a row takes its values from any saved entry whose organisation id equals
        // the row's FRN id. A null saved value becomes "", and when several entries match, the
        // last one wins.
        if (materialDetails != null && materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult() != null) {
            for (ReferenceNumbers numbers : referenceNumbers) {
                for (SavedReferenceNumbersByOwner owner : materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult()
                        .getSavedReferenceNumbersByOwner()) {
                    if (owner != null && numbers.getFRNId().equals(owner.getOrganisationId())) {
                        numbers.setFRN1Value(owner.getFinRefNumber1Value() != null ? owner.getFinRefNumber1Value() : "");
                        numbers.setFRN2Value(owner.getFinRefNumber2Value() != null ? owner.getFinRefNumber2Value() : "");
                    }
                }
            }
        }

        ReferenceNumberAdapter adapter = new ReferenceNumberAdapter(activity, this, referenceNumbers);
        listView.setAdapter(adapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The soft keyboard is closed before submitting.
                Utils.hideSoftKeypad(ReferenceNumberFragment.this.view);
                submitReferenceNumbers();
            }
        });
        return view;
    }

    /**
     * Shows the message in a one-button dialog titled with the error label. This fragment is the
     * button listener and its onButtonClick is empty, so the button only closes the dialog.
     */
    private void showError(String errorMessage) {
        DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.error_label), errorMessage,
                activity.getString(R.string.close_button), R.color.colorPrimary, this, 0);
    }

    private void submitReferenceNumbers() {
        // Each submit replaces the earlier helper, so onResume and onDestroy act on the latest
        // one.
        saveHelper = new MaterialRequestHelper(this, 5003);
        // Only the reference-number list is sent, with the save_submit action.
        saveHelper.submit(roadworkId, null, null,
                null, null, null, referenceNumbers, true,
                MaterialRequestHelper.SaveAction.save_submit, materialDetails, false);
        Utils.showProgressBar(this, view);
    }

    /**
     * Called from the adapter's watchers. The flag chooses between the first and second value of
     * the row at position, and position must lie within the list.
     */
    public void updateReferenceNumber(String value, boolean isAtProfileFinReferenceNumber1, int position) {
        if (isAtProfileFinReferenceNumber1) {
            referenceNumbers.get(position).setFRN1Value(value);
        } else {
            referenceNumbers.get(position).setFRN2Value(value);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (saveHelper != null && !saveHelper.getResult().isReady()) {
            saveHelper.loadData(isLoading());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (saveHelper != null) {
            saveHelper.destroyLoader();
        }
    }

    @Override
    public void showError(ResponseHolder response) {
        // Status 301 or 302 opens MaintenanceActivity and leaves the progress bar running. Any
        // other failure shows the generic error label as the message and stops the progress bar.
        if (response.getStatusCode() == 301 || response.getStatusCode() == 302) {
            Intent intent = new Intent(activity, MaintenanceActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            showError(activity.getString(R.string.error_label));
            Utils.stopProgressBar(this);
        }
    }

    @Override
    public void showResult(ResponseHolder response) {
        SaveSubmitMaterialResponse result = (SaveSubmitMaterialResponse) response.getResult();
        // A missing result object and a failed result both end in an error dialog. On failure the
        // first error's value becomes the message, so the errors list must have at least one
        // entry.
        if (result.getSaveORSubmitMaterialResult() != null) {
            if (result.getSaveORSubmitMaterialResult().getResult().getIsSuccess()) {
                ((ReferenceNumberActivity) activity).returnResponse(result);
            } else {
                String msg = result.getSaveORSubmitMaterialResult().getResult().getErrors().get(0).getValue();
                showError(msg);
            }
        } else {
            showError(activity.getString(R.string.error_label));
        }
        // Reached on every path through showResult, so the progress bar stops whatever the
        // outcome.
        Utils.stopProgressBar(this);
    }

    @Override
    public void onButtonClick(int requestTag) {

    }
}
