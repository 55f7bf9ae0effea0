/*
 * Holds two KillSwitch rule sets behind getters; no setter or constructor assigns them.
 */
package com.cydario.app.repositories.models.status;

public class StatusResponse {

    private KillSwitch killSwitch;
    private KillSwitch userDelta;

    public KillSwitch getKillSwitch() {
        return killSwitch;
    }

    public KillSwitch getUserDelta() {
        return userDelta;
    }
}
