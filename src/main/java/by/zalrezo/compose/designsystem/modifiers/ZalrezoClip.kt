/*
 * Clips content to the Compose shape held by a ZalrezoShape.
 */
package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import shapes.ZalrezoShape

fun Modifier.zalrezoClip(zalrezoShape: ZalrezoShape) = clip(zalrezoShape.shape)
