/*
 * Holds the details of one support ticket, fixed at construction, and turns them into the text of
 * the ticket. The full constructor takes every device and usage figure. The contact-form
 * constructor forwards to it with those figures null and no purchase. getCompleteMessage builds a
 * labelled block of app version, device, locale and usage figures, then a shortened user id and
 * the user's message.
 */
package com.cydario.app.model.ticket;

import android.text.TextUtils;

public class ZendeskRequest {

	private final boolean hasPurchase;
	private final String email;
	private final String name;
	private final String userId;
	private final String subject;
	private final String message;
	private final String versionCode;
	private final String versionName;
	private final String model;
	private final String locale;
	private final String batteryLevel;
	private final String freeSpace;
	private final String connectionType;
	private final String osVersion;
	private final String memoryUsagePercentageInApp;
	private final String memoryUsageInPhone;
	private final String country;
	private final String tag;

	public ZendeskRequest(String subject, String requestType, String message, String email, String name,
			String userId, String versionCode, String versionName, String model, String country, String locale,
			String androidOsVersion, String connectionType, String memoryUsageInPhone,
			String memoryUsagePercentageInApp, String formatBytes, String batteryLevelPercentage,
			boolean userHasPurchase) {
		this.subject = subject;
		// The request type is kept as the ticket tag that getTag returns.
		this.tag = requestType;
		this.email = email;
		this.message = message;
		this.name = name;
		this.userId = userId;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.model = model;
		this.country = country;
		this.locale = locale;
		this.osVersion = androidOsVersion;
		this.connectionType = connectionType;
		this.memoryUsageInPhone = memoryUsageInPhone;
		this.memoryUsagePercentageInApp = memoryUsagePercentageInApp;
		// formatBytes becomes the free-space figure and batteryLevelPercentage the battery level.
		// Both are printed exactly as given.
		this.freeSpace = formatBytes;
		this.batteryLevel = batteryLevelPercentage;
		this.hasPurchase = userHasPurchase;
	}

	/**
	 * The contact form's ticket (ContactSupportFragment), with the details that form collects: the
	 * device name is the model, the SDK level the OS version, the app language the locale. The form
	 * reports no connection, memory, storage, battery or purchase figures; its market, environment,
	 * API host, screen density, tablet flag and instance id have no place in the ticket.
	 */
	public ZendeskRequest(String subject, String requestType, String message, String email, String name,
			String userId, String versionCode, String versionName, String country, String language, String market,
			String environment, String apiHost, String screenDensity, String sdkVersion, String deviceName,
			String isTablet, String instanceId) {
		this(subject, requestType, message, email, name, userId, versionCode, versionName, deviceName, country,
				language, sdkVersion, null, null, null, null, null, false);
	}

	public String getEmail() {
		return email;
	}

	public String getName() {
		return name;
	}

	public String getUserId() {
		return userId;
	}

	public String getModel() {
		return model;
	}

	public String getSubject() {
		return subject;
	}

	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	public String getCompleteMessage() {
		// String concatenation prints a null field as the word null. A ticket from the
		// contact-form constructor therefore shows null for connection type, phone memory, app
		// memory, free space and battery. Units are added here, " MB" after phone memory and "%"
		// after app memory, so callers pass bare numbers.
		String completeMessage = "\n\nListenly " + versionName + " (" + versionCode + " )" + "\nmodel: " + model
				+ "\ncountry: " + country + "\nlocale: " + locale + "\nos version: " + osVersion + "\nconnection type: "
				+ connectionType + "\nmemory usage in phone : "
				+ memoryUsageInPhone + " MB" + "\nmemory usage percentage in app : " + memoryUsagePercentageInApp
				+ "%" + "\nfree space: " + freeSpace + "\nbattery level: " + batteryLevel + "\nobfuscated user id: "
				+ getObfuscatedUserId() + "\nmessage: " + message;
		// The purchase marker goes after the user's message, at the very end, so the text ends as
		// "message: help [P]".
		if (hasPurchase) {
			completeMessage += " [P]";
		}
		return completeMessage;
	}

	/**
	 * Keeps only the text after the last hyphen of userId, so "ab-cd-42" gives "42". An id with no
	 * hyphen comes back whole, because lastIndexOf gives -1 and the substring starts at 0. A null
	 * or empty id gives "".
	 */
	private String getObfuscatedUserId() {
		String obfuscatedUserId = "";
		if (!TextUtils.isEmpty(userId)) {
			try {
				obfuscatedUserId = userId.substring(userId.lastIndexOf('-') + 1);
			} catch (Exception e) {
				// nothing to do
			}
		}
		return obfuscatedUserId;
	}
}
