/*
 * Holds the six text fields of one call-to-action entry and gives it value semantics. Two
 * instances are equal exactly when all six strings are equal, and hashCode mixes the same six
 * fields, so equal instances hash alike. Experiment builds these from parsed options and keeps
 * them in a list.
 */
package app.experiments;

import app.common.text.util.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one entry of the cydarioPlusCallToAction experiment. All six fields are fixed at
 * construction and never change.
 */
public final class CallToAction {
    public final String cydarioPlus;
    public final String authorMessage;
    public final String channelIdentifier;
    public final String postPurchaseInformation;
    public final String prePurchaseInformation;
    public final String purchase;

    public CallToAction(String channelIdentifier, String cydarioPlus, String purchase, String prePurchaseInformation, String postPurchaseInformation, String authorMessage) {
        // Every field is checked, so a null anywhere makes construction throw; after that no field
        // can be null, even though equals and hashCode still handle null.
        Intrinsics.checkNotNullParameter(channelIdentifier, "channelIdentifier");
        Intrinsics.checkNotNullParameter(cydarioPlus, "cydarioPlus");
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Intrinsics.checkNotNullParameter(prePurchaseInformation, "prePurchaseInformation");
        Intrinsics.checkNotNullParameter(postPurchaseInformation, "postPurchaseInformation");
        Intrinsics.checkNotNullParameter(authorMessage, "authorMessage");
        this.channelIdentifier = channelIdentifier;
        this.cydarioPlus = cydarioPlus;
        this.purchase = purchase;
        this.prePurchaseInformation = prePurchaseInformation;
        this.postPurchaseInformation = postPurchaseInformation;
        this.authorMessage = authorMessage;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true; anything that is not a CallToAction,
        // including null, gives false.
        if (this != other) {
            if (other instanceof CallToAction) {
                CallToAction callToAction = (CallToAction) other;
                // Fields are compared in constructor-parameter order, stopping at the first
                // mismatch; Intrinsics.areEqual treats two nulls as equal and otherwise uses
                // String.equals.
                if (!Intrinsics.areEqual(this.channelIdentifier, callToAction.channelIdentifier) || !Intrinsics.areEqual(this.cydarioPlus, callToAction.cydarioPlus) || !Intrinsics.areEqual(this.purchase, callToAction.purchase) || !Intrinsics.areEqual(this.prePurchaseInformation, callToAction.prePurchaseInformation) || !Intrinsics.areEqual(this.postPurchaseInformation, callToAction.postPurchaseInformation) || !Intrinsics.areEqual(this.authorMessage, callToAction.authorMessage)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.channelIdentifier;
        int i = 0;
        // Computes a 31-based polynomial over the field hashes h1..h6 in the same order as equals:
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6. Int overflow wraps, and a null field counts as
        // 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.cydarioPlus;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.purchase;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.prePurchaseInformation;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.postPurchaseInformation;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.authorMessage;
        if (str6 != null) {
            i = str6.hashCode();
        }
        // Example: if every field is "a" (hash 97), the partial values are 97, 3104, 96321,
        // 2986048, 92567585 and 2869595232, and the last one wraps to -1425372064.
        return hashCode5 + i;
    }

    @Override
    public String toString() {
        // Produces text of the form "CallToAction(channelIdentifier=a, cydarioPlus=b, ...,
        // authorMessage=f)".
        StringBuilder sb = StringFormatter.begin("CallToAction(channelIdentifier=");
        sb.append(this.channelIdentifier);
        sb.append(", cydarioPlus=");
        sb.append(this.cydarioPlus);
        sb.append(", purchase=");
        sb.append(this.purchase);
        sb.append(", prePurchaseInformation=");
        sb.append(this.prePurchaseInformation);
        sb.append(", postPurchaseInformation=");
        sb.append(this.postPurchaseInformation);
        sb.append(", authorMessage=");
        return StringFormatter.finish(sb, this.authorMessage, ")");
    }
}
