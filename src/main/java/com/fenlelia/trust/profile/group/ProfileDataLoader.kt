/*
 * Binds a DataLoader of UserProfile values, keyed by String, to one user id and to the config's
 * profileIdRepository.
 */
package com.fenlelia.trust.profile.group

import com.fenlelia.trust.common.core.repository.DataLoader
import com.fenlelia.trust.profile.TrustProfileConfig

internal class ProfileDataLoader(
    config: TrustProfileConfig,
    userId: String
) : DataLoader<String, UserProfile>(userId, config.profileIdRepository)
