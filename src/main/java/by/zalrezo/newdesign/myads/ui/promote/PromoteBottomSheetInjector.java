/*
 * Injects a PromoteVM.Factory into a PromoteBottomSheet by assigning its promoteVMFactory field
 * directly.
 */
package by.zalrezo.newdesign.myads.ui.promote;

public final class PromoteBottomSheetInjector {
  public static void injectViewModelFactory(PromoteBottomSheet targetContainer,
      PromoteVM.Factory unsafeViewModelFactory) {
    targetContainer.promoteVMFactory = unsafeViewModelFactory;
  }
}
