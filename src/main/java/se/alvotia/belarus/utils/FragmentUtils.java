/*
 * Chooses and shows screens in the place_for_fragments container by ModuleType. The public
 * showFragmentByModuleType overloads fill in defaults (no data, reuse on, the standard container).
 * The private overload then reuses the fragment tagged with the type's tag or builds one through
 * getFragmentByModuleType. It stops refreshing on the visible MBaseFragment and replaces the
 * container under that tag. The other helpers add, hide, pop or show fragments and dialogs on the
 * same manager.
 */
package se.alvotia.belarus.utils;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import by.zalrezo.re.core.backend.BackendUrls;

import by.zalrezo.mc.ZalrezoInboxFragment;

import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.fragments.MBaseFragment;
import se.alvotia.belarus.fragments.MCheckRightsFragment;
import se.alvotia.belarus.fragments.MDeactivateAdFragment;
import se.alvotia.belarus.fragments.MDescriptionFragment;
import se.alvotia.belarus.fragments.MMessaginConversationsFragment;
import se.alvotia.belarus.fragments.MMobileOperatorFragment;
import se.alvotia.belarus.fragments.MMonetizationSendMessage;
import se.alvotia.belarus.fragments.MPaymentCardFragment;
import se.alvotia.belarus.fragments.MVeltaLioFragment;
import se.alvotia.belarus.fragments.MPaymentFragment;
import se.alvotia.belarus.fragments.MSupportFragment;
import se.alvotia.belarus.mediator.MediatorZalrezo;
import se.alvotia.belarus.models.enums.Status;
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment;
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab;
import se.alvotia.belarus.models.enums.PaymentType;
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils;

public class FragmentUtils {

    public static Fragment showFragmentByModuleType(FragmentManager fragmentManager, ModuleType type) {
        return showFragmentByModuleType(fragmentManager, type, null);
    }

    public static Fragment showFragmentByModuleType(FragmentManager fragmentManager, ModuleType type, Bundle data) {
        return showFragmentByModuleType(fragmentManager, type, data, true);
    }

    public static Fragment showFragmentByModuleType(FragmentManager fragmentManager, ModuleType type, Bundle data, boolean shouldReuth) {
        return showFragmentByModuleType(fragmentManager, type, data, R.id.place_for_fragments, shouldReuth);
    }

    private static Fragment showFragmentByModuleType(FragmentManager fragmentManager, ModuleType type, Bundle data, int container, boolean shouldReuth) {
        Fragment fragment = null;
        // A null type shows nothing and returns null.
        if (type != null) {
            fragment = fragmentManager.findFragmentByTag(type.getTag());

            // With shouldReuth false, a new fragment is always built so the new data reaches it.
            // When an existing one is reused, the data passed in is ignored.
            if (fragment == null || !shouldReuth) {
                fragment = getFragmentByModuleType(type, data);
            }

            // The cast cannot fail, because getVisibleFragment returns only an MBaseFragment or
            // null.
            MBaseFragment fr = (MBaseFragment) getVisibleFragment(fragmentManager);
            if (fr != null) {
                fr.terminateRefreshing();
            }

            FragmentTransaction fT = fragmentManager.beginTransaction();

            fT.replace(container, fragment, type.getTag());
            // commitAllowingStateLoss lets the switch run even after the activity's state is
            // saved, at the cost that the change may be lost if that state is restored.
            fT.commitAllowingStateLoss();
        }
        return fragment;
    }

    /**
     * Resolves the tag to a ModuleType and then uses no data and reuse on; if the tag resolves to
     * null, nothing is shown.
     */
    public static Fragment showFragmentByModuleType(FragmentManager fragmentManager, String fragmentTag) {
        return showFragmentByModuleType(fragmentManager, ModuleType.getModuleTypeByTag(fragmentTag));
    }

    /**
     * A Status stored under "key_status" takes priority over a "tab" string. The name is compared
     * with MyAdsTab names ignoring case, so "active" selects ACTIVE. No data, no name or no match
     * also falls back to ACTIVE.
     */
    private static MyAdsTab getMyAdsTab(Bundle data) {
        Object status = data != null ? data.get("key_status") : null;
        String name = status instanceof Status ? ((Status) status).name()
                : data != null ? data.getString("tab", null) : null;
        if (name != null) {
            for (MyAdsTab tab : MyAdsTab.values()) {
                if (tab.name().equalsIgnoreCase(name)) {
                    return tab;
                }
            }
        }
        return MyAdsTab.ACTIVE;
    }

