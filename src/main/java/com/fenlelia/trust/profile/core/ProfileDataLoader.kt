/*
 * Binds a DataLoader for one user id to the config's profile repository.
 */
package com.fenlelia.trust.profile.core

import com.fenlelia.trust.common.core.repository.DataLoader

class ProfileDataLoader(
    config: TrustProfileConfig,
    userId: String
) : DataLoader<String, UserProfile>(userId, config.profileIdRepository)
