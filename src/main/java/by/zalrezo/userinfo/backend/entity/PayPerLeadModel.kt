/*
 * Names the pay-per-lead states, each tied to its integer code.
 */
package by.zalrezo.userinfo.backend.entity

enum class PayPerLeadModel(val pplIntValue: Int) {
    ACTIVE(1),
    BLOCKED(2),
    ARCHIVE(3),
    NOT_ACTIVATED(0)
}
