/*
 * Forwards highlight queries to a HighlightRepository: whether a highlight should be shown, and
 * persisting the highlight. Both methods delegate straight to the repository passed to create,
 * which AutoValue_HighlightAgent stores after a null check.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.repositories.repository.HighlightRepository;

import io.reactivex.Observable;

public abstract class HighlightAgent {
    public static HighlightAgent create(HighlightRepository highlightRepository){
        return new AutoValue_HighlightAgent(highlightRepository);
    }

    public Observable<Boolean> hasToShowHighlight() {
        return highlightRepository().hasToShowHighlight();
    }

    public Observable<Void> persistHighlight() {return highlightRepository().persistHighlight();}

    abstract HighlightRepository highlightRepository();
}
