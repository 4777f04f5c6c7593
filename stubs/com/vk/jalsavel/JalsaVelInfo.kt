// Stand-in for a VK SDK model class (com.vk.jalsavel, not served by any registry): only what this project uses.
package com.vk.jalsavel

/** An info record the project only passes around. */
class JalsaVelInfo(val id: String = "", val name: String = "")
