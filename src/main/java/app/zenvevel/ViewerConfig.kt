/*
 * Wraps the viewer's embed settings, given either directly or built from readable options by the
 * secondary constructor.
 */
package app.zenvevel

import app.zenvevel.view.EmbedSettings

class ViewerConfig constructor(
        val params: EmbedSettings
) {
    /**
     * Preview and WebGL destroy are always off and hide_auto_rotate always on, whatever the
     * arguments; hideAutoRotateOpt only sets hide_auto_rotate_ui. The defaults show the logo,
     * enable analytics and image zoom at quality 1, and leave auto-rotate off with time 10, delay
     * 2 and direction 1.
     */
    constructor(
            autoRun: Boolean = false,
            logo: Boolean = true,
            analytics: Boolean = true,
            autoRotate: Boolean = false,
            autoRotateTime: Float = 10f,
            autoRotateDelay: Float = 2f,
            autoRotateDir: Int = 1,
            hideAutoRotateOpt: Boolean = true,
            hideSettingsBtn: Boolean = false,
            enableImageZoom: Boolean = true,
            zoomQuality: Int = 1,
            hideZoomOpt: Boolean = false
    ) : this(EmbedSettings(
            GL_autorun = autoRun,
            GL_preview = false,
            GL_logo = logo,
            analytics_enable = analytics,
            GL_autorotate = autoRotate,
            GL_autorotate_time = autoRotateTime,
            GL_autorotate_delay = autoRotateDelay,
            GL_autorotate_dir = autoRotateDir,
            hide_auto_rotate = true,
            hide_auto_rotate_ui = hideAutoRotateOpt,
            hide_button = hideSettingsBtn,
            GL_ImageZoom_Enable = enableImageZoom,
            GL_ImageZoom_Quality = zoomQuality,
            hide_ImageZoom_ui = hideZoomOpt,
            ImageZoom_Destroy_WebGl = false
    ))

    companion object
}
