/*
 * Checks when an episode parsed from backend JSON counts as locked at a given date, based on the
 * window of its purchase permission. It also checks that the window survives a parcel round trip
 * and the copy constructor.
 */
package com.cydario.playerapi.model.entities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CydarioEntityTest {

    private static final Date JAN_15 = new Date(1579046400000L);   // 2020-01-15T00:00:00Z
    private static final Date MAR_01 = new Date(1583020800000L);   // 2020-03-01T00:00:00Z
    private static final Date DEC_01_2019 = new Date(1575158400000L);

    /** An episode as the backend sends it, with the given permissions array. */
    private static CydarioEntity episode(String permissions) {
        // Only id, name and permissions are set; every other field keeps Gson's default.
        return new Gson().fromJson("{\"id\":\"e1\",\"name\":\"Episode\",\"permissions\":" + permissions + "}",
                CydarioEntity.class);
    }

    @Test
    public void aPurchasePermissionLocksTheEpisodeUntilItsEndHasPassed() {
        // The non-purchase entry comes first, to show that it is ignored. The type is written
        // "Purchase" here and "purchase" in the next test. This start date uses fractional seconds
        // with a numeric offset.
        String window = "[{\"type\":\"other\",\"startDate\":\"2030-01-01T00:00:00Z\"},"
                + "{\"type\":\"Purchase\",\"startDate\":\"2020-01-01T00:00:00.000+0000\",\"endDate\":\"2020-02-01T00:00:00Z\"}]";
        CydarioEntity entity = episode(window);
        // The episode is locked before the window and within it, and unlocked only once the end
        // date has passed.
        assertTrue(entity.isLocked(DEC_01_2019));
        assertTrue(entity.isLocked(JAN_15));
        assertFalse(entity.isLocked(MAR_01));

        // The window survives the parcel the player hands the episode on in.
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        // The parcel must be rewound to its start before the data just written can be read back.
        parcel.setDataPosition(0);
        CydarioEntity copy = CydarioEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(copy.isLocked(JAN_15));
        assertFalse(copy.isLocked(MAR_01));
        // The copy constructor keeps the permissions too.
        assertTrue(new CydarioEntity(copy).isLocked(JAN_15));
    }

    @Test
    public void withoutAPurchasePermissionTheEpisodeIsFreeAndWithoutDatesItIsLocked() {
        // An episode built from an id alone has no permissions, so it is free.
        assertFalse(new CydarioEntity("e1").isLocked(JAN_15));
        assertFalse(episode("[]").isLocked(JAN_15));
        assertFalse(episode("[{\"type\":\"preview\",\"startDate\":\"2020-01-01T00:00:00Z\"}]").isLocked(JAN_15));
        // A start that is no date, or an open end, keeps the episode locked.
        assertTrue(episode("[{\"type\":\"purchase\",\"startDate\":\"soon\"}]").isLocked(MAR_01));
        assertTrue(episode("[{\"type\":\"purchase\",\"startDate\":\"2020-01-01T00:00:00Z\"}]").isLocked(MAR_01));
        // Epoch milliseconds are dates too.
        assertFalse(episode("[{\"type\":\"purchase\",\"startDate\":\"1577836800000\",\"endDate\":\"1580515200000\"}]").isLocked(MAR_01));
    }
}
