/*
 * Caches in memory whether one user has blocked another, keyed by both ids joined with a hyphen.
 * blockUser and unblockUser change nothing and emit nothing. Block status enters only through the
 * three-argument populate and is read back by isUserBlocked, which emits one DTO for a known pair
 * and nothing otherwise. closeSession and clear empty the map, and new instances are created
 * through the builder.
 */
package com.oblera.domain.messaging.repositories.source.blocking;

import com.oblera.crossdomain.StringUtils;
import com.fenlelia.messaging.core.block.data.datasource.dto.BlockUserDTO;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

public class BlockUserCache implements BlockDataSource {

    /**
     * Maps each user pair key to its blocked flag.
     */
    Map<String, Boolean> blockedUsers;

    private BlockUserCache() {
        blockedUsers = new HashMap<>();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Observable<BlockUserDTO> blockUser(String userId, String blockedUserId) {
        return Observable.empty();
    }

    public Observable<BlockUserDTO> blockUser(String userId, String blockedUserId, String conversationId,
                                              String messageId) {
        return blockUser(userId, blockedUserId);
    }

    @Override
    public Observable<BlockUserDTO> unblockUser(String userId, String blockedUserId) {
        return Observable.empty();
    }

    @Override
    public Observable<BlockUserDTO> isUserBlocked(String userId, String blockedUserId) {
        // Blank ids return an empty stream without touching the map. For known ids "u1" and "u2",
        // the pair is looked up under the key "u1-u2".
        return !StringUtils.isEmpty(userId)
               && !StringUtils.isEmpty(blockedUserId)
               && blockedUsers.containsKey(getKey(userId, blockedUserId))
                ? Observable.just(new BlockUserDTO(blockedUserId, blockedUsers.get(getKey(userId, blockedUserId))))
                : Observable.<BlockUserDTO>empty();
    }

    private String getKey(String userId, String blockedUserId) {
        // Ids that already contain a hyphen can share a key: "a-b" with "c" and "a" with "b-c"
        // both give "a-b-c".
        return userId.concat("-").concat(blockedUserId);
    }

    @Override
    public void populate(BlockUserDTO blockUserDTO) {
        // The pair's user id is not in the DTO: only populate(userId, blockedUserId, dto) stores.
    }

    public void populate(String userId, String blockedUserId, BlockUserDTO blockUserDTO) {
        // Replaces any earlier value for the same pair; blockUserDTO must not be null.
        this.blockedUsers.put(getKey(userId, blockedUserId), blockUserDTO.isBlockedUser());
    }

    @Override
    public void closeSession() {
        clear();
    }

    public void clear() {
        blockedUsers.clear();
    }

    /**
     * Takes no options; it exists only to create instances, since the constructor is private.
     */
    public static class Builder {
        public BlockUserCache build() {
            return new BlockUserCache();
        }
    }
}
