/*
 * Holds one product id per platform, selectable through the Types enum, with value equality over
 * both ids.
 */
package com.cydario.base.interfaces.user;

import java.util.Objects;

public class ProductIds {

    private String android;
    private String ios;

    public enum Types {
        ANDROID,
        IOS;
    }

    public String getAndroid() {
        return android;
    }

    public String getIos() {
        return ios;
    }

    /**
     * Returns the stored id as is, which may be null; a null type throws NullPointerException from
     * the switch, and no current enum constant reaches the default branch.
     */
    public String getProductId(Types type) {
        switch (type) {
            case ANDROID: return android;
            case IOS: return ios;

            default: return "";
        }
    }

    @Override
    public String toString() {
        return  "android: " + android + " ios: " +ios;
    }

    @Override
    public int hashCode() {
        return Objects.hash(android, ios);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ProductIds)) {
            return false;
        }

        ProductIds other = (ProductIds) obj;
        return Objects.equals(this.android, other.android)
                && Objects.equals(this.ios, other.ios);
    }
}
