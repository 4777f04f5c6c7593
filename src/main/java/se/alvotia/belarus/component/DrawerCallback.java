/*
 * Lets a component control its host's navigation drawer, the filters lock, the drawer indicator
 * and the toolbar, and ask whether the drawer is open.
 */
package se.alvotia.belarus.component;

import se.alvotia.belarus.enums.ModuleType;

public interface DrawerCallback {

    void selectDrawerItem(ModuleType moduleType);

    void reinitDrawer();

    void setDrawerLockMode(boolean isLock);

    void setFiltersLockMode(boolean isLock);

    void setDrawerIndicatorEnabled(boolean isEnabled);

    void clearToolbar();

    boolean isDrawerOpen();
}
