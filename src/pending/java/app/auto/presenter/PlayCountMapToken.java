package app.auto.presenter;

import app.timeofday.TimeOfDay;

import java.util.HashMap;

/**
 * Subclass whose only job is fixing the type argument HashMap<TimeOfDay, Long>.
 */
public class PlayCountMapToken extends e2.f.e.b0.a<HashMap<TimeOfDay, Long>> {
}
