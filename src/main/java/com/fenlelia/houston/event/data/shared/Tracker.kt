/*
 * Plain value holder for tracker version, type and name, copied into every event input.
 */
package com.fenlelia.houston.event.data.shared

data class Tracker(val version: String, val type: String, val name: String)
