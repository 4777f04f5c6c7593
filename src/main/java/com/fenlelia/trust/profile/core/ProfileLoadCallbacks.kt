/*
 * Narrows the shared load-callback contract to UserProfile results.
 */
package com.fenlelia.trust.profile.core

import com.fenlelia.trust.common.core.config.LoadCallbacks

interface ProfileLoadCallbacks : LoadCallbacks<UserProfile>
