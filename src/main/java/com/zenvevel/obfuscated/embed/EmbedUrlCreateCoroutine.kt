/*
 * Pulls the iframe src URL out of embed HTML and fills its {{ … }} placeholders from the embed
 * settings. It then strips any query parameter whose placeholder is left unfilled. Some flags
 * ignore the settings: the close and AR buttons are always off, and fullscreen is always hidden.
 */
package com.zenvevel.obfuscated.embed

import app.zenvevel.view.EmbedSettings
import template.EmbedUrlParams

internal fun createEmbedUrl(html: String, config: EmbedSettings): String {
    // Adding 5 skips the five characters of src=" so the start lands on the URL itself.
    val embedUrlStart = html.indexOf("src=\"") + 5
    // This index is relative to the start, which is why the substring below adds the two.
    val embedUrlEnd = html.substring(embedUrlStart).indexOf("\"")

    var embedUrl = with(EmbedUrlParams) {
        html.substring(embedUrlStart, embedUrlStart + embedUrlEnd)
            .replaceFlag("{{ autorun }}", config.GL_autorun)
            .replaceFlag("{{ closebutton }}", false)
            .replaceFlag("{{ logo }}", config.GL_logo)
            .replaceFlag("{{ analytics }}", config.analytics_enable)
            .replaceFlag("{{ autorotate }}", config.GL_autorotate)
            .replaceValue("{{ autorotatetime }}", config.GL_autorotate_time)
            .replaceValue("{{ autorotatedelay }}", config.GL_autorotate_delay)
            .replaceValue("{{ autorotatedir }}", config.GL_autorotate_dir)
            .replaceFlag("{{ hidefullscreen }}", true)
            .replaceFlag("{{ hideautorotateopt }}", config.hide_auto_rotate_ui)
            .replaceFlag("{{ hidesettingsbtn }}", config.hide_button)
            .replaceFlag("{{ enableimagezoom }}", config.GL_ImageZoom_Enable)
            .replaceValue("{{ zoomquality }}", config.GL_ImageZoom_Quality)
            .replaceFlag("{{ hidezoomopt }}", config.hide_ImageZoom_ui)
            .replaceFlag("{{ arbutton }}", false)
    }

    // Drops every query parameter whose placeholder is still unfilled.
    var templatePos = embedUrl.indexOf(" }}")
    while (templatePos != -1) {
        val embedUrlSlice = embedUrl.substring(0, templatePos + 3)
        // For example, in …?a={{ x }}&b=1 the nearer separator is ?, so ?a={{ x }} is removed. The
        // following & then becomes ? and gives …?b=1.
        val paramStart = maxOf(
            embedUrlSlice.lastIndexOf("&"),
            embedUrlSlice.lastIndexOf("?")
        )

        // replace removes every copy of this parameter text, not just the first.
        embedUrl = embedUrl.replace(embedUrlSlice.substring(paramStart), "");
        if (paramStart == embedUrlSlice.lastIndexOf("?")) {
            embedUrl = embedUrl.replaceFirst("&", "?")
        }

        templatePos = embedUrl.indexOf(" }}")
    }

    return embedUrl
}
