package designsystem.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf

internal class ResultStore {

    // Holds a state per result key.
    val results = mutableStateMapOf<String, MutableState<Any?>>()
}
