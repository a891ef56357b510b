package com.quabetro.search.fooddetail;

/**
 * Has no members. It declares nothing for implementers to provide.
 */
public interface FoodDetailCallbacks {
}
