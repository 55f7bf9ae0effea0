/*
 * Turns consumables into a request body that keeps only the non-empty cydario ids. An input of ids
 * "a", null, "" and "b" yields ["a", "b"] in that order, and a duplicate id is kept once for each
 * consumable that carries it.
 */
package com.cydario.app.repositories.models.inprogress;

import com.cydario.base.interfaces.user.IConsumable;

import java.util.ArrayList;

/**
 * Request body listing the cydario ids of the given consumables in input order.
 */
public final class ContinueBodyV2 {
  /**
   * Written only by the constructor; every entry is a non-null, non-empty id.
   */
  private final ArrayList<String> acasts;

  /**
   * The list and each of its elements must be non-null, or this throws NullPointerException; an
   * empty list gives an empty body.
   */
  public ContinueBodyV2(ArrayList<IConsumable> consumables) {
    this.acasts = new ArrayList<>();

    int count = consumables.size();
    for (int i = 0; i < count; i++) {
      IConsumable consumable = consumables.get(i);

      boolean isEmpty;
      CharSequence cydarioId;
      cydarioId = consumable.getCydarioId();

      // A null id and a zero-length id are both treated as empty, so neither reaches the list.
      if(cydarioId != null) {
           if(cydarioId.length() == 0) {
              isEmpty = true;
           } else {
              isEmpty = false;
          }
      } else {
          isEmpty = true;
      }

      if (!isEmpty) {
        acasts.add(consumable.getCydarioId());
      }
    }
  }
}
