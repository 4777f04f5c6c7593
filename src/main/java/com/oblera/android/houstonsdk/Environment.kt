/*
 * Fixed server base URLs, one per deployment environment.
 */
package com.oblera.android.houstonsdk

enum class Environment(val url: String) {
    DEVELOPMENT("https://api-dev.service.example"),
    PREPRODUCTION("https://api-pre.service.example"),
    PRODUCTION("https://api.service.example");
}
