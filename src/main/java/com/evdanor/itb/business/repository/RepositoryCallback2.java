/*
 * Declares an empty interface in this package; it has no methods.
 */
package com.evdanor.itb.business.repository;

public interface RepositoryCallback2 {
}
