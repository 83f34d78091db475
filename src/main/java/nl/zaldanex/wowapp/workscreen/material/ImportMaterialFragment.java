/*
 * Builds a read-only summary of the materials, surcharges and extra cost saved for a roadwork, and
 * lets each entry be opened for editing. onCreateView fills summaryItems as one flat list in which
 * a HeaderItem comes before each non-empty section, and the recycler adapter shares that same
 * list. openMaterialItem maps a tapped position back to its entry and opens the matching edit
 * screen in edit mode with the import flag set. The Import button reports the confirmation to
 * ImportMaterialActivity.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.moorlibrary.BaseFragment;
import nl.zaldanex.moorlibrary.ResponseHolder;
import nl.zaldanex.wowapp.Maintanance.MaintenanceActivity;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.GetAvailableMaterialsAndSurchargesForRWResult;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialDetails;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;
import nl.zaldanex.wowapp.workscreen.material.materialsummary.HeaderItem;
import nl.zaldanex.wowapp.workscreen.material.materialsummary.MaterialSummaryRVAdapter;

public class ImportMaterialFragment extends BaseFragment {
    private MaterialDetails materialDetails;
    /**
     * Set only when material details were supplied. It stays null otherwise.
     */
    public GetAvailableMaterialsAndSurchargesForRWResult materialsResult;
    @Keep
    public static final String TAG = "ImportMaterialFragment";
    /**
     * Shared with the adapter by reference, so the items added after the adapter is created are
     * still seen by it. Positions in this list are the adapter's positions, with headers counted.
     */
    private ArrayList<Object> summaryItems = new ArrayList<>();
    private int roadworkId;

    /**
     * The position indexes summaryItems directly, so a header row, or an entry whose name is null,
     * opens nothing. All three branches send the same details, roadwork id, IsEditData flag and
     * ImportMaterialFragment flag, with the tapped object as BeforeEditData.
     */
    public void openMaterialItem(int position) {
        Object item = summaryItems.get(position);
        Intent intent = null;
        // A material can be opened only if it has a group name.
        if (item instanceof Material && (((Material) item).getMaterialGroupName()) != null) {
            intent = new Intent(activity, MaterialDetailsActivity.class);
            intent.putExtra("MaterialDetails", materialDetails);
            intent.putExtra("RoadworkId", roadworkId);
            intent.putExtra("IsEditData", true);
            intent.putExtra("ImportMaterialFragment", true);
            intent.putExtra("BeforeEditData", (Material) item);
            // The details screen also gets a MaterialMasterList rebuilt from the material's group
            // id and name and its unit type id and name.
            intent.putExtra("MaterialMasterList", new MaterialMasterList(((Material) item).getMaterialGroupID(), ((Material) item).getMaterialGroupName(), ((Material) item).getUnitTypeID(), ((Material) item).getUnitTypeName()));
        } else if (item instanceof Surcharge && ((Surcharge) item).getSurchargeName() != null) {
            intent = new Intent(activity, AddSurchargeActivity.class);
            intent.putExtra("MaterialDetails", materialDetails);
            intent.putExtra("RoadworkId", roadworkId);
            intent.putExtra("IsEditData", true);
            intent.putExtra("ImportMaterialFragment", true);
            intent.putExtra("BeforeEditData", (Surcharge) item);
        } else if (item instanceof ExtraCost && ((ExtraCost) item).getExtraCostRemark() != null) {
            intent = new Intent(activity, AddExtraCostActivity.class);
            intent.putExtra("MaterialDetails", materialDetails);
            intent.putExtra("RoadworkId", roadworkId);
            intent.putExtra("IsEditData", true);
            intent.putExtra("ImportMaterialFragment", true);
            intent.putExtra("BeforeEditData", (ExtraCost) item);
            // Extra cost uses request code 3 and returns at once. Materials and surcharges fall
            // through to request code 1 below.
            startActivityForResult(intent, 3);
            return;
        } else {
            // Headers and unnamed entries end here, and nothing is launched.
            return;
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void showError(ResponseHolder holder) {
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
        View view = inflater.inflate(R.layout.fragment_import_material, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvMaterialSummary);
        materialDetails = (MaterialDetails) getArguments().getSerializable("MaterialDetailsToFragment");
        // Read with getInt, which also returns the Integer that ImportMaterialActivity stores with
        // putSerializable. Defaults to 0.
        roadworkId = getArguments().getInt("RoadworkId", 0);
        // The adapter is created over the still-empty list, which the sections below then fill in
        // place.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new MaterialSummaryRVAdapter(summaryItems, activity, this, false, false, false);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        view.findViewById(R.id.btnImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImportMaterialActivity) activity).onMaterialDetailsImported(true);
            }
        });

        if (materialDetails != null) {
            materialsResult = materialDetails.getGetAvailableMaterialsAndSurchargesForRWResult();
            // Each section is added, header first, only when its list is non-null and non-empty.
            // For example, two materials and no surcharges give a header and two rows, which is
            // three items, and position 0 is the header.
            if (!(materialsResult.getSavedMaterialsByPSM() == null || materialsResult.getSavedMaterialsByPSM().isEmpty())) {
                summaryItems.add(new HeaderItem(HeaderItem.HeaderType.header_material, getString(R.string.material_label), false, false));
                summaryItems.addAll(materialsResult.getSavedMaterialsByPSM());
            }
            if (!(materialsResult.getSavedSurchargesByPSM() == null || materialsResult.getSavedSurchargesByPSM().isEmpty())) {
                summaryItems.add(new HeaderItem(HeaderItem.HeaderType.header_surcharge, getString(R.string.surcharges_label), false, false));
                summaryItems.addAll(materialsResult.getSavedSurchargesByPSM());
            }
            // Extra cost is one object rather than a list. It counts as present only when its
            // remark is non-null.
            if (!(materialsResult.getExtraCostByPSM() == null || materialsResult.getExtraCostByPSM().getExtraCostRemark() == null)) {
                summaryItems.add(new HeaderItem(HeaderItem.HeaderType.header_extra_cost, getString(R.string.extra_cost_label), false, false));
                summaryItems.add(materialsResult.getExtraCostByPSM());
            }
            adapter.notifyDataSetChanged();
        } else {
            // Without details nothing is added, so the summary stays empty and only a log entry is
            // written.
            AppLogger.log(TAG, activity.getString(R.string.no_materials_available));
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
