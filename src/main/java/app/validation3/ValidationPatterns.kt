package app.validation3

abstract class ValidationPatterns {
    companion object {
        private val emailRegex = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")

        // Phone number without country code: two-digit prefix followed by seven digits
        private val phoneRegex = Regex("^(24|25|29|33|44)\\d{7}$")

        // Characters allowed in a phone number as it is typed
        private val allowedPhoneCharsRegex = Regex("[\\d +()-]*")

        /**
         * The getters and the properties below return the same compiled Regex instances, so
         * neither path recompiles.
         */
        fun getEmailRegex() = emailRegex
        fun getPhoneRegex() = phoneRegex
        fun getPhoneCharsRegex() = allowedPhoneCharsRegex

        val email: Regex get() = getEmailRegex()
        val phone: Regex get() = getPhoneRegex()
        /**
         * Matches an empty string too, since every character class repeats zero or more times.
         */
        val phoneChars: Regex get() = getPhoneCharsRegex()
    }
}
