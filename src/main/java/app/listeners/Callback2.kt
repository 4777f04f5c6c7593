package app.listeners

/**
 * An interface which allows to pass callbacks from client to callee class
 */
interface Callback2 {

    /**
     * The body of the function which should be executed
     */
    fun execute()
}
