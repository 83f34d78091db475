/*
 * Lets the user enter or edit one extra cost, made of a remark and an amount split into whole and
 * fractional input fields, and saves it through a MaterialRequestHelper. onCreateView reads the
 * roadwork id, the material details and the mode flags from the arguments. In edit mode it fills
 * the fields from the earlier cost, and in import mode it hides submit and greys out the inputs.
 * Submitting builds an ExtraCost, starts the save and shows a progress bar. showResult hands the
 * parsed response to the hosting AddExtraCostActivity, and both result callbacks stop the progress
 * bar.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class AddExtraCostFragment extends BaseFragment {
    /**
     * Created on the first submit and reused afterwards, so onResume and onDestroy must cope with
     * it still being null.
     */
    private MaterialRequestHelper saveHelper;
    private View view;
    private MaterialDetails materialDetails;
    private boolean isEditData, isImportMaterial;
    private ExtraCost beforeEditData;
    private int roadworkId;
    private EditText remarkInput, amountIntegerInput, amountDecimalInput;
    private TextView remarkLabel, amountLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_material_extra_cost, container, false);
        // getArguments() must be non-null, so the fragment has to be created with these argument
        // keys.
        roadworkId = getArguments().getInt("RoadworkId");
        materialDetails = (MaterialDetails) getArguments().getSerializable("MaterialDetailsToFragment");
        isImportMaterial = getArguments().getBoolean("ImportMaterialFragment", false);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        remarkInput = view.findViewById(R.id.etRemarkValue);
        amountIntegerInput = view.findViewById(R.id.etAmountInteger);
        amountDecimalInput = view.findViewById(R.id.etAmountDecimal);
        amountLabel = view.findViewById(R.id.tvAmountLabel);
        remarkLabel = view.findViewById(R.id.tvRemarkLabel);
        isEditData = getArguments().getBoolean("IsEditData", false);
        if (isEditData) {
            beforeEditData = (ExtraCost) getArguments().getSerializable("BeforeEditData");
            // Runs after the inputs are looked up, because it writes into them.
            populateFields();
        }
        // Import mode makes the form read-only: there is no submit button, the inputs are disabled
        // and the labels turn grey.
        if (isImportMaterial) {
            btnSubmit.setVisibility(View.GONE);
            remarkInput.setEnabled(false);
            amountDecimalInput.setEnabled(false);
            amountIntegerInput.setEnabled(false);
            remarkLabel.setTextColor(getResources().getColor(R.color.gray));
            amountLabel.setTextColor(getResources().getColor(R.color.gray));
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitExtraCost();
            }
        });
        return view;
    }

    private void submitExtraCost() {
        ExtraCost extraCost = new ExtraCost();
        extraCost.setExtraCostRemark(remarkInput.getText().toString());
        // The amount is rebuilt by joining the two fields with a dot, so "12" and "5" give "12.5",
        // which parses to 12.5.
        String amount = amountIntegerInput.getText().toString() + "." +
                amountDecimalInput.getText().toString();
        try {
            extraCost.setExtraCostAmount(Double.parseDouble(amount));
        } catch (Exception e) {
            extraCost.setExtraCostAmount(0.0);
        }

        // Keeping one helper lets onResume and onDestroy reach a save that is still pending.
        if (saveHelper == null) {
            saveHelper = new MaterialRequestHelper(this, 5003);
        }
        saveHelper.submit(roadworkId, null, null, extraCost, null, null,
                null, true, MaterialRequestHelper.SaveAction.save_extra_cost, materialDetails, false);
        // The progress bar is stopped again in showResult or showError.
        Utils.showProgressBar(this, view);
    }

    private void populateFields() {
        if (beforeEditData != null) {
            remarkInput.setText(beforeEditData.getExtraCostRemark());
            amountIntegerInput.setText(formatAmountPart(beforeEditData.getExtraCostAmount(), true));
            amountDecimalInput.setText(formatAmountPart(beforeEditData.getExtraCostAmount(), false));
        }
    }

    /**
     * Splits the String.valueOf text of the amount on the dot and returns one side. The whole part
     * is returned as it is, so 12.5 gives "12". A one-digit fraction is padded to two digits, so
     * 12.5 gives "50" and 12.0 gives "00", while 12.75 gives "75". An empty piece yields "0" for
     * the whole part and "00" for the fraction.
     */
    private String formatAmountPart(double amount, boolean returnIntegerPart) {
        String splitter = "\\.";
        String[] splittedAmount = String.valueOf(amount).split(splitter);
        String result = "0";

        if (returnIntegerPart) {
            if (splittedAmount[0].length() > 0) {
                result = splittedAmount[0];
            }
        } else {
            if (splittedAmount[1].length() > 0) {
                if (splittedAmount[1].length() > 1)
                    result = splittedAmount[1];
                else result = splittedAmount[1] + "0";
            } else {
                result = "00";
            }
        }
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A save has been started but its result is not ready yet, so loadData is called again
        // with the fragment's loading state.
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
            // Releases the helper's loader together with the fragment.
            saveHelper.destroyLoader();
        }
    }

    @Override
    public void showError(ResponseHolder response) {
        // On failure only the progress bar is stopped, and no message is shown here.
        Utils.stopProgressBar(this);
    }

    @Override
    public void showResult(ResponseHolder response) {
        // The host activity must be an AddExtraCostActivity for this cast to succeed.
        SaveSubmitMaterialResponse data = (SaveSubmitMaterialResponse) response.getResult();
        ((AddExtraCostActivity) activity).onExtraCostSaved(data);
        Utils.stopProgressBar(this);
    }

}
