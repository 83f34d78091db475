/*
 * Backs a list of LocationClusterItems. Each row shows an item's address, status, roadwork id and
 * start date, plus a coloured dot chosen by the item's status id. Rows are recycled through a
 * ViewHolder kept in the view's tag. Tapping a row opens WorkActivity for that roadwork and closes
 * the hosting activity.
 */
package nl.zaldanex.wowapp.mapscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.zaldanex.moorlibrary.MoorUtils;
import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.common.Utils;
import nl.zaldanex.wowapp.workscreen.WorkActivity;

public class RoadworkListAdapter extends BaseAdapter
{
    private Activity activity;
    private ArrayList<LocationClusterItem> clusterItems;

    private LayoutInflater inflater = null;

    public RoadworkListAdapter(Activity a, ArrayList<LocationClusterItem> _clusterItems)
    {
        activity = a;
        clusterItems = _clusterItems;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return clusterItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself, not the LocationClusterItem; getView reads clusterItems
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public static class ViewHolder
    {
        public TextView addressView;
        public TextView statusView;
        public TextView roadworkIdView;
        public TextView startDateView;
        public ImageView statusImage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        View _vi = convertView;

        // A null convertView means no row can be recycled, so one is inflated and its child views
        // are looked up once. A recycled row reuses the holder from its tag.
        if (convertView == null)
        {
            holder = new ViewHolder();
            _vi = inflater.inflate(R.layout.duplicate_merker_row, parent, false);

            holder.addressView = _vi.findViewById(R.id.tvAddress);
            holder.statusView = _vi.findViewById(R.id.tvStatusText);
            holder.roadworkIdView = _vi.findViewById(R.id.tvRWID);
            holder.statusImage = _vi.findViewById(R.id.ivStatusImage);
            holder.startDateView = _vi.findViewById(R.id.tvStartDateText);

            _vi.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final LocationClusterItem item = clusterItems.get(position);
        holder.addressView.setText(item.getmAddress());
        holder.statusView.setText(item.getmStatus());
        holder.roadworkIdView.setText(String.valueOf(item.getmRoadworkId()));
        holder.addressView.setText(item.getmAddress());
        holder.startDateView.setText(MoorUtils.jsonDateToDate(item.getmStartDate()));
        int status = item.getmStatusId();
        // Reset on every bind because a recycled row may have been hidden for an item with an
        // unknown status.
        holder.statusImage.setVisibility(View.VISIBLE);
        // The sets are checked in order red, yellow, green, so a status id found in more than one
        // set gets the first match. An id in none of them hides the dot.
        if (Utils.REDSTATUSCODES.contains(status))
        {
            holder.statusImage.setImageResource(R.mipmap.red_ellipse);
        } else if (Utils.YELLOWSTATUSCODES.contains(status))
        {
            holder.statusImage.setImageResource(R.mipmap.yellow_ellipse);
        } else if (Utils.GREENSTATUSCODES.contains(status))
        {
            holder.statusImage.setImageResource(R.mipmap.green_ellipse);
        } else
        {
            holder.statusImage.setVisibility(View.GONE);
        }

        // Set again on each bind so that a recycled row opens the item it currently shows, not the
        // one it showed before.
        _vi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(activity, WorkActivity.class);
                i.putExtra("RoadworkId", item.getmRoadworkId());
                i.putExtra("RoadworkStatusId", item.getmStatusId());
                activity.startActivity(i);
                // Finishing removes the list's activity, so going back from WorkActivity does not
                // return to this list.
                activity.finish();
            }
        });

        return _vi;
    }
}
