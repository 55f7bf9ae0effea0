/*
 * Holds a token's type, id, jwt and per-platform product ids, and answers a product-id lookup even
 * when no product ids are present.
 */
package com.cydario.base.interfaces.user;

import java.util.Objects;

public class Token {

    private String type;
    private String id;
    private String jwt;
    private ProductIds productIds;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getJwt() {
        return jwt;
    }

    /**
     * Returns the empty string, not null, when productIds is absent; otherwise the lookup is
     * delegated to ProductIds.getProductId.
     */
    public String getProductId(ProductIds.Types type) {
        if (productIds != null) {
            return productIds.getProductId(type);
        }

        return "";
    }

    @Override
    public int hashCode() {
        // jwt is left out here and in equals, so tokens differing only in jwt compare equal and
        // hash alike.
        return Objects.hash(type, id, productIds);
    }

    @Override
    public boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof Token)) {
            return false;
        }

        Token other = (Token) obj;
        return Objects.equals(this.type, other.type)
                && Objects.equals(this.id, other.id)
                && Objects.equals(this.productIds, other.productIds);

    }
}
