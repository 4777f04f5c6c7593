/*
 * Lists the roles a participant can hold: buyer, seller or none.
 */
package by.zalrezo.delivery.legacy.model.av

enum class ParticipantType { BUYER, SELLER, NONE }
