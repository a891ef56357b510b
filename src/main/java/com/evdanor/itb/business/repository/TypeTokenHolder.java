/*
 * A raw Guava TypeToken subclass with no members of its own.
 */
package com.evdanor.itb.business.repository;

public final class TypeTokenHolder extends com.google.common.reflect.TypeToken {

}
