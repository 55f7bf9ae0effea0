package com.cydario.app.model.entities;

/**
 * Category type standing for a show-more item, adding no state.
 */
public final class CategoryShowMore extends CategoryEntity {}
