/*
 * Gson type token that carries the wildcard List<? extends String> type for deserialization.
 */
package com.evdanor.itb.common.db.convert;

import java.util.List;

public final class StringListWildcardConverter extends com.google.gson.reflect.TypeToken<List<? extends String>> { }
