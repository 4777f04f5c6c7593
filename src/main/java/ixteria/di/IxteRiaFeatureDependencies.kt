/*
 * Joins ServiceProvider and AppComponent into the one dependency type that the component factory
 * takes.
 */
package ixteria.di

import app.di4.AppComponent
import app.services.ServiceProvider

public interface IxteRiaFeatureDependencies : ServiceProvider, AppComponent
