/*
 * Forwards undo and redo to the state's own undo controller.
 */
package editor.undo

class UndoActions internal constructor(
    private val state: PersonName,
) {
    fun undo() {
        state.undoController.undo(state)
    }

    fun redo() {
        state.undoController.redo(state)
    }
}
