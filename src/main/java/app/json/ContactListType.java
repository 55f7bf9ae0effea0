/*
 * Gson TypeToken that keeps the Contact element type of the list, which erasure would otherwise
 * drop.
 */
package app.json;

import com.cydario.data.database.entities.Contact;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public final class ContactListType extends TypeToken<ArrayList<Contact>> {
}
