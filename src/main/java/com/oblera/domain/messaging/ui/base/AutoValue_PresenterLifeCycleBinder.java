/*
 * Holds the presenter list behind PresenterLifeCycleBinder and gives the binder value semantics:
 * equality, hash and text form all depend only on that list.
 */
package com.oblera.domain.messaging.ui.base;

import java.util.List;

final class AutoValue_PresenterLifeCycleBinder extends PresenterLifeCycleBinder {

    private final List<Presenter> presenters;

    AutoValue_PresenterLifeCycleBinder(
            List<Presenter> presenters) {
        if (presenters == null) {
            throw new NullPointerException("Null presenters");
        }
        // Stored as given, not copied, so the binder's add changes the caller's list, and that
        // list must be mutable.
        this.presenters = presenters;
    }

    @Override
    List<Presenter> presenters() {
        return presenters;
    }

    @Override
    public String toString() {
        return "PresenterLifeCycleBinder{"
                + "presenters=" + presenters
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PresenterLifeCycleBinder) {
            PresenterLifeCycleBinder that = (PresenterLifeCycleBinder) o;
            return (this.presenters.equals(that.presenters()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // With an empty ArrayList (hash 1) this gives 1000003 ^ 1 = 1000002.
        h *= 1000003;
        h ^= presenters.hashCode();
        return h;
    }

}
