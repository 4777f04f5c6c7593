package io

import app.mediator.FeatureProvider

/**
 * Holds the app's feature provider so composables can take it as one stable argument and reach
 * other features' screens through it.
 */
class MediatorState(val mediator: FeatureProvider)
