/*
 * Looks up items of type T for a list of string ids and emits them as lists.
 */
package com.oblera.domain.messaging;

import com.oblera.domain.messaging.model.ItemDataUi;

import io.reactivex.Observable;

import java.util.List;

public interface AdProvider<T extends ItemDataUi> {
    Observable<List<T>> provideAdsFromList(List<String> idsList);
}
