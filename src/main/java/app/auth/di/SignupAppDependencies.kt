package app.auth.di

/**
 * Part of what the auth graph exposes; nothing reads a member of it yet.
 */
interface SignupAppDependencies
