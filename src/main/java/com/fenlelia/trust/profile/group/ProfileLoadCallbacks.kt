/*
 * Load callbacks for UserProfile results, with no members of their own.
 */
package com.fenlelia.trust.profile.group

import com.fenlelia.trust.common.core.config.LoadCallbacks

interface ProfileLoadCallbacks : LoadCallbacks<UserProfile>
