package services

/**
 * A repository that keeps state depending on whether the phone is verified; VerificationLauncher
 * resets every one of them once verification is dismissed.
 */
interface VerificationServiceRepository {
    fun reset()
}
