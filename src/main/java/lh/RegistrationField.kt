package lh

/** The two text fields of the registration form. */
enum class RegistrationField {
    VAT,
    BANK_ACCOUNT
}
