/*
 * Declares one public class with no fields, methods or state, so it does nothing when run.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideExtension_by_zalrezo_re_core_kotlin_extensions_GlideExtensions {
}
