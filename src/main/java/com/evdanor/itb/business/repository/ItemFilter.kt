/*
 * Rx mapping step and predicate in one class, with the mode picked by index. Indexes 0 and 1 keep
 * the foods of an incoming list that pass a nested ItemFilter (mode 3 or 2) and emit the kept list
 * as a one-item Observable. Index 2 and every other index test one Food against each entry of
 * items through FoodNameMatcher, with mode 0 for index 2 and mode 1 otherwise.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.Food
import io.reactivex.Observable
import java.util.stream.Collectors

class ItemFilter(
    @JvmField
    val items: List<Any?>,
    @JvmField
    val index: Int
) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val listOfFood = p1 as List<Any?>
            val filter = ItemFilter(items, 3)
            val res = listOfFood.stream().filter(PredicateAdapter(filter, 3)).collect(Collectors.toList())
            Observable.just(res)
        }
        1 -> {
            @Suppress("UNCHECKED_CAST")
            val listOfFood = p1 as List<Any?>
            val filter = ItemFilter(items, 2)
            val res = listOfFood.stream().filter(PredicateAdapter(filter, 2)).collect(Collectors.toList())
            Observable.just(res)
        }
        2 -> {
            val food = p1 as Food
            val predicate = PredicateAdapter(FoodNameMatcher(food, 0), 0)
            // allMatch on an empty items list is true, so with no items every food passes and the
            // list from index 0 or 1 comes out unchanged.
            val result = items.stream().allMatch(predicate)
            result
        }
        else -> {
            val food = p1 as Food
            val predicate = PredicateAdapter(FoodNameMatcher(food, 1), 1)
            val result = items.stream().allMatch(predicate)
            result
        }
    }
}
