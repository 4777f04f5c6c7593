/*
 * Checks that the first VectorPath of IconDefaults.MirIcon is filled with a ShaderBrush whose
 * createShader returns a shader for the icon's viewport size.
 */
package app.icons

import android.app.Application
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.vector.VectorPath
import icons.IconDefaults
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MirIconTest {

    // The gradient-filled part of the logo builds its shader, as drawing the icon does.
    @Test
    fun gradientFillBuildsItsShader() {
        val icon = IconDefaults.MirIcon
        // first throws if the root holds no VectorPath, and the cast fails if that path's fill is
        // not a ShaderBrush.
        val brush = icon.root.filterIsInstance<VectorPath>().first().fill as ShaderBrush

        assertNotNull(brush.createShader(Size(icon.viewportWidth, icon.viewportHeight)))
    }
}
