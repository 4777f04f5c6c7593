/*
 * Exception carrying only a card identifier, with no message or cause.
 */
package by.zalrezo.mycards.exception

class DeleteCardException(val
                          cardId: String
) : Exception()
