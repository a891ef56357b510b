package app.transform;

import data.FoodDao;

import actions.EmptyClickAction;

/**
 * Turns one resource into another, given a set of options.
 */
public interface ResourceTransformation {
    EmptyClickAction transform(EmptyClickAction resource, FoodDao options);
}
