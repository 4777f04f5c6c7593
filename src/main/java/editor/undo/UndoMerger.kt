@file:JvmName("UndoMerger")

package editor.undo

import androidx.compose.foundation.text.input.internal.undo.TextDeleteType
import androidx.compose.foundation.text.input.internal.undo.TextEditType
import androidx.compose.foundation.text.v7_2
import androidx.compose.ui.text.d4_2
import androidx.compose.ui.text.e4_2
import history.TextUndoOperation

/**
 * Determines whether the given [op]eration is an insertion of a newline.
 */
fun isNewLineInsert(op: TextUndoOperation): Boolean =
  op.insertedText == "\n" || op.insertedText == "\r\n"

/**
 * Merges the [first] and [next] undo operations if appropriate and returns the merged operation.
 * If they should not be merged into a single operation, returns null.
 */
@Suppress("ComplexCondition")
fun mergeUndo(
  first: TextUndoOperation,
  next: TextUndoOperation
): TextUndoOperation? {
  // Check the timing and mergeability of the operation.
  if (!first.mergeable || !next.mergeable) return null
  // Out-of-order times and gaps at or above v7_2.a() stop the merge. The subtraction runs only
  // after next is known not to be earlier.
  if (
    next.time < first.time ||
    next.time - first.time >= v7_2.a()
  ) {
    return null
  }

  // Do not merge new line inserts.
  if (
    isNewLineInsert(first) ||
    isNewLineInsert(next)
  ) {
    return null
  }

  // Check the type compatibility. Only operations of the same type can be merged.
  if (first.type != next.type) {
    return null
  }

  // Try to merge append.
  if (
    first.type == TextEditType.Insert &&
    first.index + first.insertedText.length == next.index
  ) {
    // Appending keeps first's index and time: "ab" at 3 then "c" at 5 gives "abc" at 3. Keeping
    // first's time measures the window from the start of the merged run.
    return TextUndoOperation(
      index = first.index,
      deletedText = "",
      insertedText = first.insertedText + next.insertedText,
      selectionBefore = first.selectionBefore,
      selectionAfter = next.selectionAfter,
      time = first.time
    )
  }

  // Try to merge delete. Either forward delete or backward delete will be chosen.
  if (
    first.type == TextEditType.Delete &&
    first.deleteType == next.deleteType &&
    (first.deleteType == TextDeleteType.Start || first.deleteType == TextDeleteType.End)
  ) {
    // Backward delete.
    if (first.index == next.index + next.deletedText.length) {
      // Backward: first deletes "c" at 5 and next deletes "b" at 4. Since 4 + 1 = 5, the result
      // deletes "bc" at 4.
      return TextUndoOperation(
        index = next.index,
        deletedText = next.deletedText + first.deletedText,
        insertedText = "",
        selectionBefore = first.selectionBefore,
        selectionAfter = next.selectionAfter,
        time = first.time
      )
    }

    // Forward delete.
    if (first.index == next.index) {
      // Forward: both delete at 5, "c" then "d", so the result deletes "cd" at 5.
      return TextUndoOperation(
        index = first.index,
        deletedText = first.deletedText + next.deletedText,
        insertedText = "",
        selectionBefore = first.selectionBefore,
        selectionAfter = next.selectionAfter,
        time = first.time
      )
    }
  }

  return null
}

/**
 * Records the edit from [pre] to [post] described by [changes] as an undo operation.
 */
fun StagingUndoController.applyChanges(
  pre: InterstitialTarget,
  post: InterstitialTarget,
  changes: ChangeTracker.Change,
  allowMerge: Boolean
) {
  // Several changes are recorded as a single replacement of the whole text that never merges.
  if (changes.changeCount > 1) {
    // Marked unmergeable, so recordOperation commits any existing staging and this replacement
    // becomes its own undo step.
    recordOperation(
      TextUndoOperation(
        index = 0,
        deletedText = pre.toString(),
        insertedText = post.toString(),
        selectionBefore = pre.selection,
        selectionAfter = post.selection,
        mergeable = false
      )
    )
    return
  }

  // A changeCount of zero records nothing.
  if (changes.changeCount == 1) {
    val oldRange = changes.getRangeBeforeTransformation(0)
    val newRange = changes.getRangeAfterTransformation(0)

    if (!d4_2.h(oldRange) || !d4_2.h(newRange)) {
      recordOperation(
        TextUndoOperation(
          index = d4_2.l(oldRange),
          deletedText = e4_2.e(pre, oldRange),
          insertedText = e4_2.e(post, newRange),
          selectionBefore = pre.selection,
          selectionAfter = post.selection,
          mergeable = allowMerge
        )
      )
    }
  }
}
