package by.zalrezo.newdesign.myads.ui.promote.domain

/**
 * различает, с какого экрана пользователь переходит с [MyAdsItem] на другие экраны
 */
enum class ClickSourceScreen {
    /**
     * экран "Мои подачи"
     */
    MY_ADS,

    /**
     * боттом шит "управление подачей"
     */
    AD_MANAGEMENT_POPUP,

    /**
     * боттом шит с сообщением об активации
     */
    ACTIVATION_MESSAGE_POPUP,
}
