/*
 * Checks how a product that Gson parses from backend JSON picks its localised name and platform
 * id. It also checks how the product maps its payment type to a subscription flag and to a short
 * duration label read from resources.
 */
package com.cydario.data.database.entities.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import com.cydario.nativeapp.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelProductTest {

    /**
     * The product is built only through Gson, the way it arrives from the backend, so keys absent
     * from the JSON leave their fields at Gson's defaults.
     */
    private static ChannelProduct product(String json) {
        return new Gson().fromJson(json, ChannelProduct.class);
    }

    @Test
    public void aProductReadsItsLocalisedValuesAndPaymentPeriod() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        ChannelProduct weekly = product("{\"paymentType\":\"weekly\","
                + "\"names\":[{\"key\":\"sv\",\"value\":\"Veckopass\"},{\"key\":\"en\",\"value\":\"Weekly pass\"}],"
                + "\"platformIds\":[{\"key\":\"ios\",\"value\":\"i.1\"},{\"key\":\"android\",\"value\":\"a.1\"}]}");
        // Both lists hold two entries. The expected values are the en name and the android id,
        // neither of which is the first entry in its list.
        assertEquals("Weekly pass", weekly.getName());
        assertEquals("a.1", weekly.getPlatformId());
        // A product with no descriptions in the JSON reads its description as an empty string.
        assertEquals("", weekly.getDescription());
        assertTrue(weekly.isSubscription());
        // Labels are compared with the string resources themselves, so the test does not depend on
        // their wording.
        assertEquals(res.getString(R.string.duration_week_short), weekly.getPaymentTypeShort(res));
        assertEquals(res.getString(R.string.duration_year_short), product("{\"paymentType\":\"yearly\"}").getPaymentTypeShort(res));

        ChannelProduct once = product("{\"paymentType\":\"onetime\"}");
        assertFalse(once.isSubscription());
        // A one-time payment and an unknown type such as daily both get an empty label.
        assertEquals("", once.getPaymentTypeShort(res));
        assertEquals("", product("{\"paymentType\":\"daily\"}").getPaymentTypeShort(res));
    }
}
