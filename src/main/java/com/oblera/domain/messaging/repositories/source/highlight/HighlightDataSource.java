package com.oblera.domain.messaging.repositories.source.highlight;

import io.reactivex.Observable;

/**
 * Keeps whether the messaging highlight (tool tip) still has to be shown.
 */
public interface HighlightDataSource {

    Observable<Boolean> hasToShowHighlight();

    Observable<Void> persistHighlight();
}
