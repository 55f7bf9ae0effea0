package com.cydario.app.model.box.myacast;

import android.content.Context;

import com.cydario.query.Query;
import com.cydario.query.requests.SupportingQuery;
import com.cydario.app.base.ModuleListener;
import com.cydario.app.model.box.Box;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.base.interfaces.user.Token;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.manager.ContentManager;

/**
 * Shows the user's supported content. A query is built only when the user data holds tokens, and
 * there is none otherwise. The box registers for purchase changes through the ModuleListener in
 * its constructor. Any purchase change, for all purchases or for one episode, asks the box
 * listener to refresh.
 */
public class SupportingBox extends Box implements IObserveUser.PurchaseMutation {


    private ContentManager userManager;


    public SupportingBox(Context context, ContentManager userManager, ModuleListener moduleListener) {
        this.userManager=userManager;
        // Registered before the title and type are set; this box stays attached to the
        // ModuleListener after construction.
        moduleListener.addPurchaseObserver(this);
        this.title = context.getString(R.string.page_supporting_title);
        this.type = "SupportingBox";
    }


    @Override
    public Query queryForPage(int page) {
        Query query = null;
        org.a.a.a_2<Token> tokens = userManager.userData.getTokens();
        // The query is returned only when tokens is non-null and its a() value is above zero;
        // otherwise null is returned, so no request is built.
        if(tokens != null && tokens.a()>0) {
            query = new SupportingQuery(tokens);
        }
        return query;
    }

    @Override
    public int getEmptyViewLayout() {
        return R.layout.tutorial_supporting;
    }

    @Override
    public void onUserPurchasesMutation() {
        if (boxContentChangedListener != null) {
            boxContentChangedListener.onBoxContentUpdated(true);
        }
    }

    @Override
    public void onUserPurchaseMutation(String cydarioId, String status) {
        // The episode id and status are not used; any single change triggers the same full
        // refresh.
        if (boxContentChangedListener != null) {
            boxContentChangedListener.onBoxContentUpdated(true);
        }
    }
}
