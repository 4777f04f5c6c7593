/*
 * Mutable avatar data with an id, name, image and size; size defaults to
 * NorthstarAvatar.SIZE.DEFAULT.value.
 */
package com.oblera.android.rocket.northstarui.components.avatar

data class NorthstarAvatarData(
    override var id: String,
    override var name: String,
    override var image: String,
    override var size: Int = NorthstarAvatar.SIZE.DEFAULT.value
) : NorthstarAvatarInterface
