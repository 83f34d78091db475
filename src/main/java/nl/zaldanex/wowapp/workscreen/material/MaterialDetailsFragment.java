/*
 * Shows entry fields for one material's dimensions and submits them as a save request.
 * onCreateView reads the arguments set by its host activity and looks up the views. It shows only
 * the length, width and height rows that the unit type needs, and pre-fills them from the original
 * material when editing within the same material group. Each dimension is typed as a whole part
 * and a decimal part, which getDimensionValue joins and getValue splits back. Submit checks that
 * every visible row is above zero and sends the request through MaterialRequestHelper. showResult
 * then forwards the response to the host activity's onMaterialDetailsSaved.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;

public class MaterialDetailsFragment extends BaseFragment {

    private View rootView;
    @Keep
    private static final String TAG = "MaterialDetailsFragment";
    @Keep
    private static final String MATERIAL_DETAILS = "MaterialDetails";

    private TextView materialName, heightLabel, widthLabel, lengthLabel;
    private RelativeLayout lengthSection, widthSection, heightSection;
    private ImageView pickButton;
    private Button submitButton;
    private EditText lengthInteger, lengthDecimal, widthInteger, widthDecimal, heightInteger, heightDecimal;

    private MaterialMasterList materialMaster;
    private MaterialDetails materialDetails;
    private int roadworkId;
    private boolean isEditData, isMaterialsDetailsActivity;
    private boolean importMaterial;
    private Material beforeEditData;


    /**
     * Joins the two fields with a dot and parses the result: "3" and "" give "3.", which is 3.0,
     * and "" and "5" give 0.5. When both fields are empty the text is ".", which throws and yields
     * 0.0, so an empty row fails the above-zero check on submit.
     */
    private Double getDimensionValue(EditText integer, EditText decimal) {
        String number = integer.getText().toString() + "." + decimal.getText().toString();
        try{
            Double value = Double.parseDouble(number);
            return value;
        }catch (Exception e){
            return 0.0;
        }
    }

    /**
     * Splits the text form of value at the dot. The whole part falls back to "0", and a one-digit
     * fraction is padded to two digits, so 2.5 gives "2" and "50" while 12.25 gives "12" and "25".
     */
    private String getValue(double value, boolean isWholeNumber) {
        String[] values = String.valueOf(value).split("\\.");
        if (isWholeNumber) {
            return values[0].length() > 0 ? values[0] : "0";
        } else {
            return values[1].length() > 0 ? (values[1].length() > 1 ? values[1] : values[1]+"0") : "00";
        }
    }

    /**
     * Does nothing when materialMaster is null. Group and unit type come from the selected master
     * entry and the three dimensions from the input fields.
     */
    private void submitMaterial() {
        if(materialMaster != null) {
            Material material = new Material();
            material.setMaterialGroupID(materialMaster.getMaterialGroupID());
            material.setUnitTypeID(materialMaster.getUnitTypeID());
            material.setUnitTypeName(materialMaster.getUnitTypeName());
            material.setLength(getDimensionValue(lengthInteger,lengthDecimal));
            material.setWidth(getDimensionValue(widthInteger,widthDecimal));
            material.setHeight(getDimensionValue(heightInteger,heightDecimal));
            // The unit count is read from the length fields, because the Units type shows only the
            // length row and setEditMaterialsFields puts the stored unit count there.
            material.setUnit(getDimensionValue(lengthInteger,lengthDecimal));
            MaterialRequestHelper helper = new MaterialRequestHelper(MaterialDetailsFragment.this, 0x138b);
            helper.submit(roadworkId, material, null, null, beforeEditData, null, null, true, MaterialRequestHelper.SaveAction.save_material, materialDetails,isEditData);
            // The progress bar shown here is stopped again in showResult or showError when the
            // request finishes.
            Utils.showProgressBar(MaterialDetailsFragment.this, rootView);
        }
    }

    private void defineUiReferences() {
        lengthSection = rootView.findViewById(R.id.rlLengthSection);
        widthSection = rootView.findViewById(R.id.rlBreadthSection);
        heightSection = rootView.findViewById(R.id.rlHeightSection);
        materialName = rootView.findViewById(R.id.tvMaterialName);
        pickButton = rootView.findViewById(R.id.btnPick);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        lengthInteger = rootView.findViewById(R.id.etRow11Integer);
        lengthDecimal = rootView.findViewById(R.id.etRow11Decimal);
        widthInteger = rootView.findViewById(R.id.etRow12Integer);
        widthDecimal = rootView.findViewById(R.id.etRow12Decimal);
        heightInteger = rootView.findViewById(R.id.etRow21Integer);
        heightDecimal = rootView.findViewById(R.id.etRow21Decimal);

        // Import mode makes the screen read-only: it hides both buttons, greys the labels and
        // disables all six inputs. This block relies on onCreateView having looked up the labels
        // before calling this method.
        if(importMaterial){
            submitButton.setVisibility(View.GONE);
            pickButton.setVisibility(View.GONE);
            lengthLabel.setTextColor(getResources().getColor(R.color.transparentBlack));
            widthLabel.setTextColor(getResources().getColor(R.color.transparentBlack));
            heightLabel.setTextColor(getResources().getColor(R.color.transparentBlack));
            lengthDecimal.setEnabled(false);
            lengthInteger.setEnabled(false);
            widthDecimal.setEnabled(false);
            widthInteger.setEnabled(false);
            heightDecimal.setEnabled(false);
            heightInteger.setEnabled(false);
        }

    }

    private void setEditMaterialsFields(){
        if(beforeEditData!=null) {

            // For the Units type the stored unit count, not the length, goes into the length row,
            // mirroring how submitMaterial reads it back.
            if(beforeEditData.getUnitTypeName().equals("Units")){

                lengthInteger.setText(getValue(beforeEditData.getUnit(), true));
                lengthDecimal.setText(getValue(beforeEditData.getUnit(), false));

            }else {
                lengthInteger.setText(getValue(beforeEditData.getLength(), true));
                lengthDecimal.setText(getValue(beforeEditData.getLength(), false));
            }

            widthInteger.setText(getValue(beforeEditData.getWidth(), true));
            widthDecimal.setText(getValue(beforeEditData.getWidth(), false));

            heightInteger.setText(getValue(beforeEditData.getHeight(), true));
            heightDecimal.setText(getValue(beforeEditData.getHeight(), false));
        }
    }

    private void setMaterialsFields() {

        materialName.setText(materialMaster.getMaterialGroupName());

        String name = materialMaster.getUnitTypeName();

        // Each unit type shows only the rows it needs: m shows length, m2 shows length and width,
        // m3 shows all three, and Units shows length relabelled as a count.
        switch (name) {

            case "m":
                lengthSection.setVisibility(View.VISIBLE);
                widthSection.setVisibility(View.GONE);
                break;
            case "m2":
                lengthSection.setVisibility(View.VISIBLE);
                widthSection.setVisibility(View.VISIBLE);
                break;
            case "m3":
                lengthSection.setVisibility(View.VISIBLE);
                widthSection.setVisibility(View.VISIBLE);
                heightSection.setVisibility(View.VISIBLE);
                // m3 returns early to keep the height row visible. m, m2 and Units break out of
                // the switch and hide height below.
                return;
            case "Units":
                lengthSection.setVisibility(View.VISIBLE);
                // For Units the header and the first row label switch to the numbers text, and the
                // row's unit text is hidden because a count has no dimension unit.
                TextView quantityText = rootView.findViewById(R.id.tvDimensions);
                quantityText.setText(R.string.numbers_label);
                View unitTypeText= rootView.findViewById(R.id.tvRow11Unit);
                unitTypeText.setVisibility(View.GONE);
                TextView numberText= rootView.findViewById(R.id.tvLabel11);
                numberText.setText(R.string.numbers_label);
                widthSection.setVisibility(View.GONE);
                break;
            default:
                // An unknown unit type only logs and returns, leaving every row at the visibility
                // the layout gives it.
                AppLogger.log(TAG, "In default case");
                return;
        }
        heightSection.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_material_details, container, false);
        materialMaster = (MaterialMasterList) getArguments().getSerializable("MaterialMasterList");
        materialDetails = (MaterialDetails) getArguments().getSerializable("MaterialDetailsToFragment");
        roadworkId = getArguments().getInt("RoadworkId");
        isMaterialsDetailsActivity = getArguments().getBoolean("isMaterialsDetailsActivity", false);
        importMaterial = getArguments().getBoolean("ImportMaterialFragment",false);


        isEditData = getArguments().getBoolean("IsEditData",false);

        // The labels are found before defineUiReferences because its import-mode branch changes
        // their colour.
        heightLabel = rootView.findViewById(R.id.tvLabel11);
        widthLabel = rootView.findViewById(R.id.tvLabel12);
        lengthLabel = rootView.findViewById(R.id.tvLabel21);

        defineUiReferences();
        // Runs before the edit block, so row visibility follows the selected material's unit type
        // while any pre-filled values come from the original material.
        setMaterialsFields();

        if(isEditData) {
            beforeEditData = (Material) getArguments().getSerializable("BeforeEditData");
            // The activity sets IsDiffMaterial only when the selected and original materials share
            // a group. Values are pre-filled just in that case, and a material from another group
            // starts with empty fields.
            if(getArguments().getBoolean("IsDiffMaterial")) {
                setEditMaterialsFields();
            }
        }
        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside MaterialDetailsActivity, picking opens AddMaterialFragment on top in the
                // same container, carrying the shared details and edit state, with a back-stack
                // entry so back returns here. In any other host, picking uses the host activity's
                // back handling to leave this screen.
                if (isMaterialsDetailsActivity) {
                    Bundle details = new Bundle();
                    details.putSerializable("MaterialDetailsToFragment",materialDetails);
                    details.putBoolean("isMaterialsDetailsActivity",true);
                    if(isEditData) {
                        details.putBoolean("IsEditData",true);
                        details.putSerializable("BeforeEditData",beforeEditData);
                    }

                    Fragment fragment = new AddMaterialFragment();
                    fragment.setArguments(details);
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.add(R.id.materialDetailFragmentContainer,fragment,MATERIAL_DETAILS);
                    ft.addToBackStack(MATERIAL_DETAILS);
                    ft.commit();
                } else {
                    activity.onBackPressed();
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean showError = false;
                // Only visible rows are checked, since isShown is false for rows hidden by the
                // unit type. The first row at or below zero, such as one with empty fields giving
                // 0.0, stops the submit and shows a toast.
                if(lengthSection.isShown() && getDimensionValue(lengthInteger,lengthDecimal) <= 0){
                    showError = true;
                }
                else if(widthSection.isShown() && getDimensionValue(widthInteger,widthDecimal) <= 0){
                    showError = true;
                }
                else if(heightSection.isShown() && getDimensionValue(heightInteger,heightDecimal) <= 0){
                    showError = true;
                }
                if(showError) {
                    Utils.hideSoftKeypad(rootView);
                    Toast.makeText(activity, R.string.error_empty_fields, Toast.LENGTH_LONG).show();
                } else {
                    Utils.hideSoftKeypad(rootView);
                    submitMaterial();
                }
            }
        });

        return rootView;
    }

    @Override
    public void showError(ResponseHolder holder) {
        Utils.stopProgressBar(MaterialDetailsFragment.this);
    }

    @Override
    public void showResult(ResponseHolder holder) {
        SaveSubmitMaterialResponse response = (SaveSubmitMaterialResponse) holder.getResult();
        // The isMaterialsDetailsActivity argument must match the real host activity, because it
        // decides which activity class the host is cast to.
        if (!isMaterialsDetailsActivity) {
            ((AddMaterialActivity) activity).onMaterialDetailsSaved(response);
        } else {
            ((MaterialDetailsActivity) activity).onMaterialDetailsSaved(response);
        }
        Utils.stopProgressBar(MaterialDetailsFragment.this);
    }

    /**
     * These lifecycle overrides only delegate to BaseFragment.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
