/*
 * Defines the closed set of badges a menu item can carry: none, a numeric counter in regular or
 * red-circle style, or green text.
 */
package by.zalrezo.menu.data

/**
 * Because this interface and its sub-interfaces are sealed, a when over MenuBadge is exhaustive
 * once EmptyBadge, both counter classes and GreenTextBadge are handled.
 */
sealed interface MenuBadge {
	data object EmptyBadge: MenuBadge {
		override fun toString(): String {
			return "Empty"
		}
	}

	sealed interface CounterBadge: MenuBadge {
		val counter: Int

		/**
		 * toString renames the class, so RegularCounterBadge(4) prints "RegularNumber(counter=4)"
		 * and RedCircleBadge(4) prints "RedCircleNumber(counter=4)".
		 */
		data class RegularCounterBadge(override val counter: Int): CounterBadge {
			override fun toString(): String {
				return "RegularNumber(counter=$counter)"
			}
		}

		data class RedCircleBadge(override val counter: Int): CounterBadge {
			override fun toString(): String {
				return "RedCircleNumber(counter=$counter)"
			}
		}
	}

	sealed interface TextBadge: MenuBadge {
		val text: String

		data class GreenTextBadge(override val text: String): TextBadge {
			override fun toString(): String {
				return "GreenText(text=$text)"
			}
		}
	}
}
