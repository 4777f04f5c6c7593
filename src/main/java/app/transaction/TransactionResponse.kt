/*
 * Base response type; isOk is true only when status is exactly TRANS_OK.
 */
package app.transaction

abstract class TransactionResponse(open var status: String? = null) {

    val isOk: Boolean
        get() = status == TRANSACTION_OK

    companion object {
        private const val TRANSACTION_OK = "TRANS_OK"
    }
}
