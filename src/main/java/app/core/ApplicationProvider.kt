/*
 * Declares one method through which implementers supply the Android Application.
 */
package app.core

import android.app.Application

interface ApplicationProvider {
    fun getApplication(): Application
}
