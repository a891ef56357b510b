/*
 * Reply fields for a contact request, including valid and invalid users.
 */
package com.evdanor.itb.common.entities;

public class ContactResponse {
    public String deviceId;
    public String invalidUsers;
    public String validUsers;
    public String userId;
    public boolean expired;
}
