package com.quabetro.spoonacular.hub.widgets

/**
 * The hub's tab that the preview view models start on; written from those callers, which name only [DAILY].
 */
enum class HubTab {
    DAILY,
}
