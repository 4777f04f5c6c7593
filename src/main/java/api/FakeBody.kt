package api

/**
 * Empty request body for POST calls that send no content (XmppCredentialsApiRest.getCredentials).
 */
class FakeBody
