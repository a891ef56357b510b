/*
 * Empty marker interface: it declares no methods, so implementing it adds only the type.
 */
package com.evdanor.itb.business.viewmodel;

public interface ViewModelEventListener {
}
