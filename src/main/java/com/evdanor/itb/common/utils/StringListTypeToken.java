package com.evdanor.itb.common.utils;

import java.util.List;

import reflect.GenericTypeHolder;

/**
 * Subclassing keeps List<String> in the generic superclass, where it can be read at runtime.
 */
class StringListTypeToken extends GenericTypeHolder<List<String>> {}
