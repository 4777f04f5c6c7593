/*
 * Holds six composable lambdas, each rendering one disclaimer or notice block of the advert form,
 * as fields of a single object so that every caller receives the same lambda instance instead of
 * building a new one in each composition. Each private field is assigned once when the object is
 * initialized, and the matching public property just returns it. The lambdas take no parameters,
 * so what they show depends only on the composables they call.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.solranor.ui.adinsertion.compose.BookingFreePeriod
import by.zalrezo.solranor.ui.adinsertion.compose.ProhibitedChangePhoneDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.SpamValidationDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.MedicineDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.TicketPriceDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.VapesDisclaimer

// Shared composable content blocks used by the advert insertion form
internal object ComposableSingletons {
  //<editor-fold desc="Private lambda fields">
  private var medicineDisclaimerLambda: @Composable () -> Unit = @Composable {
    MedicineDisclaimer()
  }

  /**
   * Captures no state, so one shared instance can be used wherever this disclaimer is placed.
   */
  private var spamValidationDisclaimerLambda: @Composable  () -> Unit = @Composable {
    SpamValidationDisclaimer()
  }

  private var bookingFreePeriodLambda: @Composable  () -> Unit = @Composable {
    BookingFreePeriod()
  }

  private var ticketPriceDisclaimerLambda: @Composable () -> Unit = @Composable {
    TicketPriceDisclaimer()
  }

  private var vapesDisclaimerLambda: @Composable () -> Unit = @Composable {
    VapesDisclaimer()
  }

  private var prohibitedChangePhoneDisclaimerLambda: @Composable  () -> Unit = @Composable {
    ProhibitedChangePhoneDisclaimer()
  }
  //</editor-fold>

  //<editor-fold desc="Lambda getters">
  val medicineDisclaimerContent: @Composable () -> Unit
    get() = medicineDisclaimerLambda

  /**
   * The getter returns the stored field itself, so repeated reads give an identical reference; the
   * property order differs from the field order, which has no effect.
   */
  val spamValidationDisclaimerContent: @Composable () -> Unit
    get() = spamValidationDisclaimerLambda

  val bookingFreePeriodContent: @Composable () -> Unit
    get() = bookingFreePeriodLambda

  val ticketPriceDisclaimerContent: @Composable () -> Unit
    get() = ticketPriceDisclaimerLambda

  val prohibitedChangePhoneDisclaimerContent: @Composable () -> Unit
    get() = prohibitedChangePhoneDisclaimerLambda

  val vapesDisclaimerContent: @Composable () -> Unit
    get() = vapesDisclaimerLambda
  //</editor-fold>
}
