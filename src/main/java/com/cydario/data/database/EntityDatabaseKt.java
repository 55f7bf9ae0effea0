/*
 * Holds the database file name, the same literal that createDatabase passes to Room.
 */
package com.cydario.data.database;

public final class EntityDatabaseKt {
	private static final String DB_NAME = "CydarioEntityDatabase";
}
