/*
 * Connects a banner holder to the banner row. The three container views and the three native ad
 * views are looked up by id in the inflated layout and stored in the holder, which later fills the
 * containers and shows one ad view per loaded ad. unbind clears the same six fields once; calling
 * it a second time throws.
 */
package se.alvotia.belarus.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;
import com.yandex.mobile.ads.nativeads.NativeImageAdView;

import se.alvotia.belarus.R;

public class AdsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AdsAdapter.BannerViewHolder target;

  public AdsAdapter$BannerViewHolder_ViewBinding(AdsAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // The containers are fetched untyped because the holder only searches them for child views by
    // id.
    target.contentAdContent = Utils.findRequiredView(source, R.id.content_ad_content, "field 'contentAdContent'");
    target.installAdContent = Utils.findRequiredView(source, R.id.install_ad_content, "field 'installAdContent'");
    target.imageAdContent = Utils.findRequiredView(source, R.id.image_ad_content, "field 'imageAdContent'");
    target.contentAdView = Utils.findRequiredViewAsType(source, R.id.content_ad, "field 'contentAdView'", NativeContentAdView.class);
    target.appInstallAdView = Utils.findRequiredViewAsType(source, R.id.app_install_ad, "field 'appInstallAdView'", NativeAppInstallAdView.class);
    target.imageAdView = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'imageAdView'", NativeImageAdView.class);
  }

  @Override
  public void unbind() {
    AdsAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentAdContent = null;
    target.installAdContent = null;
    target.imageAdContent = null;
    target.contentAdView = null;
    target.appInstallAdView = null;
    target.imageAdView = null;
  }
}
