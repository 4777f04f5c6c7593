package mvi

/**
 * Base of the actions a screen sends to its MVI view model.
 */
abstract class ViewAction
