// Stand-in for the 3D model viewer SDK (not served by any registry): the embed-URL template helpers that the copied
// com.zenvevel.obfuscated.embed.createEmbedUrl calls, under the package name it imports. Each helper fills one
// "{{ name }}" placeholder of the embed URL: a flag as 1 or 0, a value as its text.
package template

/** Fills the placeholders of the viewer's embed URL template. */
object EmbedUrlParams {

    /** Replaces [placeholder] with 1 when [flag] is set, else with 0. */
    fun String.replaceFlag(placeholder: String, flag: Boolean): String =
        replace(placeholder, if (flag) "1" else "0")

    /** Replaces [placeholder] with [value] as text. */
    fun String.replaceValue(placeholder: String, value: Number): String =
        replace(placeholder, value.toString())
}
