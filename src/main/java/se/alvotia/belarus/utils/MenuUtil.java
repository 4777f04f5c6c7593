/*
 * Builds the lists of menu items shown for ads, inbox conversations and the ads list, using
 * templates from a static table keyed by item id. A caller turns an ad Status into a numeric menu
 * id with getMenuIDByStatus and passes it to getMenuData, which picks one private builder; each
 * builder adds templates in a fixed display order. Most builders put the shared table objects
 * themselves into the returned list, so changing one of those items would change it in every later
 * menu. Delete items are the exception: getDeleteItem builds a new MenuItemData per call before
 * setting its clickability and date. The static block fills the table and reads the stored
 * timestamps once, when the class is first used.
 */
package se.alvotia.belarus.utils;

import android.util.LongSparseArray;

import by.zalrezo.userinfo.backend.entity.AccountType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import se.alvotia.belarus.R;
import se.alvotia.belarus.http.AccountInfoProviderImpl;
import se.alvotia.belarus.models.enums.Status;
import se.alvotia.belarus.models.other.MenuItemData;

/**
 * Helper for show depend type of MenuItem
 */
public class MenuUtil {

    /**
     * Menu templates keyed by item id (require promote bundle is put but never fetched).
     * LongSparseArray.get returns null for an absent key, so a menu fetching an id not put here
     * would contain a null entry.
     */
    private static LongSparseArray<MenuItemData> MENU_RESOURCES = new LongSparseArray<>();
    private static Long DELETED_AFTER;
    /**
     * Stored long read once at class load; 0 when the key is absent, and later writes to the
     * preference are not seen. getAdDeactivatedMenu turns it into a day count for the activation
     * window.
     */
    private static Long ACTIVATE_BEFORE;

