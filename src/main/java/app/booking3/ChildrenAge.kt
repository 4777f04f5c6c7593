/*
 * One child's age, tagged with a random UUID so equal ages stay distinct.
 */
package app.booking3

import androidx.compose.runtime.Immutable
import java.util.UUID

@Immutable
data class ChildrenAge(
    val id: String = UUID.randomUUID().toString(),
    val value: Int
)
