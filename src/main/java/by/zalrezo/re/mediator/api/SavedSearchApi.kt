/*
 * Supplies the saved searches screen as a Fragment built without arguments.
 */
package by.zalrezo.re.mediator.api

import androidx.fragment.app.Fragment

interface SavedSearchApi {
    fun fragment(): Fragment
}
