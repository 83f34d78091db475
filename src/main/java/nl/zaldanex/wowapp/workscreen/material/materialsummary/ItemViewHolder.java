/*
 * Holds the name and value text views of a summary item row plus the row view itself, which
 * MaterialSummaryRVAdapter uses to attach or clear click and long-click listeners.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.zaldanex.wowapp.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private TextView nameView, valueView;
    private View itemView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        nameView = itemView.findViewById(R.id.tvItemName);
        valueView = itemView.findViewById(R.id.tvItemValue);
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getValueView() {
        return valueView;
    }

    public View getItemView() {
        return itemView;
    }
}
