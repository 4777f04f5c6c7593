/*
 * Declares one public class with an empty body, so it holds no state and has no behaviour.
 */
package com.bumptech.glide.annotation.compiler;

public class GlideIndexer_GlideModule_by_zalrezo_re_core_glide_CoreGlideModule { }
