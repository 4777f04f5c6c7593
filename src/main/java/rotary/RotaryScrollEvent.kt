package rotary

/**
 * @param verticalScrollPixels The scrolled amount for vertical scrolling in pixels.
 * @param horizontalScrollPixels The scrolled amount for horizontal scrolling in pixels.
 * @param uptimeMillis The time of the event.
 * @param inputDeviceId The id of the device that sent the rotary scroll event.
 */
class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
    val inputDeviceId: Int,
) {
    /**
     * Equality covers all four fields, so events at the same uptime from different devices are
     * unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis &&
            other.inputDeviceId == inputDeviceId

    /**
     * Combines the same four fields as equals, multiplying by 31 at each step.
     */
    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + inputDeviceId.hashCode()
        return result
    }

    /**
     * The device id is printed under the label deviceId rather than the property name.
     */
    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis +
            ",deviceId=" + inputDeviceId + ")"
}
