/*
 * A sealed set of navigation destinations, each a singleton holding a fixed route string, such as
 * "card" for Card.
 */
package app.route

sealed class Route(val route: String) {
    data object Card : Route("card")

    data object IssueCard : Route("issue_card")

    data object CardAlreadyExists : Route("card_already_exists")

    data object NonResidentError : Route("non_resident_error")

    data object LegalNotPermitted : Route("legal_not_permitted")
}
