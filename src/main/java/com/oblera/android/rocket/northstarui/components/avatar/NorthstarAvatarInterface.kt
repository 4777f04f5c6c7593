/*
 * Declares the mutable id, name, image and size properties that avatar data types implement.
 */
package com.oblera.android.rocket.northstarui.components.avatar

interface NorthstarAvatarInterface {
    var id: String
    var name: String
    var image: String
    var size: Int
}
