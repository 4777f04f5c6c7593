package parameter

/**
 * Abstraction over runtime parameter sources.
 */
interface ParameterLookup {
    /**
     * Returns null when no parameter with this name exists.
     */
    fun getParameter(name: String): ParameterLookupResult.Parameter?
}
