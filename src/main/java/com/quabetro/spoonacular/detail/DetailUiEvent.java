/*
 * Empty marker type that declares no methods for implementers.
 */
package com.quabetro.spoonacular.detail;

public interface DetailUiEvent {
}
