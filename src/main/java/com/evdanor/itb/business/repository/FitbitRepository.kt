package com.evdanor.itb.business.repository

import api.FitbitApi

/**
 * Holds the Fitbit service that SyncHealthWorker pulls the Fitbit-only sync through.
 */
class FitbitRepository(val api: FitbitApi)
