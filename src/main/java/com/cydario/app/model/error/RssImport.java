package com.cydario.app.model.error;

/**
 * One RSS feed import named in an error reply (see Data.getRssImports). Nothing reads its fields.
 */
public class RssImport {
}
