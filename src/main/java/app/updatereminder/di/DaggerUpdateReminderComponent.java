/*
 * Injects collaborators from an UpdateReminderDependencies object into the update reminder dialog
 * and plate widget. factory() hands out a Factory whose create rejects a null dependencies object
 * and wraps it in ComponentImpl. Each inject call then asks the dependencies for every value at
 * that moment, checks it for null and passes it to the matching static injector helper. Nothing is
 * cached between calls, so two injections receive whatever the getters return each time.
 */
package app.updatereminder.di;

import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import by.zalrezo.updatereminder.ui.UpdateReminderPlateWidget;

import updatereminder.UpdateReminderDialog;
import updatereminder.UpdateReminderDialogInjector;
import updatereminder.UpdateReminderPlateWidgetInjector;

/**
 * UpdateReminder DI Component
 */
public final class DaggerUpdateReminderComponent {
    /**
     * Returns a new Factory on each call; the Factory itself holds no state.
     */
    public static UpdateReminderComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements UpdateReminderComponent.Factory {
        @Override
        public UpdateReminderComponent create(UpdateReminderDependencies updateReminderDependencies) {
            // Fails fast with NullPointerException, so ComponentImpl never holds a null
            // dependencies object.
            checkNotNull(updateReminderDependencies);
            return new ComponentImpl(updateReminderDependencies);
        }
    }

    public static final class ComponentImpl implements UpdateReminderComponent {
        public final ComponentImpl self = this;
        /**
         * Queried anew on every injection; no provider fields sit between it and the injector
         * helpers.
         */
        public final UpdateReminderDependencies dependencies;

        public ComponentImpl(UpdateReminderDependencies dependenciesParam) {
            dependencies = dependenciesParam;
        }

        @Override
        public void injectDialog(UpdateReminderDialog uiDialog) {
            // The instance returned by injectReceiverMembers is dropped here; that method is
            // public and returns the same dialog, so callers may use it directly for chaining.
            injectReceiverMembers(uiDialog);
        }

        @Override
        public void injectPlateWidget(UpdateReminderPlateWidget uiPlateWidget) {
            // The widget is filled through its own injector helper and receives only the values
            // read in injectPlateWidgetMembers.
            injectPlateWidgetMembers(uiPlateWidget);
        }

        /**
         * Navigator, update manager and tracker are injected in this order. A null from any
         * getter throws NullPointerException, and the fields injected before it stay set.
         */
        public final UpdateReminderDialog injectReceiverMembers(UpdateReminderDialog aUpdateSnackbar) {
            UpdateReminderDialogInjector.injectNavigator(aUpdateSnackbar, checkNotNullFromComponent(dependencies.featureProvider()));
            UpdateReminderDialogInjector.injectZalrezoAppUpdateManager(aUpdateSnackbar, checkNotNullFromComponent(dependencies.getAppUpdateManager()));
            UpdateReminderDialogInjector.injectTracker(aUpdateSnackbar, checkNotNullFromComponent(dependencies.getTracker()));
            return aUpdateSnackbar;
        }

        /**
         * The plate widget gets only the update manager and the tracker, not the feature provider
         * the dialog receives.
         */
        public final UpdateReminderPlateWidget injectPlateWidgetMembers(UpdateReminderPlateWidget instance) {
            UpdateReminderPlateWidgetInjector.injectUpdateManager(instance, checkNotNullFromComponent(dependencies.getAppUpdateManager()));
            UpdateReminderPlateWidgetInjector.injectTracker(instance, checkNotNullFromComponent(dependencies.getTracker()));
            return instance;
        }
    }
}
