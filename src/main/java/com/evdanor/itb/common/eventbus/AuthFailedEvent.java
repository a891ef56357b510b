/*
 * Carries no fields, so an instance conveys nothing beyond its class.
 */
package com.evdanor.itb.common.eventbus;

public final class AuthFailedEvent {
}
