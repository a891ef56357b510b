/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.quabetro.search.createrecipe;

public final class CreateRecipePlaceholder {
}
