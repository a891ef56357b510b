/*
 * Declares an empty final class with no fields or methods.
 */
package com.evdanor.itb.business.repository;

public final class RepositoryConstants {
}
