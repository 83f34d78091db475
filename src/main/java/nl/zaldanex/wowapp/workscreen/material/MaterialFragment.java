/*
 * Shows the owner's materials, surcharges, extra cost, total and a reference-number entry for one
 * roadwork as a single RecyclerView list, and lets the user add, edit, delete, import from the PSM
 * side and submit them. onCreateView reads the roadwork id and status, sets permission flags from
 * the status and user type, and loads the details under call id 5001. Calls to the server are
 * routed back through showResult and showError by call id. The fields materials, surcharges,
 * extraCost and grandTotal are the working state: rebuildSummary flattens them into summaryItems
 * for the adapter, and packDetails folds them back into materialDetails, which every child screen
 * is given. Child screens return a save response to onActivityResult, while deletes and imports
 * first save through call id 5003 and refresh when that answer arrives.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.DialogHelper;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.loginscreen.UserDataManager;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.NoData;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.GetAvailableMaterialsAndSurchargesForRWResult;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.RequestPartnerReferenceNumber;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner;
import nl.zaldanex.wowapp.workscreen.beans.savematerialresponsebeans.SaveSubmitMaterialResponse;
import nl.zaldanex.wowapp.workscreen.material.materialsummary.HeaderItem;
import nl.zaldanex.wowapp.workscreen.material.materialsummary.MaterialSummaryRVAdapter;
import nl.zaldanex.wowapp.workscreen.material.materialsummary.TotalCostItem;

/**
 * Passes itself as the listener to its own dialogs, each shown with a request code that
 * onButtonClick later tells apart.
 */
public class MaterialFragment extends BaseFragment implements DialogHelper.TwoButtonListener, DialogHelper.OneButtonListener {
    @Keep
    public static final String TAG = "MaterialFragment";
    /**
     * Request code for the delete dialog; onButtonClick acts only on this code.
     */
    @Keep
    public static final int DELETE_CONFIRMATION = 1;
    /**
     * Request code given to the dialog shown after a successful submit; onButtonClick only logs
     * it.
     */
    @Keep
    public static final int SUCCESSFULLY_SAVED = 2;
    private int roadworkId;
    /**
     * Index into summaryItems stored by confirmDelete and read on confirmation, so it points at
     * the right item only while the list hasn't been rebuilt in between.
     */
    private int pendingDeletePosition;
    /**
     * Mixed display list of HeaderItem, Material, Surcharge, ExtraCost, NoData and TotalCostItem
     * objects in screen order; the adapter holds this same instance, so it is cleared and refilled
     * rather than replaced.
     */
    private ArrayList<Object> summaryItems;
    private ArrayList<Material> materials;
    private ArrayList<Surcharge> surcharges;
    private ArrayList<SavedReferenceNumbersByOwner> referenceNumbers;
    private ExtraCost extraCost;
    /**
     * Last loaded or packed state, sent to every child screen and by the save request; null until
     * the first load succeeds.
     */
    private MaterialDetails materialDetails;
    /**
     * May be null after the first load; every save response sets it, falling back to 0.0 when the
     * response has no total.
     */
    private Double grandTotal;
    private boolean canSave;
    private boolean canSubmit;
    /**
     * Starts true; cleared when the PSM side has nothing to import, after an import and after a
     * submit.
     */
    private boolean canAddMaterials = true;
    private boolean showTotals;
    private boolean isCoordinator;
    private boolean hasSurchargeMaster;
    private boolean hasActiveRefNumbers;
    /**
     * Set once a submit is tapped while online; it then blocks deletes and, through
     * disableEditing, the other edits.
     */
    private boolean submitPending;
    private MaterialSummaryRVAdapter summaryAdapter;
    private Button submitButton;
    /**
     * Kept so that a retained fragment whose view is recreated reuses the running load instead of
     * starting a second one.
     */
    private MaterialDetailsHelper materialRequest = null;
    private View rootView;
    /**
     * Result last read by populateFromDetails; packDetails copies its PSM and master fields and
     * imports take their data from it, so both need it set first.
     */
    private GetAvailableMaterialsAndSurchargesForRWResult availableResult;

