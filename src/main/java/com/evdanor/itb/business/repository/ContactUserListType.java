package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.ContactUser;

import java.util.List;

import types.TypeCapture;

/**
 * Package-private, non-final subclass that keeps List<ContactUser> readable at runtime.
 */
class ContactUserListType extends TypeCapture<List<ContactUser>> {
    public ContactUserListType() {
    }
}
