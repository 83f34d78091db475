/*
 * Shows one editable row per reference-number entry: a header with the entry's name and up to two
 * label and value pairs, each pair hidden when its show flag is off. Each row holder is also the
 * TextWatcher for both value fields. It forwards every edit to
 * ReferenceNumberFragment.updateReferenceNumber, with the row position and whether the first field
 * changed, and that method writes the text into the list. The list passed in is the fragment's
 * own, so the fragment submits the edited values directly.
 */
package nl.zaldanex.wowapp.workscreen.material;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import nl.zaldanex.wowapp.R;
import nl.zaldanex.wowapp.workscreen.beans.materialrequestbeans.ReferenceNumbers;

public class ReferenceNumberAdapter extends BaseAdapter {
    private List<ReferenceNumbers> referenceNumbers;
    private LayoutInflater inflater = null;
    private ReferenceNumberFragment listener;

    public ReferenceNumberAdapter(Activity activity, ReferenceNumberFragment listener,
                                  List<ReferenceNumbers> referenceNumbers) {
        this.listener = listener;
        this.referenceNumbers = referenceNumbers;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return referenceNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefNumberRowHolder holder;
        if (convertView == null) {
            holder = new RefNumberRowHolder();
            View itemView = inflater.inflate(R.layout.ref_number_row, parent, false);
            holder.headerName = itemView.findViewById(R.id.tvHeaderName);
            holder.field1Label = itemView.findViewById(R.id.Ref_field_1_label);
            holder.field1Value = itemView.findViewById(R.id.Ref_field_1_value);
            holder.field2Label = itemView.findViewById(R.id.Ref_field_2_label);
            holder.field2Value = itemView.findViewById(R.id.Ref_field_2_value);
            holder.field1Section = itemView.findViewById(R.id.rlRefField1Section);
            holder.field2Section = itemView.findViewById(R.id.rlRefField2Section);
            holder.headerSection = itemView.findViewById(R.id.headerSection);
            convertView = itemView;
            convertView.setTag(holder);
        } else {
            holder = (RefNumberRowHolder) convertView.getTag();
        }
        // Set before the texts, whose watchers write back to the row at this position.
        holder.position = position;
        holder.headerName.setText(referenceNumbers.get(position).getFRNName());
        holder.field1Label.setText(referenceNumbers.get(position).getFRN1Name());
        holder.field1Value.setText(referenceNumbers.get(position).getFRN1Value());
        holder.field2Label.setText(referenceNumbers.get(position).getFRN2Name());
        holder.field2Value.setText(referenceNumbers.get(position).getFRN2Value());
        // The header is visible when at least one of the two fields is shown.
        holder.headerSection.setVisibility((referenceNumbers.get(position).isShowfRN1()
                || referenceNumbers.get(position).isShowfRN2()) ? View.VISIBLE : View.GONE);

        holder.field1Section.setVisibility((referenceNumbers.get(position).isShowfRN1())
                ? View.VISIBLE : View.GONE);
        holder.field2Section.setVisibility((referenceNumbers.get(position).isShowfRN2())
                ? View.VISIBLE : View.GONE);
        holder.field1Value.addTextChangedListener(holder);
        holder.field2Value.addTextChangedListener(holder);
        return convertView;
    }

    /**
     * Holds the views and current position of one row and listens to edits in both of its value
     * fields.
     */
    public class RefNumberRowHolder implements TextWatcher {

        public int position;
        public TextView headerName, field1Label, field2Label;
        public RelativeLayout field1Section, field2Section;
        public EditText field1Value, field2Value;
        public LinearLayout headerSection;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The full text of the field is passed, not just the change, so the stored value is
            // overwritten each time.
            String value = editable.toString();
            // The same watcher serves both fields; a match with the first field's text marks it as the source
            listener.updateReferenceNumber(value, field1Value.getText().hashCode() == editable.hashCode(),
                    position);

        }
    }
}
