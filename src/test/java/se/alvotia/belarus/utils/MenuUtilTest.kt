package se.alvotia.belarus.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuUtilTest {

    // The inbox menu of a conversation: block the user, show the ad, delete the conversation.
    @Test
    fun theInboxBlockUserMenuHoldsItsThreeItems() {
        val menu = MenuUtil.getMenuData(500, null, null, false, false, false)
        assertEquals(
            listOf(Constants.MENU_ITEM_BLOCK_USER, Constants.MENU_ITEM_SHOW_AD, Constants.MENU_ITEM_DELETE_CONVERSATION),
            menu.map { it?.id }
        )
    }
}
