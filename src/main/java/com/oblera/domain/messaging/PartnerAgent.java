/*
 * Forwards partner lookups to a PartnerRepository and returns each repository stream unchanged.
 * The generated AutoValue subclass holds the repository and an ExecutionContext. The public
 * factory fills the context with ExecutionContext.Companion.createIo(), while the package-private
 * factory lets code in this package pass its own. Lookups come as a Single for one answer, or as a
 * Flowable or Observable stream, keyed by a request, a local database id, a partner id or a
 * conversation id.
 */
package com.oblera.domain.messaging;

import com.google.auto.value.AutoValue;
import com.oblera.domain.messaging.base.ExecutionContext;
import com.oblera.domain.messaging.base.Optional;
import com.oblera.domain.messaging.database.model.PartnerModel;
import com.oblera.domain.messaging.repositories.repository.PartnerRepository;
import com.oblera.domain.messaging.repositories.source.ConversationRequest;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

@AutoValue
public abstract class PartnerAgent {

    /**
     * Package-private so that only the generated AutoValue subclass in this package can extend it;
     * outside callers must go through create.
     */
    PartnerAgent() {}

    /**
     * PUBLIC METHODS
     */

    public static PartnerAgent create(final PartnerRepository partnerRepository) {
        return create(partnerRepository, ExecutionContext.Companion.createIo());
    }

    static PartnerAgent create(final PartnerRepository partnerRepository,
                               final ExecutionContext executionContext) {
        return new AutoValue_PartnerAgent(partnerRepository, executionContext);
    }

    /**
     * Get the partner model given the request.
     *
     * @param request the request
     * @return single emitting the optional partner model
     */
    public Single<Optional<PartnerModel>> getSinglePartner(final ConversationRequest request) {
        return partnerRepository().getSinglePartner(request);
    }

    /**
     * Keyed by the local database id rather than by a ConversationRequest.
     */
    public Single<Optional<PartnerModel>> getSinglePartnerFromLocalDatabaseId(long userId) {
        return partnerRepository().getSinglePartnerFromLocalDatabaseId(userId);
    }

    /**
     * Get the partner model given the partner id.
     *
     * @param recipientId the partner id
     * @return flowable emitting the optional partner model
     */
    public Flowable<Optional<PartnerModel>> getPartner(final String recipientId) {
        return partnerRepository().getPartner(recipientId);
    }

    /**
     * Overloaded with the String version below, and Java picks by the argument's static type: a
     * long id yields a Flowable, while a String id yields an Observable.
     */
    public Flowable<Optional<PartnerModel>> getPartnerFromConversationId(final long conversationId) {
        return partnerRepository().getPartnerFromConversationId(conversationId);
    }

    public Observable<Optional<PartnerModel>> getPartnerFromConversationId(final String conversationId) {
        return partnerRepository().getPartnerFromConversationId(conversationId);
    }


    /**
     * ABSTRACT METHODS
     */

    abstract ExecutionContext executionContext();

    abstract PartnerRepository partnerRepository();

}
