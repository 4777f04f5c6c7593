/*
 * Lists UserAccountManageEmailE entries as checkable rows, with labels that follow the language
 * stored in PreferencesUtils, and writes each tap back into the entry's value. The list passed in
 * is kept, not copied, so the caller sees the toggled values, and getData hands back that same
 * list.
 */
package se.alvotia.belarus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.entity.UserAccountManageEmailE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.utils.PreferencesUtils;

public class UnsubscribeAdapter extends RecyclerView.Adapter<UnsubscribeAdapter.ViewHolder> {

    private List<UserAccountManageEmailE> mData;

    public UnsubscribeAdapter(List<UserAccountManageEmailE> data) {
        mData = data;
    }

    @Override
    public UnsubscribeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_unsubscribe_list_item, null);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(UnsubscribeAdapter.ViewHolder holder, int pos) {
        // The label is chosen on each bind, so a language change appears once rows are rebound;
        // any language other than Lang.by uses the RU label.
        holder.mCheckedTextView.setText(PreferencesUtils.getLang().equals(Lang.by) ? mData.get(pos).getLabelBY() : mData.get(pos).getLabelRU());
        holder.mCheckedTextView.setChecked(mData.get(pos).getValue());
        // The entry is stored as the view's tag so the click handler can reach it through the
        // clicked view.
        holder.mCheckedTextView.setTag(mData.get(pos));
        holder.mCheckedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckedTextView does not toggle itself on click, so the new state is set here
                // and then copied to the entry.
                holder.mCheckedTextView.setChecked(!holder.mCheckedTextView.isChecked());

                CheckedTextView ctv = (CheckedTextView)v;
                ((UserAccountManageEmailE)ctv.getTag()).setValue(ctv.isChecked());
                mData.get(pos).setValue(ctv.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public ArrayList<UserAccountManageEmailE> getData() {
        // The cast succeeds only when the list given to the constructor is an ArrayList.
        return (ArrayList<UserAccountManageEmailE>) mData;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_checked)
        CheckedTextView mCheckedTextView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
