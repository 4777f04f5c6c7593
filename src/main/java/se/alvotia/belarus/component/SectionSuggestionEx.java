/*
 * Lists suggested categories as clickable rows, each with an icon and a name, and reports the
 * clicked category's id and name to a callback. Each row keeps its id and name as view tags. The
 * click listener reads those tags and the current callback field on every click.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.widget.IconTextView;

import java.util.Collection;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.to.category.CategoryTO;

public class SectionSuggestionEx extends LinearLayout {
    private SectionSuggestionCallback mSectionSuggestionCallback;

    public SectionSuggestionEx(Context context) {
        super(context);
    }

    public SectionSuggestionEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends one row per category and never removes earlier rows; because the listener reads the
     * field at click time, a later call's callback also serves rows added before it.
     */
    public void showAllSuggestCategories(Collection<CategoryTO> categories, SectionSuggestionCallback suggestionCallback){
        mSectionSuggestionCallback = suggestionCallback;
        for (CategoryTO categoryTO : categories){
            View view = inflateView(categoryTO);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSectionSuggestionCallback != null){
                        mSectionSuggestionCallback.onSuggestedCategoryItemClick((Long) v.getTag(R.id.id), (String) v.getTag(R.id.name));
                    }
                }
            });
            addView(view);
        }
    }

    private View inflateView(CategoryTO categoryTO) {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(getLayoutResID(), null, false);
        IconTextView iconView = (IconTextView) view.findViewById(R.id.icon);
        TextView titleView = (TextView) view.findViewById(R.id.title);

        iconView.setText(getIconSymbol(categoryTO.getId()));
        titleView.setText(categoryTO.getName());

        // The id is tagged as a Long and the name as a String, matching the casts in the click
        // listener.
        view.setTag(R.id.id, categoryTO.getId());
        view.setTag(R.id.name, categoryTO.getName());

        return view;
    }

    /**
     * Builds the key "cat" plus the id, for example "cat12" for id 12. If Iconify knows that key
     * it returns "{cat12}" for the IconTextView to render, otherwise the dot string resource.
     */
    private String getIconSymbol(Long id){
        StringBuilder iconName = new StringBuilder();
        iconName.append("cat");
        iconName.append(id.toString());
        if(Iconify.findIconForKey(iconName.toString()) == null){
            return MApplication.getInstance().getString(R.string.fa_dot);
        }else {
            iconName.insert(0, "{");
            iconName.append("}");
            return iconName.toString();
        }
    }

    public int getLayoutResID() {
        return R.layout.section_list_exp_category_group;
    }

    public interface SectionSuggestionCallback{
        void onSuggestedCategoryItemClick(Long id, String name);
    }
}
