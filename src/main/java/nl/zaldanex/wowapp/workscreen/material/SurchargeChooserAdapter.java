/*
 * Backs a single-choice list of surcharges, each row showing a name, an optional amount and a
 * radio button. The checked row is tracked by the isSelected flag of each SurchargeMaster plus
 * selectedPosition. The constructor seeds them from a preselected surcharge by ID. Each row tap
 * moves the flag, reports the SurchargeMaster to AddSurchargeFragment.setSelectedSurcharge and
 * redraws the list.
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
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.beans.materialresponsebeans.SurchargeMaster;

public class SurchargeChooserAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private ArrayList<SurchargeMaster> surcharges;
    /**
     * Index in surcharges of the checked row, or -1 while none is checked.
     */
    private int selectedPosition = -1;
    private AddSurchargeFragment listener;
    /**
     * Fixed for the adapter's lifetime, so an amount view hidden in getView never has to be shown
     * again on reuse.
     */
    private boolean showAmount;
    private Surcharge selectedSurcharge;


    public SurchargeChooserAdapter(Activity activity, AddSurchargeFragment listener,
                                   ArrayList<SurchargeMaster> surcharges, Surcharge selectedSurcharge,
                                   boolean showAmount) {
        this.listener = listener;
        this.surcharges = surcharges;
        this.selectedSurcharge = selectedSurcharge;
        this.showAmount = showAmount;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (selectedSurcharge != null) {
            markSelectedSurcharge();
        }
    }

    /**
     * Flags every entry whose ID equals the preselected surcharge's ID. The flags are set on the
     * caller's SurchargeMaster objects, and with several matches selectedPosition ends on the last
     * one. The preselected surcharge's ID must be non-null, as equals is called on it.
     */
    private void markSelectedSurcharge() {
        for (SurchargeMaster materialMaster : surcharges) {
            if (selectedSurcharge.getSurchargeID().equals(materialMaster.getSurchargeID())) {
                materialMaster.setIsSelected(true);
                selectedPosition = surcharges.indexOf(materialMaster);
            }
        }
    }

    @Override
    public int getCount() {
        return surcharges.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the surcharge.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SurchargeViewHolder surchargeViewHolder;
        View vi = convertView;

        // A new row caches its three views in a SurchargeViewHolder stored as the view tag; a
        // recycled row takes them back from the tag.
        if (convertView == null) {
            surchargeViewHolder = new SurchargeViewHolder();
            vi = inflater.inflate(R.layout.choose_surcharge_row, parent, false);
            surchargeViewHolder.nameView = vi.findViewById(R.id.tvSurchargeName);
            surchargeViewHolder.amountView = vi.findViewById(R.id.tvSurchargeAmount);
            surchargeViewHolder.radioButton = vi.findViewById(R.id.rbChooseSurcharge);
            vi.setTag(surchargeViewHolder);

        } else {
            surchargeViewHolder = (SurchargeViewHolder) convertView.getTag();
        }

        surchargeViewHolder.radioButton.setChecked(surcharges.get(position).isSelected());
        surchargeViewHolder.nameView.setText(surcharges.get(position).getSurchargeName());

        if (showAmount) {
            surchargeViewHolder.amountView.setText(Utils.valueWithUnit(surcharges.get(position).getSurchargeAmount()));
        } else {
            surchargeViewHolder.amountView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so it captures this row's position. It unflags
        // the previous row and flags this one, and notifyDataSetChanged then redraws every radio
        // button from the flags.
        vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != -1) {
                    surcharges.get(selectedPosition).setIsSelected(false);
                }
                selectedPosition = position;
                surcharges.get(position).setIsSelected(true);
                listener.setSelectedSurcharge(surcharges.get(position));
                notifyDataSetChanged();
            }
        });

        return vi;
    }

    public static class SurchargeViewHolder {
        public TextView nameView;
        public TextView amountView;
        public RadioButton radioButton;
    }
}