    static {
        // The static block runs before any builder can be called, so every lookup below finds its
        // template as long as the id was put here.
        MENU_RESOURCES.put(Constants.MENU_ITEM_EDIT, new MenuItemData(Constants.MENU_ITEM_EDIT, R.drawable.ic_edit, R.string.menu_item_edit, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_DELETE, new MenuItemData(Constants.MENU_ITEM_DELETE, R.drawable.ic_delete, R.string.menu_item_delete, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_DEACTIVATE, new MenuItemData(Constants.MENU_ITEM_DEACTIVATE, R.drawable.ic_deactivate, R.string.menu_item_deactivate, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_ACTIVATE, new MenuItemData(Constants.MENU_ITEM_ACTIVATE, R.drawable.ic_activate, R.string.menu_item_activate, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_INSTALLMENT_MANAGE, new MenuItemData(Constants.MENU_ITEM_INSTALLMENT_MANAGE, R.drawable.ic_installment_manage, R.string.menu_item_installment, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_ACTIVATE_AND_BUMP, new MenuItemData(Constants.MENU_ITEM_ACTIVATE_AND_BUMP, R.drawable.adview_ic_bump, R.string.button_activation_and_bumping, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_RIBBON, new MenuItemData(Constants.MENU_ITEM_RIBBON, R.drawable.adview_ic_ribbon, R.string.button_ribbon, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_VIP, new MenuItemData(Constants.MENU_ITEM_VIP, R.drawable.adview_ic_vip, R.string.button_vip, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_BUMP, new MenuItemData(Constants.MENU_ITEM_BUMP, R.drawable.adview_ic_bump, R.string.menu_item_bump, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_CHANGE_LIST_VIEW_TYPE, new MenuItemData(Constants.MENU_ITEM_CHANGE_LIST_VIEW_TYPE, R.string.fa_list_view_small, R.string.menu_item_list_type, 3));
        MENU_RESOURCES.put(Constants.MENU_ITEM_ADD_TO_FAVOURITE_SEARCH, new MenuItemData(Constants.MENU_ITEM_ADD_TO_FAVOURITE_SEARCH, R.string.fa_saved_searches, R.string.menu_item_favourites_search, 3));
        MENU_RESOURCES.put(Constants.MENU_ITEM_SHOW_AD, new MenuItemData(Constants.MENU_ITEM_SHOW_AD, R.string.fa_eye, R.string.menu_item_show_ad, 3));
        MENU_RESOURCES.put(Constants.MENU_ITEM_HIGHLIGHT, new MenuItemData(Constants.MENU_ITEM_HIGHLIGHT, R.drawable.adview_ic_highlight, R.string.menu_item_highlight, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_INSTALLMENT_PROMOTE, new MenuItemData(Constants.MENU_ITEM_INSTALLMENT_PROMOTE, R.drawable.ic_installment_promote, R.string.menu_item_installment, 1));
        MENU_RESOURCES.put(Constants.MENU_ITEM_DELETE_CONVERSATION, new MenuItemData(Constants.MENU_ITEM_DELETE_CONVERSATION, R.drawable.ic_delete, R.string.menu_item_delete, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_BLOCK_USER, new MenuItemData(Constants.MENU_ITEM_BLOCK_USER, R.drawable.basic_ic_block, R.string.mes_conversation_action_block, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_UNBLOCK_USER, new MenuItemData(Constants.MENU_ITEM_UNBLOCK_USER, R.drawable.basic_ic_block, R.string.mes_conversation_action_unblock, 2));
        MENU_RESOURCES.put(Constants.MENU_ITEM_PUT_AD_IN_FREE_SLOT, new MenuItemData(Constants.MENU_ITEM_PUT_AD_IN_FREE_SLOT, -1, R.string.menu_item_put_ad_in_free_slot, 4));
        MENU_RESOURCES.put(Constants.MENU_ITEM_PUT_AD_IN_PAID_SLOT, new MenuItemData(Constants.MENU_ITEM_PUT_AD_IN_PAID_SLOT, -1, R.string.menu_item_put_add_in_paid_slot, 4));
        MENU_RESOURCES.put(Constants.MENU_ITEM_REQUIRE_MANAGE_BUNDLE, new MenuItemData(Constants.MENU_ITEM_REQUIRE_MANAGE_BUNDLE, -1, R.string.menu_item_require_packet, 4));
        MENU_RESOURCES.put(Constants.MENU_ITEM_REQUIRE_PROMOTE_BUNDLE, new MenuItemData(Constants.MENU_ITEM_REQUIRE_PROMOTE_BUNDLE, -1, R.string.menu_item_require_packet, 4));

        // getLongFromSharedPreferences gives 0L for a missing key, so these fields are never null.
        DELETED_AFTER = PreferencesUtils.getLongFromSharedPreferences("key_delete_ad_allowed_after");
        ACTIVATE_BEFORE = PreferencesUtils.getLongFromSharedPreferences("key_activate_ad_allowed_before");
    }

    /**
     * Returns a new list on each call, or null for any id not listed, such as the 0 from
     * getMenuIDByStatus. The dates are used only for 300 and the three flags only for 100 and 700.
     */
    public static List<MenuItemData> getMenuData(int menuId, Date deactivateDate, Date deletedDate, boolean hasPacketVip, boolean hasPacketRibbon, boolean hasPacketInstallmentAvailable) {
        switch (menuId) {
            case 100:
                return getAdActivatedMenu(hasPacketVip, hasPacketRibbon, hasPacketInstallmentAvailable);
            case 700:
                return getAdActivatedHighlightMenu(hasPacketVip, hasPacketRibbon, hasPacketInstallmentAvailable);
            case 200:
                return getAdRefusedMenu();
            case 300:
                return getAdDeactivatedMenu(deactivateDate, deletedDate);
            case 400:
                return getAllAdsListMenu();
            case 500:
                return getInboxConversationBlockUserMenu();
            case 600:
                return getInboxConversationUnblockUserMenu();
            case 800:
                return getPutAdInFreeSlotMenu();
            case 900:
                return getPutAdInPaidSlotMenu();
            case 901:
            // 901 and 902 both get the manage-bundle menu.
            case 902:
                return getRequireBundleMenu();
        }
        return null;
    }

    /**
     * Block item first, then the shared tail of show ad and delete conversation.
     */
    private static List<MenuItemData> getInboxConversationBlockUserMenu() {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_BLOCK_USER));
        menu.addAll(getInboxConversationMenu());
        return menu;
    }

    /**
     * Same as the block menu but led by the unblock item; the caller chooses 500 or 600.
     */
    private static List<MenuItemData> getInboxConversationUnblockUserMenu() {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_UNBLOCK_USER));
        menu.addAll(getInboxConversationMenu());
        return menu;
    }

    /**
     * Single-item menus; a new ArrayList per call, holding the shared template.
     */
    private static List<MenuItemData> getPutAdInFreeSlotMenu() {
        List<MenuItemData> menu = new ArrayList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_PUT_AD_IN_FREE_SLOT));
        return menu;
    }

    private static List<MenuItemData> getPutAdInPaidSlotMenu() {
        List<MenuItemData> menu = new ArrayList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_PUT_AD_IN_PAID_SLOT));
        return menu;
    }

    /**
     * Common tail for both conversation menus, in the order show ad, then delete conversation.
     */
    private static List<MenuItemData> getInboxConversationMenu() {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_SHOW_AD));
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_DELETE_CONVERSATION));
        return menu;
    }

