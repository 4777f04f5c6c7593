/*
 * Callback that receives the new maximum count whenever it changes.
 */
package solranor.gallery

interface MaxCountListener {

    fun onMaxCountChanged(maxCount: Int)
}
