package by.zalrezo.feature.taxonomy;

/**
 * The animator id matches the one in daldador because both refer to the same resource.
 */
public final class R$id {
    public static final int animator = 2131361947;
    public static final int recycler = 2131363489;
}
