package app.foodlog

/**
 * One entry of the nutrition list that NutritionRowFactory.buildRows builds: the macro rings, a
 * header or a row.
 */
interface ListItem