    /**
     * Builds a new fragment for each call and returns null for types that have no case here. Most
     * cases accept null data.
     */
    public static Fragment getFragmentByModuleType(ModuleType type, Bundle data) {
        String paymentUrl = null;
        switch (type) {
            case ADS_LIST:
                String query = data != null ? data.getString("KEY_QUERY", null) : null;
                return MediatorZalrezo.INSTANCE.listing().generalListingFragment(query);
            case MY_ADS_TABS:
            case MY_ADS_LIST:
                // The program's my ads screen (MyAdsActivity shows the same fragment), on the tab
                // the caller names ("tab" or "key_status"), else the active ads.
                return MyAdsContainerFragment.Companion.newInstance(getMyAdsTab(data));
            case FAVORITES:
                return MediatorZalrezo.INSTANCE.favorites().showFavoriteAdvertsFragment();
            case SAVED_SEARCHES:
                return MediatorZalrezo.INSTANCE.favorites().showFavoriteSearchesFragment();
            case MESSAGES_INBOX:
                // The program's messages screen (LegacyFeatureApiImpl.messagesFragment gives the same).
                return ZalrezoInboxFragment.Companion.newInstance();
            case SUPPORT:
                return MSupportFragment.getInstance(data);
            case RULES:
            case PRODUCT_LIST:
            case USER_AGREEMENT:
            case PRIVACY_POLICY:
            case GOOSE:
            case CALCULATE_CREDIT:
            case BUNDLE_ADS:
                // A "key_description_url" from the caller overrides the built-in page URL chosen
                // in getDescriptionData.
                paymentUrl = data != null ? data.getString("key_description_url", null) : null;
                return MDescriptionFragment.getInstance(getDescriptionData(type, paymentUrl));
            case DEACTIVATE_AD:
                return MDeactivateAdFragment.getInstance(data);
            case CHECK_RIGHTS_EDIT:
            case CHECK_RIGHTS_DEACTIVATE:
                return MCheckRightsFragment.getInstance(data);
            // After storing WALLET_REFILL under "pr", this case falls through to PAYMENT. It
            // creates a bundle when none was passed, and otherwise changes the caller's bundle in
            // place.
            case WALLET:
                if (data == null) {
                    data = new Bundle();
                }
                data.putParcelable("pr", PaymentType.WALLET_REFILL);
            case PAYMENT:
                return MPaymentFragment.getInstance(data);
            case PAYMENT_SEND_MESSAGE:
                return MMonetizationSendMessage.getInstance(data);
            case PAYMENT_ERIP:
                return MVeltaLioFragment.getInstance(data);
            case PAYMENT_CARD:
                return MPaymentCardFragment.getInstance(data);
            case PAYMENT_MOBILE_OPERATOR:
                return MMobileOperatorFragment.getInstance(data);
            case MESSAGES_CONVERSATION:
                return MMessaginConversationsFragment.newInstance(data);
            default:
                return null;
        }
    }

    /**
     * Logs a page view only when the caller supplied no URL. A supplied URL is used as given for
     * every type.
     */
    private static Bundle getDescriptionData(ModuleType type, String paymentUrl) {
        Bundle data = new Bundle();
        String url = null;
        if (paymentUrl == null) {
            // The pages' URLs are the program's (BackendUrls); the sources give none for the
            // prohibited-items list, so PRODUCT_LIST without a supplied URL gets none. Types without
            // a case here need paymentUrl.
            switch (type) {
                case RULES:
                    url = BackendUrls.INSTANCE.getRULES_URL();
                    SPTAnalyticsUtils.INSTANCE.logPageViewEvent("rules");
                    break;
                case PRODUCT_LIST:
                    SPTAnalyticsUtils.INSTANCE.logPageViewEvent("prohibited-items");
                    break;
                case USER_AGREEMENT:
                    url = BackendUrls.INSTANCE.getUSER_AGREEMENT_URL();
                    SPTAnalyticsUtils.INSTANCE.logPageViewEvent("user-agreement");
                    break;
                case PRIVACY_POLICY:
                    url = BackendUrls.INSTANCE.getPRIVACY_POLICY_URL();
                    SPTAnalyticsUtils.INSTANCE.logPageViewEvent("confidentiality-policy");
                    break;
            }
        } else {
            url = paymentUrl;
        }
        // The bundle always carries the title id, the type and the URL key, even when the URL is
        // null.
        data.putInt("key_description_title_id", type.getTitleID());
        data.putParcelable("key_module_type", type);
        data.putString("key_description_url", url);
        return data;
    }

    /**
     * Adds newFragment and hides oldFragment in one back-stack entry named after the new
     * fragment's class. Popping that entry removes the new fragment and shows the old one again.
     * Plain commit throws IllegalStateException once the activity's state has been saved.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment oldFragment, Fragment newFragment) {
        FragmentTransaction fT = fragmentManager.beginTransaction();
        fT.add(R.id.place_for_fragments, newFragment, newFragment.getClass().getName());
        fT.hide(oldFragment);
        fT.addToBackStack(newFragment.getClass().getName());
        fT.commit();
    }

    /**
     * Adds the fragment on top of whatever is in the container, with no hiding and no back-stack
     * entry, so Back does not remove it.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction fT = fragmentManager.beginTransaction();
        fT.add(R.id.place_for_fragments, fragment, fragment.getClass().getName());
        fT.commit();
    }

    /**
     * Returns the first visible MBaseFragment in the manager's list order. Visible fragments of
     * other types are skipped.
     */
    public static Fragment getVisibleFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment instanceof MBaseFragment)
                    return fragment;
            }
        }
        return null;
    }

    public static void showPreviousFragment(FragmentManager fragmentManager) {
        // Pops only the top back stack entry.
        fragmentManager.popBackStack();
    }

    /**
     * Adds the dialog with no container under the tag "dialog". Repeated calls add more dialogs,
     * all under the same tag.
     */
    public static void showDialog(DialogFragment dialogFragment, FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(dialogFragment, "dialog");
        ft.commitAllowingStateLoss();
    }
}
