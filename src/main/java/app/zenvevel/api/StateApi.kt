package app.zenvevel.api

/**
 * Built by the user holder in app.zenvevel.state; no caller reads a member of it.
 */
class StateApi
