// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Adapter targets per placement id, held weakly (field a, as zmi.kt/zmr.kt read it); a target is registered once and
 * stays until it is unregistered or its placement entry is removed.
 */
public class TargetRegistry<T> {
    public final Map<String, List<WeakReference<T>>> a = new ConcurrentHashMap<>();

    public void register(String placementId, T target) {
        List<WeakReference<T>> refs = a.computeIfAbsent(placementId, k -> new CopyOnWriteArrayList<>());
        for (WeakReference<T> ref : refs) {
            if (ref.get() == target) return;
        }
        refs.add(new WeakReference<>(target));
    }

    public void unregister(String placementId, T target) {
        List<WeakReference<T>> refs = a.get(placementId);
        if (refs == null) return;
        for (WeakReference<T> ref : refs) {
            T t = ref.get();
            if (t == null || t == target) refs.remove(ref);
        }
    }

    /** The live targets registered for the placement. */
    protected List<T> targets(String placementId) {
        List<T> out = new ArrayList<>();
        List<WeakReference<T>> refs = a.get(placementId);
        if (refs != null) {
            for (WeakReference<T> ref : refs) {
                T t = ref.get();
                if (t != null) out.add(t);
            }
        }
        return out;
    }
}
