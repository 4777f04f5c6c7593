package app.zenvevel.view

/**
 * Viewer options filled into the embed URL's placeholders by createEmbedUrl.
 */
data class EmbedSettings(
    val GL_autorun: Boolean,
    val GL_preview: Boolean,
    val GL_logo: Boolean,
    val analytics_enable: Boolean,
    val GL_autorotate: Boolean,
    val GL_autorotate_time: Float,
    val GL_autorotate_delay: Float,
    val GL_autorotate_dir: Int,
    val hide_auto_rotate: Boolean,
    val hide_auto_rotate_ui: Boolean,
    val hide_button: Boolean,
    val GL_ImageZoom_Enable: Boolean,
    val GL_ImageZoom_Quality: Int,
    val hide_ImageZoom_ui: Boolean,
    val ImageZoom_Destroy_WebGl: Boolean
)
