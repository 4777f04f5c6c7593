/*
 * Empty view model for the final verification screen, holding no state.
 */
package se.alvotia.belarus.phone.verification.viewmodel

import androidx.lifecycle.ViewModel

class VerificationCompleteVM() : ViewModel()
