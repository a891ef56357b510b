package com.quabetro.search.fooddetail

/** Posted on the event bus when the food detail screen is left by its back arrow. */
class FoodRefreshEvent