    /**
     * Uses request code 0, so closing this dialog reaches the logging branch of onButtonClick.
     */
    private void showErrorDialog(String description) {
        DialogHelper.showOneButtonDialog(activity,
                activity.getString(R.string.error_label),
                description,
                activity.getString(R.string.close_button),
                R.color.colorPrimary,
                this,
                0);
    }

    /**
     * Sends materialDetails as it stands, so callers that changed the working lists run
     * packDetails first; imported chooses save_imported, otherwise save_submit. The answer comes
     * back under call id 5003.
     */
    private void saveMaterials(boolean mustReturnDetail, boolean imported) {
        MaterialRequestHelper materialSaveRequest = new MaterialRequestHelper(this, 5003);
        materialSaveRequest.submit(roadworkId, null, null, null, null, null, null, mustReturnDetail,
                imported ? MaterialRequestHelper.SaveAction.save_imported : MaterialRequestHelper.SaveAction.save_submit, materialDetails, false);
        Utils.showProgressBar(this, rootView);
    }

    /**
     * Example: an owner_coordinator whose status is in both code sets gets canSave, canSubmit,
     * showTotals and isCoordinator all true; an owner_readonly user gets only showTotals.
     */
    private void updatePermissions(int roadworkStatusID) {
        canSave = Utils.CANSAVECODES.contains(roadworkStatusID) && !(UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_readonly));
        canSubmit = (UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_coordinator)
                && Utils.CANSUBMITCODES.contains(roadworkStatusID));
        showTotals = UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_coordinator)
                || UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_readonly);
        isCoordinator = UserDataManager.getInstance().getUserType().equals(UserDataManager.UserType.owner_coordinator);
    }

    /**
     * Does nothing unless a submit is pending; it also clears isCoordinator so that the next
     * rebuildSummary disables adding an extra cost.
     */
    private void disableEditing() {
        if (submitPending) {
            submitButton.setVisibility(View.GONE);
            canSave = false;
            canAddMaterials = false;
            isCoordinator = false;
            canSubmit = false;
            summaryAdapter.disableClickable();
            summaryAdapter.disableExtraCostClickable();
            summaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Three cases: details already held (retained instance) are shown at once, a running request
     * is picked up again, and otherwise a new 5001 request is started with the progress bar.
     */
    private void loadMaterials() {
        if (materialDetails != null) {
            populateFromDetails();
        } else if (materialRequest != null) {
            materialRequest.loadData(isLoading());
        } else {
            materialRequest = new MaterialDetailsHelper(this, 5001);
            materialRequest.requestMaterialDetails(roadworkId);
            Utils.showProgressBar(this, rootView);
        }
    }

    /**
     * True only when there is an active network and it reports connected.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_material, container, false);
        // The arguments must carry RoadworkId and RoadworkStatusId; permissions are fixed from
        // them before the adapter is built.
        roadworkId = getArguments().getInt("RoadworkId");
        updatePermissions(getArguments().getInt("RoadworkStatusId"));
        RecyclerView recyclerView = rootView.findViewById(R.id.rvMaterialSummary);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        // Hides the button while online; the canSubmit branch below shows it again, so this only
        // decides the button for users who can't submit.
        if (isOnline()) {
            submitButton.setVisibility(View.GONE);
        }
        // Fresh lists on each view creation, because populateFromDetails appends with addAll and
        // would otherwise double the rows of a retained instance.
        summaryItems = new ArrayList<>();
        materials = new ArrayList<>();
        surcharges = new ArrayList<>();
        referenceNumbers = new ArrayList<>();
        // The flags go to the adapter as values at this moment and the list by reference, so later
        // item changes reach it only through notifyDataSetChanged.
        summaryAdapter = new MaterialSummaryRVAdapter(summaryItems, activity, this, showTotals, canSave, isCoordinator);
        recyclerView.setAdapter(summaryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (canSubmit) {
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submits the last packed details without packing again; submitPending is set
                    // only when online, so an offline attempt leaves editing open.
                    saveMaterials(false, false);
                    if (isOnline()) {
                        submitPending = true;
                    }
                }
            });
        }
        // Runs before loadMaterials so that, when a retained fragment's view comes back after a
        // submit, the new adapter is locked before it is filled.
        disableEditing();
        loadMaterials();
        return rootView;
    }

    private void populateFromDetails() {
        if (materialDetails != null) {
            availableResult = materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult();
            if (availableResult != null) {
                materials.addAll(availableResult.getSavedMaterialByOwner());
                surcharges.addAll(availableResult.getSavedSurchargesByOwner());
                extraCost = availableResult.getExtraCostByOwner();
                grandTotal = availableResult.getOwnerGrandTotal();
                referenceNumbers.addAll(availableResult.getSavedReferenceNumbersByOwner());
                // An empty surcharge master turns off the surcharge header's save flag in
                // rebuildSummary.
                hasSurchargeMaster = !availableResult.getSurchargeMaster().isEmpty();
                // When the PSM side has no materials, no surcharges and no extra cost,
                // canAddMaterials is cleared, which turns off the material header's add flag.
                if ((availableResult.getSavedMaterialsByPSM() == null || availableResult.getSavedMaterialsByPSM().isEmpty())
                        && (availableResult.getSavedSurchargesByPSM() == null || availableResult.getSavedSurchargesByPSM().isEmpty())
                        && availableResult.getExtraCostByPSM() == null) {
                    canAddMaterials = false;
                }
                // One request partner entry with either financial reference active is enough to
                // add the reference-number header, provided canSave holds.
                if (availableResult.getRequestPartnerReferenceNumbers() != null && !availableResult.getRequestPartnerReferenceNumbers().isEmpty()) {
                    for (RequestPartnerReferenceNumber requestPartnerReferenceNumber : availableResult.getRequestPartnerReferenceNumbers()) {
                        if (requestPartnerReferenceNumber.getFinRefNumber1Active() || requestPartnerReferenceNumber.getFinRefNumber2Active()) {
                            hasActiveRefNumbers = true;
                            break;
                        }
                    }
                }
            }
            // Rebuilds even when the result was null, giving headers with empty rows.
            rebuildSummary();
        } else {
            AppLogger.logInfo(TAG, activity.getString(R.string.no_materials_available));
        }
    }

    /**
     * Order: material header, materials or NoData, surcharge header, surcharges or NoData, extra
     * cost header, extra cost or NoData, then an optional total and reference-number header.
     * Example: two materials, no surcharges, no extra cost and showTotals give eight rows: header,
     * two materials, header, NoData, header, NoData, total.
     */
    private void rebuildSummary() {
        summaryItems.clear();
        summaryItems.add(
                new HeaderItem(
                        HeaderItem.HeaderType.header_material,
                        getString(R.string.material_label),
                        canAddMaterials && UserDataManager.getInstance().getUserType() != UserDataManager.UserType.owner_readonly,
                        canSave
                )
        );
        if (materials != null) {
            if (materials.isEmpty()) {
                summaryItems.add(new NoData());
            } else {
                summaryItems.addAll(materials);
            }
        }
        summaryItems.add(
                new HeaderItem(
                        HeaderItem.HeaderType.header_surcharge,
                        getString(R.string.surcharges_label),
                        false,
                        canSave && hasSurchargeMaster
                )
        );
        if (surcharges != null) {
            if (surcharges.isEmpty()) {
                summaryItems.add(new NoData());
            } else {
                summaryItems.addAll(surcharges);
            }
        }
        // An extra cost counts as empty when it is null, or when its remark is null and its amount
        // is 0.0; only then, for a coordinator who can save, does the header allow adding one,
        // since a single extra cost is held.
        boolean extraCostIsEmpty = extraCost == null || (extraCost.getExtraCostRemark() == null && extraCost.getExtraCostAmount().equals(Double.valueOf(0.0)));
        summaryItems.add(
                new HeaderItem(
                        HeaderItem.HeaderType.header_extra_cost,
                        getString(R.string.extra_cost_label),
                        false,
                        canSave && isCoordinator && extraCostIsEmpty
                )
        );
        if (extraCost == null || (extraCost.getExtraCostRemark() == null && extraCost.getExtraCostAmount().equals(0.0))) {
            summaryItems.add(new NoData());
        } else {
            summaryItems.add(extraCost);
        }
        if (showTotals) {
            summaryItems.add(new TotalCostItem(grandTotal));
        }
        // The header is the last row and has no item rows under it.
        if (hasActiveRefNumbers && canSave) {
            summaryItems.add(new HeaderItem(HeaderItem.HeaderType.header_ref_number, getString(R.string.reference_numbers), false, true));
        }
        summaryAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a new MaterialDetails from the owner working state plus the PSM, master, partner and
     * result fields of the loaded result; the field availableResult is left as it was.
     */
    private void packDetails() {
        MaterialDetails materialDetails = new MaterialDetails();
        GetAvailableMaterialsAndSurchargesForRWResult availableResult = new GetAvailableMaterialsAndSurchargesForRWResult();
        availableResult.setSavedMaterialByOwner(materials);
        availableResult.setSavedSurchargesByOwner(surcharges);
        availableResult.setExtraCostByOwner(extraCost);
        availableResult.setOwnerGrandTotal(grandTotal);
        availableResult.setSavedMaterialsByPSM(this.availableResult.getSavedMaterialsByPSM());
        availableResult.setSavedSurchargesByPSM(this.availableResult.getSavedSurchargesByPSM());
        availableResult.setExtraCostByPSM(this.availableResult.getExtraCostByPSM());
        availableResult.setIsCombiRequest(this.availableResult.getIsCombiRequest());
        availableResult.setMaterialMasterList(this.availableResult.getMaterialMasterList());
        availableResult.setPSMGrandTotal(this.availableResult.getPSMGrandTotal());
        availableResult.setSurchargeMaster(this.availableResult.getSurchargeMaster());
        availableResult.setRequestPartnerReferenceNumbers(this.availableResult.getRequestPartnerReferenceNumbers());
        availableResult.setSavedReferenceNumbersByOwner(referenceNumbers);
        availableResult.setPSMOrganisationID(this.availableResult.getPSMOrganisationID());
        availableResult.setResult(this.availableResult.getResult());
        materialDetails.setGetAvailableMaterialsAndSurchargesForRWResult(availableResult);
        this.materialDetails = materialDetails;
    }

    /**
     * Headers, NoData and the total row return without opening anything; materials and surcharges
     * both use request code 1, the extra cost code 3.
     */
    public void editItem(int position) {
        Object selectedItem = summaryItems.get(position);
        Intent editItemIntent;
        int requestCode;
        if (selectedItem instanceof Material) {
            editItemIntent = new Intent(activity, MaterialDetailsActivity.class);
            editItemIntent.putExtra("MaterialDetails", materialDetails);
            editItemIntent.putExtra("RoadworkId", roadworkId);
            editItemIntent.putExtra("IsEditData", true);
            Material material = (Material) selectedItem;
            editItemIntent.putExtra("BeforeEditData", material);
            // The master entry is built from the edited material's own group and unit fields.
            editItemIntent.putExtra("MaterialMasterList", new MaterialMasterList(material.getMaterialGroupID(), material.getMaterialGroupName(), material.getUnitTypeID(), material.getUnitTypeName()));
            requestCode = 1;
        } else if (selectedItem instanceof Surcharge) {
            editItemIntent = new Intent(activity, AddSurchargeActivity.class);
            editItemIntent.putExtra("MaterialDetails", materialDetails);
            editItemIntent.putExtra("RoadworkId", roadworkId);
            editItemIntent.putExtra("IsEditData", true);
            editItemIntent.putExtra("BeforeEditData", (Surcharge) selectedItem);
            requestCode = 1;
        } else if (selectedItem instanceof ExtraCost) {
            editItemIntent = new Intent(activity, AddExtraCostActivity.class);
            editItemIntent.putExtra("MaterialDetails", materialDetails);
            editItemIntent.putExtra("RoadworkId", roadworkId);
            editItemIntent.putExtra("IsEditData", true);
            editItemIntent.putExtra("BeforeEditData", (ExtraCost) selectedItem);
            requestCode = 3;
        } else {
            return;
        }
        startActivityForResult(editItemIntent, requestCode);
    }

    /**
     * Request codes 1, 2, 3 and 5 all get the same save-response handling in onActivityResult; 4
     * is kept for the import screen.
     */
    public void openAddScreen(HeaderItem.HeaderType headerType) {
        Intent intent;
        int requestCode;
        switch (headerType) {
            case header_material:
                intent = new Intent(activity, AddMaterialActivity.class);
                intent.putExtra("MaterialDetails", materialDetails);
                intent.putExtra("RoadworkId", roadworkId);
                intent.putExtra("IsEditData", false);
                requestCode = 1;
                break;
            case header_surcharge:
                intent = new Intent(activity, AddSurchargeActivity.class);
                intent.putExtra("MaterialDetails", materialDetails);
                intent.putExtra("RoadworkId", roadworkId);
                intent.putExtra("IsEditData", false);
                requestCode = 2;
                break;
            case header_extra_cost:
                intent = new Intent(activity, AddExtraCostActivity.class);
                intent.putExtra("MaterialDetails", materialDetails);
                intent.putExtra("RoadworkId", roadworkId);
                intent.putExtra("IsEditData", false);
                requestCode = 3;
                break;
            case header_ref_number:
                intent = new Intent(activity, ReferenceNumberActivity.class);
                intent.putExtra("MaterialDetails", materialDetails);
                intent.putExtra("RoadworkId", roadworkId);
                intent.putExtra("IsEditData", false);
                requestCode = 5;
                break;
            default:
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    public void confirmDelete(int position) {
        // The position is stored even when no dialog appears, and the dialog is only shown while
        // saving is allowed and no submit is pending.
        pendingDeletePosition = position;
        if (canSave && !submitPending) {
            DialogHelper.showTwoButtonDialog(
                    activity,
                    activity.getString(R.string.confirm_delete_title),
                    activity.getString(R.string.confirm_delete_desc),
                    activity.getString(R.string.yes_button_label),
                    activity.getString(R.string.no_button_label),
                    R.color.colorPrimary,
                    this,
                    DELETE_CONFIRMATION
            );
        }
    }

    // Call id 5001 loads the material details, 5003 saves or submits them
    @Override
    public void showError(ResponseHolder errorHolder) {
        switch (errorHolder.getCallId()) {
            case 5001:
                // A failed load closes with code 0, leaving the screen empty.
                DialogHelper.showOneButtonDialog(activity, activity.getString(R.string.error_label), activity.getString(R.string.server_problem), activity.getString(R.string.done_ok), R.color.colorPrimary, this, 0);
                break;
            case 5003:
                String errorDesc;
                // A failed save explains itself by connection state; when online, a 301 or 302
                // status also opens MaintenanceActivity with FLAG_ACTIVITY_CLEAR_TOP, and the
                // failure dialog is still shown.
                if (isOnline()) {
                    errorDesc = activity.getString(R.string.failed_desc);
                    if (errorHolder.getStatusCode() == 301 || errorHolder.getStatusCode() == 302) {
                        Intent maintenanceIntent = new Intent(activity, MaintenanceActivity.class);
                        maintenanceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(maintenanceIntent);
                    }
                } else {
                    errorDesc = activity.getString(R.string.network_seems_to_be_offline);
                }
                Utils.showCustomDialog(
                        activity,
                        activity.getString(R.string.failed_title),
                        errorDesc,
                        activity.getString(R.string.close_button),
                        R.color.colorPrimary,
                        R.mipmap.failed_icon,
                        this,
                        0);
                break;
            default:
                // An unknown call id returns here, before stopProgressBar.
                AppLogger.error(TAG, activity.getString(R.string.default_block));
                return;
        }
        Utils.stopProgressBar(this);
    }

    /**
     * Call id 5001 stores and shows the loaded details; 5003 applies a save or submit answer.
     */
    @Override
    public void showResult(ResponseHolder successHolder) {
        switch (successHolder.getCallId()) {
            case 5001:
                materialDetails = (MaterialDetails) successHolder.getResult();
                populateFromDetails();
                break;
            case 5003:
                // A null response does nothing more than stop the progress bar.
                SaveSubmitMaterialResponse response = (SaveSubmitMaterialResponse) successHolder.getResult();
                if (response != null) {
                    // Each owner list is replaced only when the response carries it, while the
                    // extra cost falls back to null and the total to 0.0.
                    if (response.getSaveORSubmitMaterialResult().getResult().getIsSuccess()) {
                        if (response.getSaveORSubmitMaterialResult().getMaterialsByOwner() != null) {
                            materials.clear();
                            materials.addAll(response.getSaveORSubmitMaterialResult().getMaterialsByOwner());
                        }
                        if (response.getSaveORSubmitMaterialResult().getSurchargeList() != null) {
                            surcharges.clear();
                            surcharges.addAll(response.getSaveORSubmitMaterialResult().getSurchargeList());
                        }
                        extraCost = null;
                        if (response.getSaveORSubmitMaterialResult().getExtraCost() != null) {
                            extraCost = response.getSaveORSubmitMaterialResult().getExtraCost();
                        }
                        grandTotal = 0.0;
                        if (response.getSaveORSubmitMaterialResult().getGrandTotal() != null) {
                            grandTotal = response.getSaveORSubmitMaterialResult().getGrandTotal();
                        }
                        // A successful submit shows the success dialog with SUCCESSFULLY_SAVED,
                        // hides the button and locks the list; delete and import saves skip this.
                        if (canSubmit && submitPending) {
                            Utils.showCustomDialog(activity,
                                    activity.getString(R.string.success_title),
                                    activity.getString(R.string.success_desc),
                                    activity.getString(R.string.close_button),
                                    R.color.colorPrimary,
                                    R.mipmap.done_icon,
                                    this,
                                    SUCCESSFULLY_SAVED);
                            submitButton.setVisibility(View.GONE);
                            canSave = false;
                            canAddMaterials = false;
                            summaryAdapter.disableClickable();
                            summaryAdapter.notifyDataSetChanged();
                        }
                        // Rebuilds first, then packs, so the next child screen gets the state the
                        // server returned.
                        rebuildSummary();
                        packDetails();
                    } else {
                        // Only the first error's text is shown.
                        showErrorDialog(response.getSaveORSubmitMaterialResult().getResult().getErrors().get(0).getValue());
                    }
                }
                break;
            default:
                AppLogger.error(TAG, activity.getString(R.string.default_block));
                return;
        }
        Utils.stopProgressBar(this);
    }

    public void openImportScreen() {
        Intent intent = new Intent(activity, ImportMaterialActivity.class);
        intent.putExtra("MaterialDetails", materialDetails);
        intent.putExtra("RoadworkId", roadworkId);
        // Request code 4 is handled by the import branch of onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the fields across configuration changes, so onCreateView can find materialDetails
        // and materialRequest already set and skip a new load.
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                // Import copies the PSM lists, extra cost and grand total over the owner working
                // state, then packs and saves with save_imported; the list refreshes when that
                // 5003 answer arrives.
                if (data.getBooleanExtra("ImportMaterialData", false)) {
                    materials.clear();
                    if (availableResult.getSavedMaterialsByPSM() != null) {
                        materials.addAll(availableResult.getSavedMaterialsByPSM());
                    }
                    surcharges.clear();
                    if (availableResult.getSavedSurchargesByPSM() != null) {
                        surcharges.addAll(availableResult.getSavedSurchargesByPSM());
                    }
                    extraCost = null;
                    if (availableResult.getExtraCostByPSM() != null) {
                        extraCost = availableResult.getExtraCostByPSM();
                    }
                    grandTotal = 0.0;
                    if (availableResult.getPSMGrandTotal() != null) {
                        grandTotal = availableResult.getPSMGrandTotal();
                    }
                    canAddMaterials = false;
                    packDetails();
                    saveMaterials(true, true);
                }
            } else {
                // The other screens return their save answer under the extra SaveMaterialResponse.
                SaveSubmitMaterialResponse response = (SaveSubmitMaterialResponse) data.getSerializableExtra("SaveMaterialResponse");
                if (response != null && response.getSaveORSubmitMaterialResult() != null) {
                    if (response.getSaveORSubmitMaterialResult().getResult().getIsSuccess()) {
                        // The lists are replaced for request codes 1, 2, 3 and 5; reference
                        // numbers are updated only on this path, not in showResult.
                        if (requestCode == 1 || requestCode == 2 || requestCode == 3 || requestCode == 5) {
                            if (response.getSaveORSubmitMaterialResult().getMaterialsByOwner() != null) {
                                materials.clear();
                                materials.addAll(response.getSaveORSubmitMaterialResult().getMaterialsByOwner());
                            }
                            if (response.getSaveORSubmitMaterialResult().getSurchargeList() != null) {
                                surcharges.clear();
                                surcharges.addAll(response.getSaveORSubmitMaterialResult().getSurchargeList());
                            }
                            extraCost = null;
                            if (response.getSaveORSubmitMaterialResult().getExtraCost() != null) {
                                extraCost = response.getSaveORSubmitMaterialResult().getExtraCost();
                            }
                            grandTotal = 0.0;
                            if (response.getSaveORSubmitMaterialResult().getGrandTotal() != null) {
                                grandTotal = response.getSaveORSubmitMaterialResult().getGrandTotal();
                            }
                            if (response.getSaveORSubmitMaterialResult().getSavedReferenceNumbersByOwner() != null) {
                                referenceNumbers.clear();
                                referenceNumbers.addAll(response.getSaveORSubmitMaterialResult().getSavedReferenceNumbersByOwner());
                            }
                        }
                        rebuildSummary();
                        packDetails();
                    } else {
                        // A failed child save is shown as a long Toast with its first error text.
                        Toast.makeText(activity, response.getSaveORSubmitMaterialResult().getResult().getErrors().get(0).getValue(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * For DELETE_CONFIRMATION the stored row is removed from its own list, or the extra cost
     * cleared, then packed and saved with save_imported; the row stays visible until the 5003
     * answer rebuilds the list. Any other code, such as 0 or SUCCESSFULLY_SAVED from this
     * fragment's other dialogs, is only logged.
     */
    @Override
    public void onButtonClick(int requestCode) {
        if (requestCode == DELETE_CONFIRMATION) {
            Object toDelete = summaryItems.get(pendingDeletePosition);
            if (toDelete instanceof Material) {
                materials.remove(toDelete);
            } else if (toDelete instanceof Surcharge) {
                surcharges.remove(toDelete);
            } else if (toDelete instanceof ExtraCost) {
                extraCost = null;
            } else {
                // Headers, NoData and the total row can't be deleted, so nothing is saved.
                return;
            }
            packDetails();
            saveMaterials(true, true);
        } else {
            AppLogger.error(TAG, activity.getString(R.string.default_block));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (materialRequest != null) {
            // Only the load helper is released here; save helpers are created per call and not
            // kept.
            materialRequest.destroyLoader();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a load that hasn't finished, for example after the fragment was in the
        // background.
        if (materialRequest != null && !materialRequest.getResult().isReady()) {
            materialRequest.loadData(isLoading());
        }
    }
}
