/*
 * Builds and sends one save or submit call for a roadwork's material data. It starts from the
 * owner's saved materials, surcharges, extra cost and reference numbers in the MaterialDetails
 * response and rebuilds them as request lists. It then applies the single change selected by
 * SaveAction. Partner reference numbers are attached only for save_submit. The finished
 * SaveSubmitMaterialRequest is turned into JSON with MoorUtils.toJson and handed to setTask as a
 * SaveMaterialRequest, together with this helper, the app settings and call id 5003.
 */
package nl.zaldanex.wowapp.workscreen.material;

import java.util.ArrayList;
import java.util.List;

import nl.zaldanex.moorlibrary.BaseHelper;
import nl.zaldanex.moorlibrary.ResultHost;
import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.wowapp.app.WowApplication;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.CombiOrganisationList;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans.ReferenceNumbers;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.RequestPartnerReferenceNumber;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SavedReferenceNumbersByOwner;
import nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans.Request;
import nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans.RequestPartnerList;
import nl.zaldanex.wowapp.workscreen.beans.savematerialrequestbeans.SaveSubmitMaterialRequest;

public class MaterialRequestHelper extends BaseHelper {

    /**
     * Selects which change submit applies on top of the saved data: replace or add a material,
     * replace or add a surcharge, or replace the extra cost. save_submit and save_imported apply
     * no change, and save_submit is the only value that also sends partner reference numbers.
     */
    public enum SaveAction {
        save_material,
        save_surcharge,
        save_extra_cost,
        save_submit,
        save_imported
    }

    public MaterialRequestHelper(ResultHost listener, int callId) {
        super(listener, callId);
    }

