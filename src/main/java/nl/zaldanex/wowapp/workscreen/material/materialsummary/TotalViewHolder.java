/*
 * Holds the text view of the summary's total row, found once when the holder is created;
 * MaterialSummaryRVAdapter.bindTotal writes the formatted total into it.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.zaldanex.wowapp.R;

public class TotalViewHolder extends RecyclerView.ViewHolder {

    private TextView totalView;

    public TotalViewHolder(View itemView) {
        super(itemView);
        totalView = itemView.findViewById(R.id.tvTotalCostValue);
    }

    public TextView getTotalView() {
        return totalView;
    }
}
