/*
 * Holds three composable lambdas as properties of an object, so each lambda is created once and
 * can be passed around as slot content. Two of them draw TravelingIdeasPlaceholder. The third
 * draws TravelIdeasView with a fixed TravelIdeasModel that has a title, a description and three
 * identical sample actions.
 */
package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.runtime.Composable
import app.routes.TravelIdeasModel
import app.routes.TravelingAction

// Composable lambdas used by TravelIdeasView and its preview.
internal object ApplyButtonModelBase {
    val placeholder: @Composable () -> Unit = { TravelingIdeasPlaceholder() }

    /**
     * Its body is the same as placeholder's, but it is a separate lambda object, so the two are
     * not equal by reference.
     */
    val placeholderSecond: @Composable () -> Unit = { TravelingIdeasPlaceholder() }

    /**
     * The model is built inside the lambda body without remember, so a new TravelIdeasModel and
     * its three actions are created every time this lambda runs.
     */
    val ideas: @Composable () -> Unit = {
        TravelIdeasView(
            TravelIdeasModel(
                title = "Идеи для поездок",
                description = "Выберите событие — город и даты заполнятся автоматически",
                actions = listOf(
                    TravelingAction(
                        imageUrl = "https://content.example/static/frontend/img/travel-activities/concert.png",
                        title = "Фестиваль Lidbeer в Лиде",
                        address = "Lida",
                        dateFormat = "13–14 сентября",
                    ),
                    TravelingAction(
                        imageUrl = "https://content.example/static/frontend/img/travel-activities/concert.png",
                        title = "Фестиваль Lidbeer в Лиде",
                        address = "Lida",
                        dateFormat = "13–14 сентября",
                    ),
                    TravelingAction(
                        imageUrl = "https://content.example/static/frontend/img/travel-activities/concert.png",
                        title = "Фестиваль Lidbeer в Лиде",
                        address = "Lida",
                        dateFormat = "13–14 сентября",
                    ),
                )
            )
        )
    }
}
