package com.cydario.playerapi.repositories.models;

/**
 * Model for empty server responses
 *
 */
public final class EmptyResponse {}
