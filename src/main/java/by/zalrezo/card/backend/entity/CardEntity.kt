package by.zalrezo.card.backend.entity

/**
 * Base of the card feature's backend entities.
 */
abstract class CardEntity
