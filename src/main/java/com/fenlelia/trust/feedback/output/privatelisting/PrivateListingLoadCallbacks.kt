/*
 * Fixes the load-callback contract to deliver a list of Trade records.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import com.fenlelia.trust.common.core.config.LoadCallbacks

interface PrivateListingLoadCallbacks : LoadCallbacks<List<Trade>>
