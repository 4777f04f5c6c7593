package kotlinx.coroutines.debug.internal

import probe.Probe

/**
 * Empty implementation of [Probe].
 */
internal class NoOpProbe : Probe
