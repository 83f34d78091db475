/*
 * Displays a mixed summary list of header, material, surcharge, extra cost, placeholder and total
 * entries in a RecyclerView. getItemViewType maps each entry's class to one of three row kinds,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the row to bindItem,
 * bindHeader or bindTotal. One constructor serves MaterialFragment, whose rows can be edited,
 * deleted, added to or imported into. The other serves ImportMaterialFragment, whose item rows
 * open on tap. The items list is kept as given, so the caller changes it and notifies the adapter.
 */
package nl.zaldanex.wowapp.workscreen.material.materialsummary;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.zaldanex.moorlibrary.AppLogger;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.ExtraCost;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Material;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.NoData;
import nl.zaldanex.wowapp.workscreen.beans.commonbeans.Surcharge;
import nl.zaldanex.wowapp.workscreen.material.ImportMaterialFragment;
import nl.zaldanex.wowapp.workscreen.material.MaterialFragment;

public class MaterialSummaryRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Keep
    public static final String TAG = "MaterialSummaryRVAdapter";

    // View types
    @Keep
    private final int ITEM = 0, HEADER = 1, TOTAL = 2;

    /**
     * Entries of the classes tested in getItemViewType; an index into this list is what the
     * fragment callbacks receive as a position.
     */
    public List<Object> items;
    /**
     * Extra cost rows get edit and delete actions only when both this and clickable are true.
     */
    private boolean extraCostClickable;
    /**
     * Turns on tap to edit and long-press to delete for non-placeholder item rows. With the import
     * constructor this must stay false, since those actions call materialFragment, which is null
     * there.
     */
    private boolean clickable;
    private Context context;
    private MaterialFragment materialFragment;
    private ImportMaterialFragment importFragment;
    private boolean showAmount;

    public MaterialSummaryRVAdapter(List<Object> items, Activity context, MaterialFragment materialFragment, boolean showAmount,
                                    boolean clickable, boolean extraCostClickable) {
        this.items = items;
        this.context = context;
        this.materialFragment = materialFragment;
        this.showAmount = showAmount;
        this.clickable = clickable;
        this.extraCostClickable = extraCostClickable;
        this.importFragment = null;
    }

    public MaterialSummaryRVAdapter(List<Object> items, Activity context, ImportMaterialFragment importMaterialFragment,
                                    boolean showAmount, boolean clickable, boolean extraCostClickable) {
        this.items = items;
        this.context = context;
        this.importFragment = importMaterialFragment;
        this.showAmount = showAmount;
        this.clickable = clickable;
        this.extraCostClickable = extraCostClickable;
        this.materialFragment = null;
    }

    @Override
    public int getItemViewType(int position) {
        // If the current item is a Material return the ITEM value
        if (items.get(position) instanceof Material) {
            return ITEM;
        }

        // If the current item is a Surcharge return the ITEM value
        if (items.get(position) instanceof Surcharge) {
            return ITEM;
        }

        // If the current item is an ExtraCost return the ITEM value
        if (items.get(position) instanceof ExtraCost) {
            return ITEM;
        }

        // If the current item is a NoData item return the ITEM value
        if (items.get(position) instanceof NoData) {
            return ITEM;
        }

        // If the current item is a HeaderItem return the HEADER value
        if (items.get(position) instanceof HeaderItem) {
            return HEADER;
        }

        // If the current item is a TotalCostItem return the TOTAL value
        if (items.get(position) instanceof TotalCostItem) {
            return TOTAL;
        }

        // Any other entry class yields -1, for which onCreateViewHolder only logs and returns a
        // null holder.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (type) {

            case ITEM:
                View view = inflater.inflate(R.layout.material_item, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
            case HEADER:
                View headerView = inflater.inflate(R.layout.material_header, parent, false);
                viewHolder = new HeaderViewHolder(headerView);
                break;
            case TOTAL:
                View totalView = inflater.inflate(R.layout.material_total, parent, false);
                viewHolder = new TotalViewHolder(totalView);
                break;
            default:
                AppLogger.log(TAG, context.getString(R.string.default_block));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Dispatch uses the holder's view type, set when onCreateViewHolder built it from
        // getItemViewType, so each cast matches the holder created for it.
        switch (holder.getItemViewType()) {
            case ITEM:
                ItemViewHolder viewHolder = (ItemViewHolder) holder;
                bindItem(viewHolder, position);
                break;
            case HEADER:
                HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
                bindHeader(headerHolder, position);
                break;
            case TOTAL:
                TotalViewHolder totalHolder = (TotalViewHolder) holder;
                bindTotal(totalHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindItem(ItemViewHolder itemHolder, final int position) {

        // Reset first because holders are reused: a row that last showed a NoData entry or a
        // hidden amount would otherwise keep a gone value view and gray text.
        itemHolder.getValueView().setVisibility(View.VISIBLE);
        itemHolder.getNameView().setTextColor(context.getResources().getColor(R.color.black));

        if (items.get(position) instanceof Material) {
            Material itemData = (Material) items.get(position);
            if (itemData != null) {
                itemHolder.getNameView().setText(itemData.getMaterialGroupName());
                itemHolder.getValueView().setText(Utils.valueWithUnit(itemData.getAmount()));
                // Hide the amount unless amounts should be shown
                if (!showAmount) {
                    itemHolder.getValueView().setVisibility(View.GONE);
                }
            }

        } else if (items.get(position) instanceof Surcharge) {
            Surcharge itemData = (Surcharge) items.get(position);
            if (itemData != null) {
                itemHolder.getNameView().setText(itemData.getSurchargeName());
                itemHolder.getValueView().setText(Utils.valueWithUnit(itemData.getSurchargeAmount()));
                if (!showAmount) {
                    itemHolder.getValueView().setVisibility(View.GONE);
                }
            }

        } else if (items.get(position) instanceof ExtraCost) {
            ExtraCost itemData = (ExtraCost) items.get(position);
            if (itemData != null) {
                itemHolder.getNameView().setText(itemData.getExtraCostRemark());
                itemHolder.getValueView().setText(Utils.valueWithUnit(itemData.getExtraCostAmount()));
                if (!showAmount) {
                    itemHolder.getValueView().setVisibility(View.GONE);
                }
            }

        } else if (items.get(position) instanceof NoData) {
            itemHolder.getNameView().setTextColor(context.getResources().getColor(R.color.dark_gray));
            itemHolder.getNameView().setText(context.getResources().getString(R.string.no_data_label));
            itemHolder.getValueView().setVisibility(View.GONE);
        }

        // position is captured at bind time, so the fragment receives the index the row had when
        // it was last bound.
        if (clickable && !(items.get(position) instanceof NoData)) {

            itemHolder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    materialFragment.confirmDelete(position);
                    return true;
                }
            });

            itemHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    materialFragment.editItem(position);
                }
            });

            // Extra cost rows lose the listeners just set on them when extraCostClickable is off,
            // so they stay inert.
            if ((items.get(position) instanceof ExtraCost) && !extraCostClickable) {
                itemHolder.getItemView().setOnClickListener(null);
                itemHolder.getItemView().setOnLongClickListener(null);
            }

        } else if (importFragment != null) {
            itemHolder.getItemView().setOnClickListener(null);
            itemHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    importFragment.openMaterialItem(position);
                }
            });
        } else {
            // A reused row drops the listeners of the item it showed before.
            itemHolder.getItemView().setOnClickListener(null);
            itemHolder.getItemView().setOnLongClickListener(null);
        }
    }

    /**
     * The import and add buttons call materialFragment, so a header showing either needs the
     * MaterialFragment constructor. The add button passes the header's type so the fragment knows
     * which section to add to.
     */
    private void bindHeader(HeaderViewHolder headerHolder, int position) {
        if (items.get(position) instanceof HeaderItem) {
            final HeaderItem itemData = (HeaderItem) items.get(position);
            if (itemData != null) {
                headerHolder.getHeaderName().setText(itemData.getText());
                headerHolder.getImportButton().setVisibility(itemData.isVisibleImport() ? View.VISIBLE : View.GONE);
                headerHolder.getAddButton().setVisibility(itemData.isVisibleAdd() ? View.VISIBLE : View.GONE);

                headerHolder.getImportButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        materialFragment.openImportScreen();
                    }
                });

                headerHolder.getAddButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        materialFragment.openAddScreen(itemData.getType());
                    }
                });
            }
        }
    }

    private void bindTotal(TotalViewHolder totalHolder, int position) {
        if (items.get(position) instanceof TotalCostItem) {
            TotalCostItem itemData = (TotalCostItem) items.get(position);
            if (itemData != null) {
                Double totalAmount = itemData.getAmount();
                // A null total, as in TotalCostItem(null), shows as zero.
                totalHolder.getTotalView().setText(Utils.valueWithUnit(totalAmount != null ? itemData.getAmount() : 0));
            }
        }
    }

    /**
     * Only rows bound afterwards lose their listeners; rows already on screen keep them until they
     * are rebound, for example after notifyDataSetChanged.
     */
    public void disableClickable() {
        clickable = false;
    }

    /**
     * Same rule as disableClickable, for extra cost rows only.
     */
    public void disableExtraCostClickable() {
        extraCostClickable = false;
    }
}
