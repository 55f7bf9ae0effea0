package com.cydario.app.fragments.presenters;

import android.content.Intent;

/**
 * The purchase screen's presenter as its activity sees it: activity results reach it first.
 */
public interface PurchaseInfoPresenter {

    /**
     * @return true when the result was billing's and is handled
     */
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
