/*
 * Buffers the newest text edit as a staging operation and merges each later edit into it through
 * mergeUndo. Only when a merge fails is the staging edit pushed into the UndoManager history. Undo
 * and redo first commit that staging edit, then apply the manager's result to the given state
 * through UndoApplier. The staging edit lives in Compose state, so canUndo and canRedo can be
 * observed. UndoStateSaver flattens the staging edit and the whole history into lists and rebuilds
 * the controller from them.
 */
package editor.undo

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import history.TextUndoOperation
import history.UndoApplier
import history.UndoManager
import saving.SaveScope
import saving.StateSaver

class StagingUndoController internal constructor(
  initialStagingUndo: TextUndoOperation? = null,
  private val undoManager: UndoManager<TextUndoOperation> = UndoManager(maxSize = 100),
) {
  private val stagingState = mutableStateOf(initialStagingUndo)
  private val stagingUndo: TextUndoOperation? get() = stagingState.value

  /**
   * True even with an empty history, because undo first commits a pending staging edit into the
   * history.
   */
  val canUndo: Boolean
    get() = undoManager.canUndo || stagingUndo != null
  /**
   * Blocked while an edit is staged, because redo would first have to commit that edit.
   */
  val canRedo: Boolean
    get() = undoManager.canRedo && stagingUndo == null

  /**
   * Discards the current staging operation and clears the undo history.
   */
  fun flush() {
    setStagingUndo(null)
    undoManager.clearHistory()
  }

  /**
   * Moves the staging operation, if any, into the undo history and clears it.
   */
  fun commitStaging() {
    // Reads without registering a snapshot read, so callers in observing scopes take no dependency
    // on the staging state.
    val op = Snapshot.withoutReadObservation { stagingUndo }
    op?.let { undoManager.commitStaging(it) }
    setStagingUndo(null)
  }

  fun recordOperation(op: TextUndoOperation) {
    val lastStaging = Snapshot.withoutReadObservation { stagingUndo }
    if (lastStaging == null) {
      // First staging operation, just accept it.
      setStagingUndo(op)
    } else {
      // Example: a staged insert of "a" at 0 and a next insert of "b" at 1 merge into an insert of
      // "ab" at 0. A newline insert makes this return null.
      val newStaging = mergeUndo(lastStaging, op)
      if (newStaging != null) {
        setStagingUndo(newStaging)
      } else {
        // The old staging edit must reach the history before the new one replaces it, or it would
        // be lost.
        commitStaging()
        setStagingUndo(op)
      }
    }
  }

  fun undo(state: PersonName) {
    if (!canUndo) return
    commitStaging()
    UndoApplier.undo(state, undoManager.undo())
  }

  fun redo(state: PersonName) {
    if (!canRedo) return
    commitStaging()
    UndoApplier.redo(state, undoManager.redo())
  }

  private fun setStagingUndo(op: TextUndoOperation?) {
    stagingState.value = op
  }

  companion object {

    object UndoStateSaver : StateSaver<StagingUndoController, Any> {
      override fun save(scope: SaveScope, value: StagingUndoController): Any {
        return listOf<Any?>(
          value.stagingUndo?.let { undoOperation ->
            TextUndoOperation.saver.save(scope, undoOperation)
          },
          undoManagerSaver.save(scope, value.undoManager)
        )
      }

      override fun restore(value: Any): StagingUndoController {
        val savedList = value as List<*>
        val oldStaging = savedList[0]?.let { saved ->
          TextUndoOperation.saver.restore(saved)
        }
        // Expects the second entry to be non-null; a malformed save throws here.
        val oldUndoManager = undoManagerSaver.restore(savedList[1]!!)!!
        return StagingUndoController(
          initialStagingUndo = oldStaging,
          undoManager = oldUndoManager
        )
      }

      // Saved as [maxSize, undo count, redo count, undo operations..., redo operations...].
      private val undoManagerSaver: StateSaver<UndoManager<TextUndoOperation>, Any> =
        object : StateSaver<UndoManager<TextUndoOperation>, Any> {
          override fun save(scope: SaveScope, value: UndoManager<TextUndoOperation>): Any {
            return buildList<Any?> {
              add(value.maxSize)
              add(value.undoStack.size)
              add(value.redoStack.size)
              value.undoStack.forEach { op ->
                add(TextUndoOperation.saver.save(scope, op))
              }
              value.redoStack.forEach { op ->
                add(TextUndoOperation.saver.save(scope, op))
              }
            }
          }

          override fun restore(value: Any): UndoManager<TextUndoOperation> {
            @Suppress("UNCHECKED_CAST")
            val saved = value as List<Any>
            val maxSize = saved[0] as Int
            val undoSize = saved[1] as Int
            val redoSize = saved[2] as Int
            // Entries 0 to 2 are the header. With 2 undo and 1 redo operations, the undo ops sit
            // at 3 and 4 and the redo op at 5.
            var index = 3

            return UndoManager(
              undoStack = buildList {
                repeat(undoSize) {
                  add(TextUndoOperation.saver.restore(saved[index++])!!)
                }
              },
              redoStack = buildList {
                repeat(redoSize) {
                  add(TextUndoOperation.saver.restore(saved[index++])!!)
                }
              },
              maxSize = maxSize,
            )
          }
        }
    }
  }
}
