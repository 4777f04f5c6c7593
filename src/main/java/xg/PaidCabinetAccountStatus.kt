package xg

/**
 * The registration state of the company's paid cabinet account. NO is set once registration
 * succeeded: the account exists and has no pack yet, so the flow goes on to choosing one.
 */
enum class PaidCabinetAccountStatus {
    NO
}
