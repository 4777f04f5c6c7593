package commands

import commands.ActionCommand.CommandResult
import javax.inject.Provider

/**
 * Routes each action to the command registered for its class (the Dagger map built in the inbox
 * and conversation components). An action without a command gives EmptyResult.
 */
class CommandProcessor(
    private val commands: Map<Class<*>, @JvmSuppressWildcards Provider<ActionCommand<*>>>
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(action: Any): CommandResult {
        val command = commands[action::class.java]?.get() as? ActionCommand<Any>
            ?: return CommandResult.EmptyResult
        return command.execute(action)
    }
}
