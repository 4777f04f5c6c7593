/*
 * Decides whether a given b_2 event satisfies this matcher's condition.
 */
package inapp.serialization

import cloud.mindbox.mobile_sdk.models.b_2

interface TriggerEventMatcher {
    fun matches(event: b_2): Boolean
}
