/*
 * Declares no fields or methods, so every instance holds no data.
 */
package com.cydario.app.repositories.models;

public class EmptyResponse {}
