package by.zalrezo.compose.ui.theme.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

/**
 * Stacks items from the top, except the last one, which is aligned to the bottom.
 */
val LastItemAlignToBottom: Arrangement.Vertical =
    object : Arrangement.Vertical {
        // Positions are offsets from the top of the available space. The last item is pinned so
        // its bottom edge meets totalSize; with totalSize 500 and sizes [100, 50, 80], positions
        // are [0, 100, 420]. If the items overflow, the last one can overlap earlier items. An
        // empty array writes nothing.
        override fun Density.arrange(
            totalSize: Int,
            sizes: IntArray,
            outPositions: IntArray,
        ) {
            var currentOffset = 0
            sizes.forEachIndexed { index, size ->
                if (index == sizes.lastIndex) {
                    outPositions[index] = totalSize - size
                } else {
                    outPositions[index] = currentOffset
                    currentOffset += size
                }
            }
        }
    }
