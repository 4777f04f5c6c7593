/*
 * Moshi qualifier annotation holding a PaymentItem.Type; runtime retention lets Moshi see it and
 * pick a matching adapter.
 */
package by.zalrezo.adview.moshi

import by.zalrezo.adview.backend.entity.PaymentItem

import com.squareup.moshi.JsonQualifier

import kotlin.annotation.AnnotationRetention

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PaymentLinkType(val paymentLinkType: PaymentItem.Type)
