package by.zalrezo.support.di

import analytics.di.AnalyticsDependencies
import counters.di.CountersDependencies

/**
 * What the support screens take from the app graph: the analytics tracker, the counters repository
 * and, through the user info graph, the signed-in account.
 */
interface SupportFeatureDependencies : AnalyticsDependencies, CountersDependencies
