/*
 * Merges AppComponent and AnalyticsDependencies into the one dependency that NewsFeedComponent
 * takes.
 */
package app.newsfeed.di

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent

interface NewsFeedDependencies : AppComponent, AnalyticsDependencies
