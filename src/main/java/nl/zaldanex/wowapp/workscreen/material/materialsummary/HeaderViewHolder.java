/*
 * Holds the title and the import and add button views of a summary header row, found once when the
 * holder is created; MaterialSummaryRVAdapter sets their text, visibility and click listeners on
 * each bind.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nl.zaldanex.wowapp.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView headerName;
    private ImageView importButton, addButton;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        headerName = itemView.findViewById(R.id.tvHeaderName);
        importButton = itemView.findViewById(R.id.btnImport);
        addButton = itemView.findViewById(R.id.btnAdd);
    }

    public ImageView getAddButton() {
        return addButton;
    }

    public ImageView getImportButton() {
        return importButton;
    }

    public TextView getHeaderName() {
        return headerName;
    }
}
