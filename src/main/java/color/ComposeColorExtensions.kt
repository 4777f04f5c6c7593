package color

import androidx.compose.ui.graphics.Color

/**
 * Turns an ARGB colour int, as given by android.graphics.Color.parseColor, into a Compose colour.
 */
fun Int.toComposeColor(): Color = Color(this)
