package com.evdanor.itb.common.entities;

/**
 * A phone contact on the invite sheet, picked or not for the SMS invite.
 */
public class ContactsEntity extends BaseInfoEntity {
    public final ContactUser contact;
    private boolean selected;

    public ContactsEntity(ContactUser contact) {
        super(contact.name);
        this.contact = contact;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
