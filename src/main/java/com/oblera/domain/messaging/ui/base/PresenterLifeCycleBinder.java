/*
 * Keeps an ordered list of presenters and fans each lifecycle call out to them in that order. add
 * first removes the earlier presenter that get finds for the new presenter's class, get returns
 * the first presenter of a given type, and the hosting screens drive initialize, update, pause,
 * terminate and save.
 */
package com.oblera.domain.messaging.ui.base;

import android.os.Bundle;

import com.oblera.domain.messaging.utils.MessagingExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class PresenterLifeCycleBinder {

    public static PresenterLifeCycleBinder create(List<Presenter> presenters){
        return new AutoValue_PresenterLifeCycleBinder(presenters);
    }

    public static PresenterLifeCycleBinder create(){
        return create(new ArrayList<>());
    }

    abstract List<Presenter> presenters();

    public void add(Presenter presenter){
        // isInstance matching means a registered subclass of the new presenter's class also counts
        // as a match and is replaced; a null presenter throws here.
        Presenter found = get(presenter.getClass());
        if(MessagingExtensionsKt.isNotNull(found)){
            presenters().remove(found);
        }
        // Appended last, so a replacement runs after the others in every loop.
        presenters().add(presenter);
    }

    public <T extends Presenter> T get(final Class<T> clazz){
        for(Presenter presenter : presenters()){
            if(clazz.isInstance(presenter)){
                return clazz.cast(presenter);
            }
        }
        return null;
    }

    public void initialize(Bundle savedInstanceState){
        for(Presenter presenter : presenters()){
            presenter.initialize(savedInstanceState);
        }
    }

    public void update(){
        for(Presenter presenter : presenters()){
            presenter.update();
        }
    }

    public void pause(){
        for(Presenter presenter : presenters()){
            presenter.pause();
        }
    }

    public void terminate(){
        for(Presenter presenter : presenters()){
            presenter.terminate();
        }
    }

    public void save(Bundle outState){
        for(Presenter presenter : presenters()){
            presenter.save(outState);
        }
    }

}
