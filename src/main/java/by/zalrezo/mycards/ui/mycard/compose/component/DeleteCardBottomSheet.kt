package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.f0_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.w2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.internal.l_2
import androidx.compose.runtime.j3_2
import androidx.compose.runtime.x5_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.m_2
import androidx.compose.ui.node.ComposeUiNode
import buttons.ZalrezoButton
import buttonstyle.KufarButtonDefaults
import buttonstyle.KufarButtonSize
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.annotatedString
import by.zalrezo.resources.R
import kotlinx.coroutines.CoroutineScope
import res.localizedString
import spacer.VerticalSpacer
import units.dp

/**
 * Bottom sheet that asks the user to confirm deleting a card. Its dismiss callback forwards to
 * onDismiss only while isAgreed is false.
 */
internal fun DeleteCardBottomSheet(
    onDismiss: () -> Unit,
    isAgreed: Boolean,
    coroutineScope: CoroutineScope,
    bottomSheetState: BottomSheetState,
    onDeleteButtonClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // Each parameter has its own bit slot in `dirty`: 0x6, 0x30, 0x180, 0xc00 and 0x6000. A slot
    // the caller left at zero is filled by comparing values. For onDismiss that gives 0x4 if it
    // differs and 0x2 if it is the same.
    var dirty = changed
    val changed2 = composer.A(-1868470275)
    if (changed and 0x6 == 0) {
        dirty = (if (changed2.R(onDismiss)) 0x4 else 0x2) or changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (changed2.t(isAgreed)) 0x20 else 0x10
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (changed2.R(coroutineScope)) 0x100 else 0x80
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or if (changed2.q(bottomSheetState)) 0x800 else 0x400
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or if (changed2.R(onDeleteButtonClick)) 0x4000 else 0x2000
    }
    // 0x2493 = 0x2|0x10|0x80|0x400|0x2000 = 9362. Equality means all five slots report "same", so
    // recomposing can be skipped.
    if (dirty and 0x2493 == 9362 && changed2.b()) {
        changed2.l()
    } else {
        if (b0_2.m()) {
            b0_2.q(
                -1868470275,
                dirty,
                -1,
                "by.zalrezo.mycards.ui.mycard.compose.component.DeleteCardBottomSheet (MyCardsDeleteCardBottomSheet.kt:28)"
            )
        }
        val title = annotatedString(localizedString(R.string.mycards_delete_title, changed2, 0))
        changed2.r(-1633490746)
        // The dismiss lambda captures only isAgreed and onDismiss. It is rebuilt when the isAgreed
        // slot reads 0x20 or the onDismiss slot reads 0x4.
        val invalid = (dirty and 0x70 == 0x20) or (dirty and 0xe == 0x4)
        var value = changed2.P()
        if (invalid || value === Composer.a.a()) {
            // Once the user has agreed, dismissing the sheet does not call onDismiss.
            value = {
                if (!isAgreed) {
                    onDismiss.invoke()
                }
            }
            changed2.H(value)
        }
        changed2.o()
        ZalrezoBottomSheetNew(
            title,
            false,
            false,
            0L,
            0L,
            bottomSheetState,
            null,
            null,
            coroutineScope,
            false,
            null,
            value as () -> Unit,
            null,
            l_2.e(
                1552158809,
                true,
                object : (f0_2, Composer, Int) -> Unit {
                    // onDelete is invoked as soon as the hide call returns, so deletion does not
                    // wait for the sheet to finish hiding.
                    private fun hideAndDelete(
                        scope: CoroutineScope,
                        sheetState: BottomSheetState,
                        onDelete: () -> Unit
                    ) {
                        hideZalrezoBottomSheet(scope, sheetState, null, 4, null)
                        onDelete.invoke()
                    }

                    // onDismiss is handed to hideZalrezoBottomSheetNow instead of being called here,
                    // so hideZalrezoBottomSheetNow decides when it runs.
                    private fun hideAndDismiss(
                        scope: CoroutineScope,
                        sheetState: BottomSheetState,
                        onDismiss: () -> Unit
                    ) {
                        hideZalrezoBottomSheetNow(scope, sheetState, onDismiss)
                    }

                    override fun invoke(
                        changed: f0_2,
                        scope: Composer,
                        changed3: Int
                    ) {
                        if (changed3 and 0x11 == 16 && scope.b()) {
                            scope.l()
                        } else {
                            if (b0_2.m()) {
                                b0_2.q(
                                    1552158809,
                                    changed3,
                                    -1,
                                    "by.zalrezo.mycards.ui.mycard.compose.component.DeleteCardBottomSheet.<anonymous> (MyCardsDeleteCardBottomSheet.kt:37)"
                                )
                            }
                            // Local copy of onDismiss, captured by the disagree button's click
                            // lambda.
                            val onDismiss2 = onDismiss
                            val modifier: m_2 = m_2.O7
                            val materializerOf = c0_2.a(
                                androidx.compose.foundation.layout.i_2.a.k(),
                                androidx.compose.ui.e_2.a.k(),
                                scope,
                                0
                            )
                            val materializerOf2 =
                                java.lang.Long.hashCode(androidx.compose.runtime.m_2.b(scope, 0))
                            val helper =
                                scope.e()
                            val modifierMaterialized =
                                ComposedModifierKt.f(scope, modifier)
                            val ui_node = ComposeUiNode.R7
                            val constructor = ui_node.b()
                            if (scope.B() == null) {
                                androidx.compose.runtime.m_2.d()
                            }
                            scope.j()
                            if (scope.z()) {
                                scope.i(constructor)
                            } else {
                                scope.f()
                            }
                            val parallelApply = x5_2.c(scope)
                            x5_2.i(
                                parallelApply,
                                materializerOf,
                                ui_node.f()
                            )
                            x5_2.i(
                                parallelApply,
                                helper,
                                ui_node.h()
                            )
                            x5_2.d(
                                parallelApply,
                                materializerOf2,
                                ui_node.c()
                            )
                            x5_2.g(parallelApply, ui_node.a())
                            x5_2.i(
                                parallelApply,
                                modifierMaterialized,
                                ui_node.g()
                            )
                            val columnScopeInstance: g0_2 = g0_2.a
                            val agreementText =
                                localizedString(R.string.mycards_delete_agreement, scope, 0)
                            val agreeTextStyle = KufarButtonDefaults.primaryColors(
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                null, scope, 0, 511
                            )
                            val horizontalPadding = KufarButtonSize.Regular
                            val modifier3 = w2_2.p(
                                modifier,
                                dp(16f),
                                0.0f, 2, null
                            )
                            val composer2 = scope
                            composer2.r(-1746271574)
                            // The agree click captures all three values, so a change in any one of
                            // them rebuilds the lambda. Otherwise it would act on stale ones.
                            val invalid3 = composer2.R(coroutineScope) or
                                    composer2.q(bottomSheetState) or composer2.q(onDeleteButtonClick)
                            var value3 = composer2.P()
                            if (invalid3 || value3 === Composer.a.a()) {
                                value3 = {
                                    hideAndDelete(coroutineScope, bottomSheetState, onDeleteButtonClick)
                                }
                                composer2.H(value3)
                            }
                            composer2.o()
                            val sizeStable = KufarButtonSize.Regular.stable
                            // isAgreed is passed only to the agree button; the disagree button
                            // receives false in the same position.
                            ZalrezoButton(
                                modifier3,
                                agreementText,
                                horizontalPadding,
                                agreeTextStyle,
                                null,
                                null,
                                false,
                                0.0f,
                                false,
                                isAgreed,
                                value3 as () -> Unit,
                                scope,
                                (sizeStable shl 6) or 6,
                                0,
                                496
                            )
                            // 12 dp gap between the two buttons.
                            VerticalSpacer(
                                dp(12f),
                                0L,
                                scope,
                                6,
                                2
                            )
                            val disagreementText =
                                localizedString(R.string.mycards_delete_disagreement, scope, 0)
                            val disagreeTextStyle = KufarButtonDefaults.secondaryColors(
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                                null, scope, 0, 511
                            )
                            val composer3 = scope
                            val modifier4 = w2_2.p(
                                modifier,
                                dp(16f),
                                0.0f, 2, null
                            )
                            // Same scheme as the agree click, but with onDismiss2 as the callback.
                            composer3.r(-1746271574)
                            val invalid4 = composer3.R(coroutineScope) or
                                    composer3.q(bottomSheetState) or composer3.q(onDismiss2)
                            var value4 = composer3.P()
                            if (invalid4 || value4 === Composer.a.a()) {
                                value4 = {
                                    hideAndDismiss(coroutineScope, bottomSheetState, onDismiss2)
                                }
                                composer3.H(value4)
                            }
                            composer3.o()
                            ZalrezoButton(
                                modifier4,
                                disagreementText,
                                horizontalPadding,
                                disagreeTextStyle,
                                null,
                                null,
                                false,
                                0.0f,
                                false,
                                false,
                                value4 as () -> Unit,
                                scope,
                                (sizeStable shl 6) or 6,
                                0,
                                1008
                            )
                            // 24 dp bottom gap after the buttons.
                            VerticalSpacer(
                                dp(24f),
                                0L,
                                scope,
                                6,
                                2
                            )
                            // This must pair with scope.j() above; dropping either one unbalances
                            // the layout node.
                            scope.h()
                            if (b0_2.m()) {
                                b0_2.p()
                            }
                        }
                    }
                },
                changed2,
                54
            ) as (f0_2, Composer, Int) -> Unit,
            changed2,
            (0x70000 and (dirty shl 6)) or ((dirty shl 18) and 0xe000000),
            3072,
            5854
        )
        if (b0_2.m()) {
            b0_2.p()
        }
    }
    // On restart the function calls itself with the same arguments and the caller's flags with bit
    // 0 set.
    val endRestartGroup = changed2.C()
    if (endRestartGroup != null) {
        endRestartGroup.a { restartComposer: Composer, _: Int ->
            DeleteCardBottomSheet(
                onDismiss = onDismiss,
                isAgreed = isAgreed,
                coroutineScope = coroutineScope,
                bottomSheetState = bottomSheetState,
                onDeleteButtonClick = onDeleteButtonClick,
                composer = restartComposer,
                changed = j3_2.a(changed or 0x1)
            )
        }
    }
}
