/*
 * Contract for any code that acts on an Android Activity handed to it.
 */
package app.activity

import android.app.Activity

interface ActivityHandler {

    fun handle(activity: Activity)

}
