/*
 * Lists the actions the verification screen sends as view actions. Stateless actions are data
 * objects, so each has a single instance, compares by identity and prints its own name. Actions
 * with a payload are plain classes whose hand-written equals, hashCode and toString cover every
 * field.
 */
package verification.ui

import mvi.ViewAction

sealed class ScreenEvent : ViewAction() {
	/**
	 * Equality needs phone, token and source all to match; a null source adds 0 to the hash.
	 */
	class Init(val phone: String, val token: String, val source: String?) : ScreenEvent() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Init) return false

			if (phone != other.phone) return false
			if (token != other.token) return false
			if (source != other.source) return false

			return true
		}

		override fun hashCode(): Int {
			var result = phone.hashCode()
			result = 31 * result + token.hashCode()
			result = 31 * result + (source?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "Init(phone=$phone, token=$token, source=$source)"
		}
	}

	data object ResendCode : ScreenEvent()

	data object HelpClick : ScreenEvent()
	class OpenLink(val url: String) : ScreenEvent() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is OpenLink) return false

			if (url != other.url) return false

			return true
		}

		override fun hashCode(): Int {
			return url.hashCode()
		}

		override fun toString(): String {
			return "OpenLink(url=$url)"
		}
	}

	data object BackClick : ScreenEvent()
	/**
	 * autocomplete takes part in equality, so the same code typed by hand and filled in
	 * automatically gives two unequal events.
	 */
	class VerifyCode(val code: String, val autocomplete: Boolean) : ScreenEvent() {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is VerifyCode) return false

			if (code != other.code) return false
			if (autocomplete != other.autocomplete) return false

			return true
		}

		override fun hashCode(): Int {
			var result = code.hashCode()
			result = 31 * result + autocomplete.hashCode()
			return result
		}

		override fun toString(): String {
			return "VerifyCode(code=$code, autocomplete=$autocomplete)"
		}
	}
}
