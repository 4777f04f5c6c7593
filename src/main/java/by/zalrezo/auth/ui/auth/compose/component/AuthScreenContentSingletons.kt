/*
 * Holds ready-made composable lambdas as object properties, so each is built once and the same
 * instance is reused. Several fill screen components with fixed arguments (the full social network
 * list and empty callbacks), and the login lambda passes two of the others into AuthScreenContent
 * as its content.
 */
package by.zalrezo.auth.ui.auth.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import by.zalrezo.auth.ui.auth.compose.component.login.LoginScreenContent
import by.zalrezo.auth.ui.auth.compose.component.registration.RegistrationScreenContent
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.re.auth.data.model.SocialNetwork
import by.zalrezo.resources.R
import designsystem.widgets.loader.ZalrezoProgressScreen

// Shared composable lambdas used by AuthScreenContent.
internal object AuthScreenContentSingletons {
    val signupLogoLambda: @Composable () -> Unit = {
        ZalrezoResourceImage(res = R.drawable.signup_zalrezo)
    }

    /**
     * Has an AnimatedVisibilityScope receiver, so it can serve as the content of an animated
     * visibility block and shows the progress screen there.
     */
    val fadeVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZalrezoProgressScreen()
    }

    val socialNetworksLambda: @Composable () -> Unit = {
        LoginScreenContent(
            SocialNetwork.all(),
            true,
            null,
            {},
            {},
        )
    }

    val registrationSocialLambda: @Composable () -> Unit = {
        RegistrationScreenContent(
            SocialNetwork.all(),
            true,
            null,
            null,
            null,
            { },
        )
    }

    /**
     * The snackbar host state is remembered, so the same instance survives recomposition. The two
     * social lambdas above fill the login and registration content.
     */
    val loginContentLambda: @Composable () -> Unit = {
        val localSnackbarHostState = remember { SnackbarHostState() }

        AuthScreenContent(
            false,
            null,
            AuthScreenType.Login,
            localSnackbarHostState,
            socialNetworksLambda,
            registrationSocialLambda,
            {},
            {},
        )
    }
}
