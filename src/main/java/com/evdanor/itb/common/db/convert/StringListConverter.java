/*
 * Package-private Gson type token that carries the List<String> type for deserialization.
 */
package com.evdanor.itb.common.db.convert;

import java.util.List;

class StringListConverter extends com.google.gson.reflect.TypeToken<List<String>> {
    public StringListConverter() { }
}
