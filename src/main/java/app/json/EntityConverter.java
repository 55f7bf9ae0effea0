/*
 * Converts entity values to and from JSON strings through one Gson instance. Each to* method
 * parses with a TypeToken subclass that carries the full target type, and each from* method
 * serializes with toJson. Null input gives null back, with two exceptions: toChannelEntity returns
 * a new empty ChannelEntity and toStringList returns a new empty list, so their callers never
 * receive null for null input. The delivery request type is not JSON and is looked up by name
 * through its companion.
 */
package app.json;

import com.cydario.data.database.entities.AggregatedRating;
import com.cydario.data.database.entities.AssureDeliveryRequestType;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.Contact;
import com.cydario.data.database.entities.Images;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class EntityConverter {

  /**
   * Every conversion in this class goes through this single instance.
   */
  public Gson gson = new Gson();

  public final AssureDeliveryRequestType toAssureDeliveryRequestType(String str) {
    if (str != null) {
      return AssureDeliveryRequestType.Companion.valueFromType(str);
    }
    return null;
  }

  public final AggregatedRating toAggregatedRating(String str) {
    if (str == null) {
      return null;
    }
    // The TypeToken subclass keeps the generic type at runtime; for the list conversions this lets
    // Gson build Contact or String elements instead of generic maps.
    Object parsed = this.gson.fromJson(str, new AggregatedRatingType().getType());
    return (AggregatedRating) parsed;
  }

  public final ChannelEntity toChannelEntity(String str) {
    if (str == null) {
      // Unlike the other parsers, null input yields an empty entity rather than null.
      return new ChannelEntity();
    }
    Object parsed = this.gson.fromJson(str, new ChannelEntityType().getType());
    return (ChannelEntity) parsed;
  }

  public final ArrayList<Contact> toContacts(String str) {
    if (str == null) {
      return null;
    }
    Object parsed = this.gson.fromJson(str, new ContactListType().getType());
    return (ArrayList) parsed;
  }

  public final Images toImages(String str) {
    if (str == null) {
      return null;
    }
    Object parsed = this.gson.fromJson(str, new ImagesType().getType());
    return (Images) parsed;
  }

  public final ArrayList<String> toStringList(String str) {
    if (str == null) {
      // Null input yields an empty list, so callers can iterate without a null check.
      return new ArrayList<>();
    }
    Object parsed = this.gson.fromJson(str, new StringListType().getType());
    return (ArrayList) parsed;
  }

  public final String fromImages(Images images) {
    if (images == null) {
      return null;
    }
    String json = this.gson.toJson(images);
    return json;
  }

  public final String fromAggregatedRating(AggregatedRating aggregatedRating) {
    if (aggregatedRating == null) {
      return null;
    }
    return this.gson.toJson(aggregatedRating);
  }

  public final String fromContacts(ArrayList<Contact> contacts) {
    if (contacts == null) {
      return null;
    }
    return this.gson.toJson(contacts);
  }

  public final String fromStringList(ArrayList<String> arrayList) {
    if (arrayList == null) {
      return null;
    }
    String json = this.gson.toJson(arrayList);
    return json;
  }
}