    /**
     * Only the manage-bundle template is added, whichever of 901 or 902 led here.
     */
    private static List<MenuItemData> getRequireBundleMenu() {
        List<MenuItemData> menu = new ArrayList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_REQUIRE_MANAGE_BUNDLE));
        return menu;
    }

    /**
     * Calling equals on the constant keeps a null status safe: it matches nothing and yields 0.
     */
    public static int getMenuIDByStatus(Status status, Boolean isActiveMenuClickable) {
        if (Status.active.equals(status)) {
            // A null or false flag picks 700, the highlight variant; only an explicit true gives
            // 100.
            return isActiveMenuClickable != null && isActiveMenuClickable ? 100 : 700;
        } else if (Status.refused.equals(status)) {
            return 200;
        } else if (Status.deactivated.equals(status)) {
            return 300;
        } else if (Status.pending_slot.equals(status)) {
            return 903;
        }
        return 0;
    }

    /**
     * Order is bump, optional VIP, optional ribbon, optional installment promote, edit,
     * deactivate, optional installment manage. Both installment items need the flag and a PRI
     * account type; the type is read separately for each check. Example: VIP true, ribbon false,
     * installment false gives bump, VIP, edit, deactivate.
     */
    private static List<MenuItemData> getAdActivatedMenu(boolean hasPacketVip, boolean hasPacketRibbon, boolean hasPacketInstallmentAvailable) {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_BUMP));
        if (hasPacketVip) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_VIP));
        }
        if (hasPacketRibbon) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_RIBBON));
        }
        if (hasPacketInstallmentAvailable && AccountInfoProviderImpl.INSTANCE.provideAccountType() == AccountType.PRI) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_INSTALLMENT_PROMOTE));
        }
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_EDIT));
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_DEACTIVATE));
        if (hasPacketInstallmentAvailable && AccountInfoProviderImpl.INSTANCE.provideAccountType() == AccountType.PRI) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_INSTALLMENT_MANAGE));
        }
        return menu;
    }

    /**
     * Same order as getAdActivatedMenu, with the highlight item always inserted after the optional
     * ribbon.
     */
    private static List<MenuItemData> getAdActivatedHighlightMenu(boolean hasPacketVip, boolean hasPacketRibbon, boolean hasPacketInstallmentAvailable) {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_BUMP));
        if (hasPacketVip) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_VIP));
        }
        if (hasPacketRibbon) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_RIBBON));
        }
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_HIGHLIGHT));
        if (hasPacketInstallmentAvailable && AccountInfoProviderImpl.INSTANCE.provideAccountType() == AccountType.PRI) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_INSTALLMENT_PROMOTE));
        }
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_EDIT));
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_DEACTIVATE));
        if (hasPacketInstallmentAvailable && AccountInfoProviderImpl.INSTANCE.provideAccountType() == AccountType.PRI) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_INSTALLMENT_MANAGE));
        }
        return menu;
    }

    /**
     * Uses the delete template directly instead of getDeleteItem, so its clickability and date are
     * whatever the table entry holds.
     */
    private static List<MenuItemData> getAdRefusedMenu() {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_EDIT));
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_DELETE));
        return menu;
    }

    /**
     * Decides Activate and the state of Delete from the deactivation date and the stored window,
     * and always ends with activate-and-bump. Example: deactivated on day D with a window of 30
     * days gives a deadline of D+31. On day D+10 Activate is shown; a deletedDate of D+5 makes
     * Delete clickable with D+5, while a deletedDate of D+40 makes it unclickable with the earlier
     * date, D+31.
     */
    private static List<MenuItemData> getAdDeactivatedMenu(Date deactivateDate, Date deletedDate) {
        List<MenuItemData> menu = new LinkedList<>();
        // All three calendars start at the current time; the deactivate and delete calendars are
        // only moved when their dates are given.
        Calendar todayCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar deactivateCalendar = Calendar.getInstance(Locale.getDefault());
        Calendar deleteCalendar = Calendar.getInstance(Locale.getDefault());

        if (deactivateDate != null) {
            deactivateCalendar.setTime(deactivateDate);
            // Shifts the deactivation time by the window's day count plus one more day, giving the
            // last moment Activate is offered.
            deactivateCalendar.add(Calendar.DATE, DateUtil.getCountOfDaysByTimeStamp(ACTIVATE_BEFORE) + 1);
            if (todayCalendar.before(deactivateCalendar)) {
                menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_ACTIVATE));
            }
        } else {
            // Without a deactivation date Activate is always offered.
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_ACTIVATE));
        }

        if (deletedDate != null) {
            deleteCalendar.setTime(deletedDate);
            // Reuses the activation deadline computed above, so the Delete state depends on both
            // dates.
            if (todayCalendar.before(deactivateCalendar)) {
                //TODAY STILL WITHIN THE ACTIVATION PERIOD
                if (todayCalendar.after(deleteCalendar)) {
                    //TODAY AFTER DELETED
                    menu.add(getDeleteItem(true, deleteCalendar.getTime()));
                } else {
                    //TODAY BEFORE DELETED
                    menu.add(getDeleteItem(false, deactivateCalendar.before(deleteCalendar) ? deactivateCalendar.getTime() : deleteCalendar.getTime()));
                }
            } else {
                //ACTIVATION PERIOD IS OVER
                menu.add(getDeleteItem(true, null));
            }
        } else {
            // No delete date: Delete is clickable and carries no date.
            menu.add(getDeleteItem(true, null));
        }
        // Activate-and-bump is appended in every branch, as the last item.
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_ACTIVATE_AND_BUMP));
        return menu;
    }

    /**
     * The list-view toggle is always present; saving the search is added only when a non-empty
     * session id exists.
     */
    private static List<MenuItemData> getAllAdsListMenu() {
        List<MenuItemData> menu = new LinkedList<>();
        menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_CHANGE_LIST_VIEW_TYPE));
        if (PreferencesUtils.isSignIn()) {
            menu.add(MENU_RESOURCES.get(Constants.MENU_ITEM_ADD_TO_FAVOURITE_SEARCH));
        }
        return menu;
    }

    /**
     * Builds a new MenuItemData from the delete template, so setting clickable and date changes
     * that new object rather than the table entry.
     */
    private static MenuItemData getDeleteItem(Boolean isClickable, Date date) {
        MenuItemData deleteMenuItem = new MenuItemData(MENU_RESOURCES.get(Constants.MENU_ITEM_DELETE));
        deleteMenuItem.setClickable(isClickable);
        deleteMenuItem.setDate(date);
        return deleteMenuItem;
    }
}
