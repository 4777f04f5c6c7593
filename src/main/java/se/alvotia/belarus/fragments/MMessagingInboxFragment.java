package se.alvotia.belarus.fragments;

// TODO: change to normal
public class MMessagingInboxFragment extends MBaseFragment {

    @Override
    protected int getLayoutResID() {
        // Returns 0 as the layout resource id, so this fragment names no layout of its own.
        return 0;
    }

}
