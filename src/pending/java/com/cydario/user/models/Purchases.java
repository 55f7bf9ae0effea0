/*
 * Keeps the user's purchase tokens in one list, filled either from a ModelArray of JSON items or
 * from a UserResponse, and searched by token id or Android product id to get a token's JWT.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.model.ModelArray;
import com.cydario.base.interfaces.user.ProductIds;
import com.cydario.base.interfaces.user.Token;
import com.cydario.base.utils.JsonUtils;
import com.cydario.user.network.models.UserResponse;

import java.util.ArrayList;

class Purchases {
    private ArrayList<Token> tokens = new ArrayList<>();

    public void init(ModelArray modelArray) {
        tokens.clear();
        if (modelArray != null) {
            for (int i = 0; i < modelArray.size(); i++) {
                // Each element is turned back into its string form and parsed as a Token.
                Token token = JsonUtils.fromJson(Token.class, modelArray.get(i).toString());
                tokens.add(token);
            }
        }
    }

    /**
     * Returns the JWT of the first token whose id or Android product id equals id; null when id is
     * null or nothing matches.
     */
    String getPurchasedJwt(String id) {
        if (tokens != null && id != null) {
            for (int i = 0; i < tokens.size(); i++) {
                Token token = tokens.get(i);
                if (token.getId().equals(id) || token.getProductId(ProductIds.Types.ANDROID).equals(id)) {
                    return token.getJwt();
                }
            }
        }
        return null;
    }

    public void clear() {
        if (tokens != null) {
            tokens.clear();
        }
    }

    boolean hasPurchases() {
        return tokens != null && tokens.size() > 0;
    }

    public ArrayList<Token> getTokens() {
        return tokens;
    }

    boolean addPurchase(Token purchase) {
        if (tokens == null) {
            tokens = new ArrayList<>();
        }
        // indexOf uses Token.equals, so a purchase equal to one already held is not added and
        // false is returned.
        if (tokens.indexOf(purchase) == -1) {
            tokens.add(purchase);
            return true;
        }
        return false;
    }

    /**
     * Replaces all tokens; purchases itself must not be null.
     */
    public void init(UserResponse.Purchases purchases) {
        tokens.clear();
        if(purchases.getTokens() != null){
            tokens.addAll(purchases.getTokens());
        }
    }
}
