/*
 * Fragment that only shows the static empty-inbox layout.
 */
package com.fenlelia.messaging.core.inbox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import resources.LayoutIds;

public class EmptyInboxFragment extends BaseFragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework;
        // attaching it here as well would add the view twice.
        return inflater.inflate(LayoutIds.empty_inbox, container, false);
    }
}
