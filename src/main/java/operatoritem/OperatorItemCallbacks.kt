package operatoritem

import by.zalrezo.payments.backend.MobileOperator

/**
 * The callbacks of the mobile operator row (OperatorItemModel) of the SMS payment screens.
 */
interface OperatorItemCallbacks {

    /**
     * A click on an operator's logo.
     */
    interface OperatorCallbacks {
        fun onMobileOperatorClicked(operator: MobileOperator)
    }
}
