/*
 * Exposes the app news provider to code depending on this component.
 */
package news.di

import app.news4.AppNewsProvider

interface NewsComponent {

    val newsRepository: AppNewsProvider

}
