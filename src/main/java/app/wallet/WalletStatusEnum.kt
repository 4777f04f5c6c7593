package app.wallet

/**
 * State of a wallet card's offer. The wallet screen builds its fixed package card only in the
 * initial state, before anything has been added.
 */
enum class WalletStatusEnum {
    INITIAL_STATE,
}
