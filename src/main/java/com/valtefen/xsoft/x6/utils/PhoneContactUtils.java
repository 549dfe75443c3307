package com.valtefen.xsoft.x6.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.android.common.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the device's address book.
 */
public class PhoneContactUtils {

    /**
     * One entry per phone number, with the name, the number without blanks and dashes, and the
     * name's index letter ("#" when it has none), sorted by letter.
     */
    public static ArrayList<PhoneContact> loadAllContacts(ContentResolver contentResolver) {
        ArrayList<PhoneContact> contacts = new ArrayList<>();
        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String phone = cursor.getString(1);
                PhoneContact contact = new PhoneContact();
                contact.setName(name);
                contact.setPhone(phone == null ? null : phone.replaceAll("[\\s-]", ""));
                contact.setLetter(HanziToPinyin.getUpperCase(name, "#"));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        // No top group here: letters A-Z first, "#" last.
        Collections.sort(contacts, new UserLetterComparator(null));
        return contacts;
    }
}
