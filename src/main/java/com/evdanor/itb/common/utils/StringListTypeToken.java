/*
 * Captures the generic type List<String> for Gson, which erasure would otherwise hide.
 */
package com.evdanor.itb.common.utils;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class StringListTypeToken extends TypeToken<List<String>> {}
