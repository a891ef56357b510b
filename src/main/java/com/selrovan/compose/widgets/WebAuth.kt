/*
 * Holds a username and password pair with data-class value equality.
 */
package com.selrovan.compose.widgets

data class WebAuth(val username: String, val password: String)
