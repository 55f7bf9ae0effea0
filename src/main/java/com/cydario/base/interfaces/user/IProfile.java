package com.cydario.base.interfaces.user;

import java.util.ArrayList;

/**
 * Setters take plain strings. Interests are read as a list but written as an array, so callers
 * convert between the two.
 */
public abstract interface IProfile
{

	public abstract String getFirstName();

	public abstract String getLastName();

	public abstract String getName();

	public abstract String getGender();

	/**
	 * The year is kept as text, like the other profile fields.
	 */
	public abstract String getYear();

	public abstract String getImage();
	public abstract void setFirstName(String firstName);

	public abstract void setLastName(String lastName);

	public abstract void setGender(String gender);

	public abstract void setYear(String year);

	public abstract void setImage(String url);

	public abstract String getEmail();

	public abstract void setEmail(String email);


	/**
	 * Gets the consented information for the user.
	 */
	public abstract String getConsented();
	/**
	 * Gets a list of user interest tags.
	 */
	public abstract ArrayList<String> getInterests();

    /**
     * Sets the user interest tags.
     *
     * @param interests A list of user interest tags.
     */
    public abstract void setInterests(String[] interests);



}
