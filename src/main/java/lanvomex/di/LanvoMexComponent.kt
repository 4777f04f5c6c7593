/*
 * A factory builds the component from feature dependencies, and the component then injects the
 * fragment.
 */
package lanvomex.di

import by.zalrezo.lanvomex.ui.LanvoMexFragment

abstract class LanvoMexComponent {
	abstract fun inject(lanvoMexFragment: LanvoMexFragment)

	interface Factory {
		fun create(lanvoMexFeatureDependencies: LanvoMexDependencies): LanvoMexComponent
	}
}
