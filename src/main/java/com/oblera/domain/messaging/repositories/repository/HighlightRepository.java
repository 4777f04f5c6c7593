/*
 * Thin pass-through to one HighlightDataSource: both methods return the source's Observable
 * unchanged. create is the only way to build one, because the constructor is private.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.oblera.domain.messaging.repositories.source.highlight.HighlightDataSource;

import io.reactivex.Observable;

/**
 * Highlight state comes from a single data source.
 */
public class HighlightRepository {

    private final HighlightDataSource highlightDataSource;

    private HighlightRepository(HighlightDataSource highlightDataSource) {
        this.highlightDataSource = highlightDataSource;
    }

    public static HighlightRepository create(HighlightDataSource highlightDataSource) {
        return new HighlightRepository(highlightDataSource);
    }

    public Observable<Boolean> hasToShowHighlight() {
        return highlightDataSource.hasToShowHighlight();
    }

    /**
     * RxJava forbids null items, so an Observable<Void> can only complete or fail; callers react
     * to completion rather than to a value.
     */
    public Observable<Void> persistHighlight() {
        return highlightDataSource.persistHighlight();
    }
}
