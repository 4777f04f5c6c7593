package app.vas.bump

import ads.actionsheet.BottomSheetItems

/**
 * The bottom sheet the VAS history screen has open: the limit warning, the promotion choice built
 * for the advert, or one of the two option sheets.
 */
internal sealed class VasDialogState {
    object LimitExceeded : VasDialogState()

    data class Items(val choice: BottomSheetItems) : VasDialogState()

    object FirstOption : VasDialogState()

    object SecondOption : VasDialogState()
}
