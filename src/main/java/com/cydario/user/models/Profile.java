/*
 * Holds one user's profile fields in memory and exposes them through IProfile getters and setters.
 * The fields are filled either from a JSON-backed Request or from a network UserResponse.Profile,
 * and cleared as a whole by clear(). The interests list starts empty and is reused in place by
 * clear(), setInterests and init(Request).
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.IProfile;
import com.cydario.user.network.models.UserResponse;

import app.player.api.Callback;
import app.player.api.Request;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.Arrays;

public class Profile implements IProfile {

    private String firstName;
    private String lastName;
    private String country;
    private String email;
    private String gender;
    private String image;
    private String year;
    private String name;
    private String birthday;
    private String consented;
    /**
     * Starts as an empty list, so callers of getInterests never get null unless
     * init(UserResponse.Profile) assigns a different list.
     */
    private ArrayList<String> interests = new ArrayList<>();

    public void clear() {
        firstName = null;
        lastName = null;
        name = null;
        email = null;
        gender = null;
        year = null;
        birthday = null;
        country = null;
        image = null;
        consented = null;
        // Empties the same list object rather than replacing it, so any reference taken earlier
        // through getInterests sees the list become empty.
        interests.clear();

    }

    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getConsented() {
        return consented;
    }

    public String getCountry() {
        return country;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getGender() {
        return gender;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public ArrayList<String> getInterests() {
        // Returns the internal list itself, so a caller's edits change this profile's interests
        // directly.
        return interests;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getYear() {
        return year;
    }

    public void init(Request response) {
        // Resets every field first, so a null response leaves the profile blank rather than
        // keeping stale values.
        clear();
        if (response != null) {
            // Assumes every non-null Request passed here is a JsonObjectWrapper; any other type
            // fails the cast with a ClassCastException.
            JsonObjectWrapper json = (JsonObjectWrapper) response;
            firstName = json.json.optString("firstName");
            lastName = json.json.optString("lastName");
            country = json.json.optString("country");
            email = json.json.optString("email");
            gender = json.json.optString("gender");
            image = json.json.optString("image");
            name = json.json.optString("name");
            // Year alone is read with an explicit null fallback, while the other fields use the
            // one-argument optString form.
            year = json.json.optString("year", null);
            birthday = json.json.optString("birthday");
            consented = json.json.optString("consented");
            // Each element is copied into the existing list by index; a missing interests array
            // leaves the list empty from the earlier clear().
            Callback interestsNode = json.getArray("interests");
            if (interestsNode != null) {
                for (int i = 0; i < ((JsonArrayWrapper) interestsNode).length(); i++) {
                    interests.add(((JsonArrayWrapper) interestsNode).getString(i));
                }
            }
        }
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setInterests(String[] interests) {
        // Clearing before adding makes this a full replacement, and a null array leaves the list
        // empty.
        this.interests.clear();
        if (interests != null) {
            this.interests.addAll(Arrays.asList(interests));
        }
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Unlike init(Request), this does not call clear() first; every scalar field is overwritten
     * anyway.
     */
    public void init(UserResponse.Profile profile) {
        firstName = profile.getFirstName();
        lastName = profile.getLastName();
        country = profile.getCountry();
        email = profile.getEmail();
        gender = profile.getGender();
        image = profile.getImage();
        name = profile.getName();
        year = profile.getYear();
        birthday = profile.getYear();
        consented = profile.getConsented();
        // When the network profile has no interests, the previous list is kept unchanged;
        // otherwise this object holds the very list the network profile returned.
        if (profile.getInterests() != null) {
            interests = (ArrayList<String>) profile.getInterests();
        }
    }
}
