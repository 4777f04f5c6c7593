package velocity

import androidx.compose.ui.input.pointer.util.a_2

internal fun createStrategy(): VelocityStrategy {
    // Every call builds a new instance, so estimators never share history.
    return a_2()
}
