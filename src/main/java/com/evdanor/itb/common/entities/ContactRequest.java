/*
 * Request body pairing a device id and group id with a list of contacts.
 */
package com.evdanor.itb.common.entities;

import java.util.List;

public class ContactRequest {
    public String deviceId;
    public String groupId;
    public List<ContactUser> contact;

    /**
     * Stores the given list as is, without copying, so later changes to it show in the request.
     */
    public static ContactRequest createInstance(String deviceId, String groupId, List<ContactUser> contactList) {
        ContactRequest request = new ContactRequest();
        request.deviceId = deviceId;
        request.groupId = groupId;
        request.contact = contactList;
        return request;
    }
}
