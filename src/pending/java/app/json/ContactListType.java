package app.json;

import com.cydario.data.database.entities.Contact;

import java.util.ArrayList;

/**
 * EntityConverter reads field b of a new instance to parse contacts.
 */
public final class ContactListType extends e2.f.e.b0.a<ArrayList<Contact>> {
}
