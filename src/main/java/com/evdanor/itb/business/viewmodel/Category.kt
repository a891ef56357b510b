/*
 * Holds a category's id and name; equality compares both fields.
 */
package com.evdanor.itb.business.viewmodel

data class Category(
    val id: String,
    val name: String
)
