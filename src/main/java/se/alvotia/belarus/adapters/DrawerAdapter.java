/*
 * Renders navigation drawer rows whose data maps hold a ModuleType under the key "moduleType".
 * getView is fully replaced, so the from/to arrays passed to SimpleAdapter bind nothing. Each row
 * gets a title, an icon (either a tinted drawable or an icon-font glyph) and, for some modules, a
 * badge count read from stored preferences. The host sets the selected module, which turns that
 * row's text and icon green and makes its title bold.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.joanzapata.iconify.widget.IconTextView;

import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class DrawerAdapter extends SimpleAdapter {

    private ModuleType mSelectedType;
    private Context context;
    private int layoutID;

    public DrawerAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from,
                         int[] to) {
        super(context, data, resource, from, to);
        this.context = context;
        this.layoutID = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Child views are looked up once per inflated row, kept in a Holder stored as the view's
        // tag, and reused when the row is recycled.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, so layout params from the root of the row
            // layout are not applied.
            convertView = inflater.inflate(layoutID, null, false);
            holder = new Holder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.icon = (IconTextView) convertView.findViewById(R.id.icon);
            holder.iconDrawable = (ImageView) convertView.findViewById(R.id.icon_drawable);
            holder.numbers = (TextView) convertView.findViewById(R.id.numbers);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ModuleType moduleType = getModuleType(position);

        holder.title.setText(moduleType.getTitleID());

        // Only these four module types use a drawable icon, tinted green when selected and dark
        // gray otherwise. All other types put their icon ID as text into the icon-font view.
        if (moduleType == ModuleType.HALVA || moduleType == ModuleType.BUNDLE_ADS ||
                moduleType == ModuleType.NEWS || moduleType==ModuleType.MY_ORDERS) {
            holder.iconDrawable.setVisibility(View.VISIBLE);
            holder.iconDrawable.setImageDrawable(ContextCompat.getDrawable(context, moduleType.getIconID()));
            ImageViewCompat.setImageTintList(holder.iconDrawable,
                    ColorStateList.valueOf(ContextCompat.getColor(context,
                            moduleType == getSelectedType() ? R.color.green : R.color.dark_gray)));
        } else {
            holder.icon.setText(moduleType.getIconID());
        }
        Integer type = moduleType.getType();

        convertView.setBackgroundResource(R.drawable.selector_transparent_light_gray);
        String tag = moduleType.getTag();
        holder.title.setTextColor(context.getResources().getColor(moduleType.equals(mSelectedType) ? R.color.green : R.color.dark_gray));
        holder.icon.setTextColor(context.getResources().getColor(moduleType.equals(mSelectedType) ? R.color.green : R.color.dark_gray));
        // The badge is hidden unless the module's type value is 1, and it is hidden for wallet and
        // saved searches even then. The inbox badge has an orange background and the other badges
        // a green one.
        if (type != 1 || tag.equals(ModuleType.WALLET.getTag()) || tag.equals(ModuleType.SAVED_SEARCHES.getTag())) {
            holder.numbers.setVisibility(View.GONE);
        } else {
            holder.numbers.setVisibility(View.VISIBLE);
            if (tag.equals(ModuleType.MESSAGES_INBOX.getTag())) {
                holder.numbers.setBackgroundResource(R.drawable.shape_square_orange_fill_in);
            } else {
                holder.numbers.setBackgroundResource(R.drawable.shape_square_green_fill_in);
            }
        }

        // Bold keeps the current typeface family, while normal resets to the default typeface.
        if (moduleType.equals(mSelectedType)) {
            holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
        } else {
            holder.title.setTypeface(null, Typeface.NORMAL);
        }

        // Counts are read from preferences on every draw. The saved-searches count is set as text
        // even though its badge was hidden above.
        if (tag.equals(ModuleType.MY_ADS_TABS.getTag())) {
            int countHeld = PreferencesUtils.getMyAdsCount();
            holder.numbers.setText(String.valueOf(countHeld));
        } else if (tag.equals(ModuleType.FAVORITES.getTag())) {
            holder.numbers.setText(String.valueOf(PreferencesUtils.getFavoritesCount()));
        } else if (tag.equals(ModuleType.SAVED_SEARCHES.getTag())) {
            holder.numbers.setText(String.valueOf(PreferencesUtils.getSearchesCount()));

        } else if (tag.equals(ModuleType.MESSAGES_INBOX.getTag())) {
            holder.numbers.setText(String.valueOf(PreferencesUtils.getMessagesCount()));
        } else if (tag.equals(ModuleType.NEWS.getTag())) {
            holder.numbers.setText(String.valueOf(PreferencesUtils.getNewsCount()));

        } else if (tag.equals(ModuleType.WALLET.getTag())) {
            // A balance of -1 marks a blocked wallet. The title gains a small italic "blocked"
            // line, and the title and icon turn gray, overriding the selection color set above.
            // Otherwise a second line shows the formatted balance.
            if (PreferencesUtils.getWalletBalans() == -1) {
                holder.title.setText(Html.fromHtml(MApplication.getInstance().getString(R.string.drawer_title_wallet)
                        + "<br><small><i>" +
                        MApplication.getInstance().getString(R.string.drawer_title_wallet_blocked)
                        + "</i></small>"));
                holder.title.setTextColor(context.getResources().getColor(R.color.gray_goose));
                holder.icon.setTextColor(context.getResources().getColor(R.color.gray_goose));
            } else {
                holder.title.setText(
                        Html.fromHtml(MApplication.getInstance().getString(R.string.drawer_title_wallet)
                                + "<br><small><i><font color='#545454'>"
                                + MApplication.getInstance().getString(R.string.drawer_title_balance)
                                + " "
                                + Controller.getPrice(String.valueOf(PreferencesUtils.getWalletBalans()), null)
                                + "</font></i></small>"));
            }
        }

        return convertView;
    }

    public ModuleType getSelectedType() {
        return mSelectedType;
    }

    /**
     * This only stores the value. Rows already on screen keep their old colors until the list
     * redraws them.
     */
    public void setSelectedType(ModuleType type) {
        this.mSelectedType = type;
    }

    /**
     * Unchecked cast: each data item must be a map that holds a ModuleType under "moduleType", or
     * the cast fails or getView's first use of the result does.
     */
    @SuppressWarnings("unchecked")
    public ModuleType getModuleType(int position) {
        return (ModuleType) ((Map<String, ?>) getItem(position)).get("moduleType");
    }

    private class Holder {
        TextView title;
        TextView numbers;
        IconTextView icon;
        ImageView iconDrawable;
    }
}
