/*
 * Holds an observable query string that starts empty and recomposes its readers when written.
 */
package com.selrovan.compose.widgets

import androidx.compose.runtime.mutableStateOf

class QueryHolder {
  val text = mutableStateOf("")
}
