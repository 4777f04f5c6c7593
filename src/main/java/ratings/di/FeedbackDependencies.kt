/*
 * Gathers everything the feedback component is built from into one interface. It inherits six app,
 * auth, analytics and feedbacks contracts, and adds a segment provider, an image compressor and a
 * FeatureProvider.
 */
package ratings.di

import analytics.di.AnalyticsDependencies
import app.di3.AppDependencies
import app.di4.AppComponent
import app.mediator.FeatureProvider
import app.userinfo.UserInfoComponent
import auth3.AuthComponent
import feedback3.FeedbackSegmentProvider
import feedbacks.di.FeedbacksComponent
import image.ImageCompressor

interface FeedbackDependencies:
        AppDependencies,
        UserInfoComponent,
        AppComponent,
        AuthComponent,
        AnalyticsDependencies,
        FeedbacksComponent {
    val paymentRepository: FeedbackSegmentProvider
    fun getImageLoader(): ImageCompressor
    val dependencies: FeatureProvider

}