    /**
     * materialDetails, its getGetAvailableMaterialsAndSurchargesForRWResult() and saveAction must
     * all be non-null, since they are dereferenced without checks; for save_material newMaterial
     * must be non-null too. oldMaterial and oldSurchargeID are read only when isEdit is true, and
     * updatedRefNumbers only when forDraft is true and the action is save_submit.
     */
    public void submit(int roadworkID, Material newMaterial, Integer newSurchargeID, ExtraCost newExtraCost,
                       Material oldMaterial, Integer oldSurchargeID,
                       List<ReferenceNumbers> updatedRefNumbers, boolean forDraft,
                       SaveAction saveAction, final MaterialDetails materialDetails,
                       boolean isEdit) {

        SaveSubmitMaterialRequest saveSubmitMaterialRequest = new SaveSubmitMaterialRequest();
        saveSubmitMaterialRequest.setRoadworkRequestID(roadworkID);
        saveSubmitMaterialRequest.setIsForDraft(forDraft);
        Request request = new Request();

        // One combiList instance, built from the partner reference numbers, is attached to every
        // saved material and to newMaterial, so all materials in the request carry the same
        // partner entries.
        List<CombiOrganisationList> combiList = new ArrayList<>();
        List<RequestPartnerList> requestPartnerList = new ArrayList<>();

        if (materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getRequestPartnerReferenceNumbers() != null) {
            for (RequestPartnerReferenceNumber partnerRefNumber : materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getRequestPartnerReferenceNumbers()) {
                // The partner id is passed as both the first and the last constructor argument.
                combiList.add(new CombiOrganisationList(partnerRefNumber.getId(), partnerRefNumber.getCostAllocation(), partnerRefNumber.getName(), partnerRefNumber.getId()));
            }
        }

        List<Material> materialList = new ArrayList<>();
        // Saved materials are copied into fresh Material objects with only group, unit type,
        // dimensions and unit, so their group name and amount are not carried into the request.
        if (materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedMaterialByOwner() != null) {
            for (Material material : materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedMaterialByOwner()) {
                Material newMat = new Material();
                newMat.setMaterialGroupID(material.getMaterialGroupID());
                newMat.setUnitTypeID(material.getUnitTypeID());
                newMat.setUnitTypeName(material.getUnitTypeName());
                newMat.setHeight(material.getHeight());
                newMat.setLength(material.getLength());
                newMat.setUnit(material.getUnit());
                newMat.setWidth(material.getWidth());
                newMat.setCombiOrganisationList(combiList);
                materialList.add(newMat);
            }
        }

        // Only the surcharge IDs are sent, in the saved order.
        List<Integer> surchargeList = new ArrayList<>();
        if (materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedSurchargesByOwner() != null) {
            for (Surcharge surcharge : materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedSurchargesByOwner()) {
                surchargeList.add(surcharge.getSurchargeID());
            }
        }

        // Stays null when the owner has no saved extra cost, unless save_extra_cost sets it below.
        ExtraCost extraCost = null;
        if (materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getExtraCostByOwner() != null) {
            extraCost = new ExtraCost(materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getExtraCostByOwner().getExtraCostAmount(),
                    materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getExtraCostByOwner().getExtraCostRemark());
        }

        switch (saveAction) {
            case save_material:
                newMaterial.setCombiOrganisationList(combiList);
                if (isEdit) {
                    // indexOf finds the first element that Material.equals considers equal to
                    // oldMaterial; if none matches, the list is unchanged and newMaterial is not
                    // added.
                    if (materialList.contains(oldMaterial)) {
                        materialList.set(materialList.indexOf(oldMaterial), newMaterial);
                    }
                } else {
                    materialList.add(newMaterial);
                }
                break;
            case save_surcharge:
                if (isEdit) {
                    // IDs compare by value, so with a saved list [4, 7], oldSurchargeID 7 and
                    // newSurchargeID 9 the list becomes [4, 9]; an unknown oldSurchargeID leaves
                    // it unchanged.
                    if (surchargeList.contains(oldSurchargeID)) {
                        surchargeList.set(surchargeList.indexOf(oldSurchargeID), newSurchargeID);
                    }
                } else {
                    surchargeList.add(newSurchargeID);
                }
                break;
            case save_extra_cost:
                // Replaces the saved extra cost as given, so a null newExtraCost sends no extra
                // cost.
                extraCost = newExtraCost;
                break;
            default:
                // Reached by save_submit and save_imported, which send the saved data unchanged.
                AppLogger.log("BaseHelper", "In default case");
        }

        // Only save_submit passes this test; for the other actions setRequestPartnerList is never
        // called.
        if (!saveAction.equals(SaveAction.save_material) && !saveAction.equals(SaveAction.save_surcharge) &&
                !saveAction.equals(SaveAction.save_extra_cost) && !saveAction.equals(SaveAction.save_imported)) {

            // Reference numbers edited by the user take precedence only for a draft. A final
            // submit, or a draft with no edits, falls back to the saved ones, and when neither
            // exists an empty list is sent.
            if (forDraft && updatedRefNumbers != null && !updatedRefNumbers.isEmpty()) {
                requestPartnerList.clear();
                for (ReferenceNumbers referenceNumbers : updatedRefNumbers) {
                    requestPartnerList.add(new RequestPartnerList(referenceNumbers.getFRNId(), referenceNumbers.getFRN1Value(), referenceNumbers.getFRN2Value()));
                }
            } else if (materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedReferenceNumbersByOwner() != null && !materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedReferenceNumbersByOwner().isEmpty()) {
                requestPartnerList.clear();
                for (SavedReferenceNumbersByOwner match : materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult().getSavedReferenceNumbersByOwner()) {
                    requestPartnerList.add(new RequestPartnerList(match.getOrganisationId(), match.getFinRefNumber1Value(), match.getFinRefNumber2Value()));
                }
            }
            request.setRequestPartnerList(requestPartnerList);
        }

        request.setMaterialList(materialList);
        request.setSurchargeList(surchargeList);
        request.setExtraCost(extraCost);
        saveSubmitMaterialRequest.setRequest(request);

        String jsonString = MoorUtils.toJson(saveSubmitMaterialRequest);
        setTask(new SaveMaterialRequest(this, 5003,
                WowApplication.getInstance().getSettings(), jsonString));
    }
}
