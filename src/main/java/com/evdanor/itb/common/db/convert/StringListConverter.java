package com.evdanor.itb.common.db.convert;

import java.util.List;

/**
 * Fixes the generic base to List<String> and adds no behavior.
 */
class StringListConverter extends pa.a_2<List<String>> {
    public StringListConverter() { }
}
