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
     * Each call returns a new factory, and every create call builds an independent component.
     */
    public static UpdateReminderComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements UpdateReminderComponent.Factory {
        @Override
        public UpdateReminderComponent create(UpdateReminderDependencies updateReminderDependencies) {
            // A null dependencies object fails here, at creation, rather than later at the first
            // injection.
            checkNotNull(updateReminderDependencies);
            return new ComponentImpl(updateReminderDependencies);
        }
    }

    public static final class ComponentImpl implements UpdateReminderComponent {
        public final ComponentImpl self = this;
        public final UpdateReminderDependencies dependencies;

        public ComponentImpl(UpdateReminderDependencies dependenciesParam) {
            dependencies = dependenciesParam;
        }

        @Override
        public void injectDialog(UpdateReminderDialog uiDialog) {
            injectReceiverMembers(uiDialog);
        }

        @Override
        public void injectPlateWidget(UpdateReminderPlateWidget uiPlateWidget) {
            injectPlateWidgetMembers(uiPlateWidget);
        }

        /**
         * Config, dependencies and wallet repository are injected in this order. A null from any
         * getter throws NullPointerException, and the fields injected before it stay set.
         */
        public final UpdateReminderDialog injectReceiverMembers(UpdateReminderDialog aUpdateSnackbar) {
            UpdateReminderDialogInjector.injectUpdateReminderConfig(aUpdateSnackbar, checkNotNullFromComponent(dependencies.getUpdateReminderConfig()));
            UpdateReminderDialogInjector.injectDependencies(aUpdateSnackbar, checkNotNullFromComponent(dependencies.getDependencies()));
            UpdateReminderDialogInjector.injectWalletRepository(aUpdateSnackbar, checkNotNullFromComponent(dependencies.getWalletRepository()));
            return aUpdateSnackbar;
        }

        /**
         * The plate widget gets only the config and the wallet repository, not the general
         * dependencies object the dialog receives.
         */
        public final UpdateReminderPlateWidget injectPlateWidgetMembers(UpdateReminderPlateWidget instance) {
            UpdateReminderPlateWidgetInjector.injectUpdateReminderConfig(instance, checkNotNullFromComponent(dependencies.getUpdateReminderConfig()));
            UpdateReminderPlateWidgetInjector.injectWalletRepository(instance, checkNotNullFromComponent(dependencies.getWalletRepository()));
            return instance;
        }
    }
}
