/*
 * Backs a single-choice list of material groups, drawing each row as a name with a radio button.
 * The selection is kept both in each group's isSelected flag and in selectedPosition, and the two
 * are updated together so that one group at most is marked. When a Material is given at
 * construction, its group is preselected. A row click moves the mark, reports the group to
 * AddMaterialFragment through setSelectedMaterial and redraws the list.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.MaterialMasterList;

public class MaterialGroupAdapter extends BaseAdapter {
    private ArrayList<MaterialMasterList> materialGroups;
    private LayoutInflater inflater = null;
    private Material material;
    /**
     * -1 means that no group is selected.
     */
    private int selectedPosition = -1;
    private AddMaterialFragment fragment;

    public MaterialGroupAdapter(Activity activity, AddMaterialFragment materialFragment, ArrayList<MaterialMasterList> materialGroups
            , Material material) {
        this.fragment = materialFragment;
        this.materialGroups = materialGroups;
        this.material = material;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (material != null) {
            markSelected();
        }
    }

    /**
     * Marks the group whose id equals the material's group id and clears every other group. With
     * no match, selectedPosition stays -1. The material's group id must be non-null, since equals
     * is called on it.
     */
    private void markSelected() {
        for (MaterialMasterList materialGroup : materialGroups) {
            if (material.getMaterialGroupID().equals(materialGroup.getMaterialGroupID())) {
                materialGroup.setIsSelected(true);
                selectedPosition = materialGroups.indexOf(materialGroup);
            } else {
                materialGroup.setIsSelected(false);
            }
        }
    }

    @Override
    public int getCount() {
        return materialGroups.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the group.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {
            holder = new RowHolder();
            convertView = inflater.inflate(R.layout.choose_material_row, parent, false);
            holder.nameView = convertView.findViewById(R.id.tvMaterialName);
            holder.radioButton = convertView.findViewById(R.id.rbChooseMaterial);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();
        }
        // The check state is set from the model on every bind, because a recycled row still shows
        // the check of the row it showed before.
        holder.radioButton.setChecked(materialGroups.get(position).isSelected());
        holder.nameView.setText(materialGroups.get(position).getMaterialGroupName());
        // The holder is also the click listener, so it is given the current position on each bind.
        holder.position = position;
        convertView.setOnClickListener(holder);
        return convertView;
    }

    public class RowHolder implements View.OnClickListener {

        public int position;
        public TextView nameView;
        public RadioButton radioButton;

        @Override
        public void onClick(View view) {
            // Clears the old mark before setting the new one. notifyDataSetChanged then redraws
            // every radio button from the flags.
            if (selectedPosition != -1) {
                materialGroups.get(selectedPosition).setIsSelected(false);
            }
            selectedPosition = position;
            materialGroups.get(position).setIsSelected(true);
            fragment.setSelectedMaterial(materialGroups.get(position));
            notifyDataSetChanged();
        }
    }
}
