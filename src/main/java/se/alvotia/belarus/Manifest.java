/*
 * Holds the permission name string for C2D messages as a constant.
 */
package se.alvotia.belarus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="se.alvotia.belarus.permission.C2D_MESSAGE";
    }
}
