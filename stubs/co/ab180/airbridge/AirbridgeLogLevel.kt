// Stand-in for the Airbridge SDK (not served by any registry): only the members this project and its copied Airbridge internals call. Sends nothing.
package co.ab180.airbridge

enum class AirbridgeLogLevel { DEBUG, INFO, WARNING, ERROR, FAULT }
