/*
 * A fragment created from an arguments bundle that reports a layout resource id of 0 to its base
 * class and adds no behavior of its own.
 */
package se.alvotia.belarus.fragments;

import android.os.Bundle;

public class MMessaginConversationsFragment extends MBaseFragment
{
    @Override
    protected int getLayoutResID()
    {
        return 0;
    }

    public static MMessaginConversationsFragment newInstance(Bundle args)
    {
        MMessaginConversationsFragment fragment = new MMessaginConversationsFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
