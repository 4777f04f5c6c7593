/*
 * Supplies the menu screen as a Fragment for a host to embed.
 */
package by.zalrezo.re.mediator.api

import androidx.fragment.app.Fragment

interface MenuFeatureApi {
    fun menuFragment(): Fragment
}
