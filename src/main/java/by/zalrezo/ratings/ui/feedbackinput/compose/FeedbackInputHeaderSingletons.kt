/*
 * Keeps composable lambdas in one object so each is built once and reused; buttonLambda shows
 * subjectLambda's header inside a Surface.
 */
package by.zalrezo.ratings.ui.feedbackinput.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder

internal object FeedbackInputHeaderSingletons {

    val topSpacerLambda = @Composable {
        ZalrezoAvatarPlaceholder()
    }

    val bottomSpacerLambda = @Composable {
        ZalrezoAvatarPlaceholder()
    }

    val subjectLambda = @Composable {
        // Arguments are fixed literals, so every call renders identical header content.
        FeedbackInputHeader(
            name="name",
            subject="subject",
            avatar="image",
        )
    }

    val buttonLambda = @Composable {
        Surface(content = subjectLambda)
    }
}
