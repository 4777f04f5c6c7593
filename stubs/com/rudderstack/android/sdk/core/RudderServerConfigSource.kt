// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

class RudderServerDestinationDefinition(val displayName: String)

class RudderServerDestination(val destinationId: String, val destinationDefinition: RudderServerDestinationDefinition)

class RudderServerConfigSource(val destinations: List<RudderServerDestination>?)
