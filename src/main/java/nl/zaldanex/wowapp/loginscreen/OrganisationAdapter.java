/*
 * Fills a list with one row per linked user, showing full name, organisation name and a radio
 * button. A click on a row clears the row clicked before it, marks the clicked user selected,
 * passes that user to ChooseOrganisationFragment through selectUser and redraws the list. Which
 * row shows as checked comes from each LinkedUserList's own isSelected flag. The adapter keeps a
 * reference to the caller's list, so changes to that list show up after notifyDataSetChanged.
 */
package nl.zaldanex.wowapp.loginscreen;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Keep;

import java.util.ArrayList;

import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.loginscreen.loginbeans.LinkedUserList;

/**
 * This class manage the Organisation ListView.
 */

public class OrganisationAdapter extends BaseAdapter {

    /**
     * ArrayList of Organisations.
     */
    private ArrayList<LinkedUserList> organisations = null;

    /**
     * Selected organization.
     */
    @Keep
    private LinkedUserList mOrgnisation;

    private LayoutInflater inflater = null;
    private ChooseOrganisationFragment selectionListener;
    /**
     * Position of the last row clicked through this adapter; -1 means no click yet, so the first
     * click has no earlier row to clear.
     */
    private int selectedPosition = -1;

    public OrganisationAdapter(Activity activity, ChooseOrganisationFragment chooseOrganisationFragment, ArrayList <LinkedUserList> organisations,LinkedUserList mExistingOrgnisation) {
        this.selectionListener = chooseOrganisationFragment;
        this.organisations = organisations;
        mOrgnisation = mExistingOrgnisation;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One row per entry in the organisations list.
        return organisations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the LinkedUserList, so code that needs the item must
        // index the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View inflatedView = convertView;
        ViewHolder holder;
                // A new row is inflated and its child views are looked up once, then kept in the
                // tag; a recycled row reuses that holder.
                if (convertView == null) {
            holder =  new ViewHolder();
            inflatedView = inflater.inflate(R.layout.choose_user_row, parent, false);

            holder.userFullNameView = inflatedView.findViewById(R.id.tvUserFullName);
            holder.userOrgNameView = inflatedView.findViewById(R.id.tvUserOrgName);
            holder.selectedRadioButton = inflatedView.findViewById(R.id.rbChooseMaterial);
            inflatedView.setTag(holder);
        }else {
            holder = (ViewHolder) inflatedView.getTag();
        }

        // The checked state is set on every bind because a recycled row may still show the state
        // of another user.
        holder.selectedRadioButton.setChecked(organisations.get(position).isSelected());
        holder.userFullNameView.setText(organisations.get(position).getUserFullName());
        holder.userOrgNameView.setText(organisations.get(position).getUserOrgName());

        // The listener is set again on each bind so that it refers to this row's current position
        // rather than the position it was first created for.
        inflatedView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Deselect the previous row and select the clicked one
                if(selectedPosition != -1)
                    organisations.get(selectedPosition).setIsSelected(false);
                selectedPosition = position;
                organisations.get(position).setIsSelected(true);
                selectionListener.selectUser(organisations.get(position));
                // Redraws every visible row, so the radio button of the earlier selection turns
                // off and the new one turns on.
                notifyDataSetChanged();
            }
        });
        return inflatedView;
    }

    /**
     * This class manage the UI components.
     */
    public static class ViewHolder{
        /**
         * This field handle the users full name TextView.
         */
        public TextView userFullNameView;

        /**
         * This field handle the user organisation name Textview.
         */
        public TextView userOrgNameView;

        /**
         * This field handle the selected radio button.
         */
        public RadioButton selectedRadioButton;
    }
}
