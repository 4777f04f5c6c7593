/*
 * Callback that receives the text of a retrieved SMS, possibly null.
 */
package app.sms

interface SmsListener {
    fun onSmsReceived(sms: String?)
}
