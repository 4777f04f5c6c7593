/*
 * Gives callers the RtmAgent instance they should use.
 */
package com.oblera.domain.messaging

interface RtmObjectLocator {
    val rtmAgent: RtmAgent
}
