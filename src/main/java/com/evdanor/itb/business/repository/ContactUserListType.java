/*
 * Captures List of ContactUser as a Gson TypeToken so its generic type survives at runtime.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.common.entities.ContactUser;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class ContactUserListType extends TypeToken<List<ContactUser>> {
    public ContactUserListType() {
    }
}
