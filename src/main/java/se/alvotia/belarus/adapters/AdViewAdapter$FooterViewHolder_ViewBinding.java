/*
 * Connects a footer holder to its inflated layout. The constructor finds each required view by id,
 * casts it to the type of the holder field and assigns it. It also hooks the link view, the halva
 * button and the halva description view to the holder's click methods through debouncing
 * listeners. Those three clickable views are kept in fields here so that unbind can detach their
 * listeners later. unbind must run at most once, and afterwards every view field of the holder is
 * null.
 */
package se.alvotia.belarus.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.yandex.mobile.ads.AdView;

import se.alvotia.belarus.R;

public class AdViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder being filled. unbind sets it to null, which is how a second call to unbind is
     * detected.
     */
    private AdViewAdapter.FooterViewHolder target;

    /**
     * Kept only so unbind can remove its click listener; the same view is also stored in the
     * holder as linkView.
     */
    private View linkButtonView;
    private View halvaButtonView;
    private View halvaDescriptionView;

    public AdViewAdapter$FooterViewHolder_ViewBinding(final AdViewAdapter.FooterViewHolder finder, View source) {
        this.target = finder;
        finder.bodyView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyView'", TextView.class);
        finder.companyInfoView = Utils.findRequiredViewAsType(source, R.id.company_info, "field 'companyInfoView'", TextView.class);

        // The message names both the field and the click method, so a layout without this id
        // reports both in the exception that findRequiredView throws.
        linkButtonView = Utils.findRequiredView(source, R.id.link, "field 'linkView' and method 'onLinkClick'");
        finder.linkView = Utils.castView(linkButtonView, R.id.link, "field 'linkView'", TextView.class);
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a quick burst of taps calls onLinkClick only once.
        linkButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finder.onLinkClick();
            }
        });

        finder.addressView = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressView'", TextView.class);
        finder.addressButtonView = Utils.findRequiredViewAsType(source, R.id.address_button, "field 'addressButtonView'", LinearLayout.class);
        finder.calculateCreditButton = Utils.findRequiredViewAsType(source, R.id.credit_button, "field 'calculateCreditButton'", LinearLayout.class);
        finder.adView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'adView'", AdView.class);

        halvaButtonView = Utils.findRequiredView(source, R.id.halva_button, "field 'halvaButton' and method 'onHalvaClick'");
        finder.halvaButton = Utils.castView(halvaButtonView, R.id.halva_button, "field 'halvaButton'", LinearLayout.class);
        halvaButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finder.onHalvaClick();
            }
        });

        finder.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowView'", IconTextView.class);

        // The holder has no field for this view, so it is only looked up, never cast, and exists
        // here just to carry the click handler.
        halvaDescriptionView = Utils.findRequiredView(source, R.id.halva_description, "method 'onHalvaDescriptionClick'");
        halvaDescriptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                finder.onHalvaDescriptionClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared, so a repeated unbind fails with
        // IllegalStateException instead of silently doing nothing.
        AdViewAdapter.FooterViewHolder finder = this.target;
        if (finder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            finder.bodyView = null;
            finder.companyInfoView = null;
            finder.linkView = null;
            finder.addressView = null;
            finder.addressButtonView = null;
            finder.calculateCreditButton = null;
            finder.adView = null;
            finder.halvaButton = null;
            finder.arrowView = null;
            // Each listener is removed before the view reference is dropped, so the views stop
            // holding anonymous listeners that capture the holder.
            this.linkButtonView.setOnClickListener(null);
            this.linkButtonView = null;
            this.halvaButtonView.setOnClickListener(null);
            this.halvaButtonView = null;
            this.halvaDescriptionView.setOnClickListener(null);
            this.halvaDescriptionView = null;
        }
    }
}
