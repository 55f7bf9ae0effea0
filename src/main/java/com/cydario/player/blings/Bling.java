/*
 * Holds the timing, play-state bits and container bits shared by every timeline item, and reports
 * each change of them to the BlingMutations handed in by initBeforeLoad. Callers run
 * initBeforeLoad, then load, then feed positions through setProgress. setProgress turns the active
 * bit on when the position enters [start, start + duration) and off when it leaves; unload clears
 * the play state. Play state and container flags follow one rule: a non-negative argument ORs bits
 * in, and a negative argument ANDs bits away. Subclasses add their own bits and react to other
 * blings' duration changes through updateBlingStart.
 */
package com.cydario.player.blings;

import app.identifiers.Identifiers;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.Bling2;
import com.cydario.player.c.BlingMutations;
import com.cydario.player.c.DynamicAudioBling;
import com.cydario.player.c.ProgressBling;

public abstract class Bling implements Bling2 {
    protected String id;
    protected String type;
    protected double start;
    protected double duration;
    protected String description;
    /**
     * Bit set read by the is... methods: 1 loaded, 2 ready, 4 active, 8 stalled, 0x20 error, 0x40
     * can report progress.
     */
    protected int playstate;

    BlingMutations blingMutations;
    /**
     * Bit set of RepresentedIn flags, changed only through setRepresentedIn.
     */
    protected int representedIn;

    protected String cydarioId;
    protected Identifiers identifiers;
    protected IUser user;

    public boolean validates() {
        return start >= 0.0;
    }

    /**
     * Must run before load or setRepresentedIn, because setPlaystate and setRepresentedIn both
     * call blingMutations, which stays null until it is set here.
     */
    public void initBeforeLoad(BlingMutations blingMutations, String cydarioId) {
        this.blingMutations = blingMutations;
        this.cydarioId = cydarioId;
        identifiers = new Identifiers(cydarioId, "");
    }

    public void load(final IUser user) {
        this.user = user;
        setPlaystate(1);
    }

    public void unload() {
        playstate = 0;
    }

    /**
     * The range is half-open: with start 10 and duration 5, position 10 is inside and 15 is not.
     */
    boolean isInsideBling(double absoluteProgress) {
        return absoluteProgress >= start && absoluteProgress < getEnd();
    }

    /**
     * The active bit changes only when it disagrees with the position, so repeated calls inside
     * the range send no further notifications.
     */
    public void setProgress(double absoluteProgress, double playbackSpeed) {
        boolean nowInsideBling = isInsideBling(absoluteProgress);

        if (!isActive() && nowInsideBling) {
            setActive(true);

        } else if (isActive() && !nowInsideBling) {
            setActive(false);
        }
    }

    protected void setPlaystateSilently(int playstate) {
        // negative values are masks that clear bits, positive values set bits
        if ((playstate & 0x80000000) < 0) {
            // With playstate 7, an argument of -5 (every bit but 4) leaves 3, which clears only
            // the active bit.
            this.playstate = this.playstate & playstate;
        } else {
            this.playstate = this.playstate | playstate;
        }
    }

    /**
     * Uses the same OR/AND rule as setPlaystateSilently, then reports the new and previous values
     * even when they are equal.
     */
    void setRepresentedIn(int representedIn) {
        int originalRepresentedIn = this.representedIn;

        if ((representedIn & 0x80000000) < 0) {
            this.representedIn = this.representedIn & representedIn;
        } else {
            this.representedIn = this.representedIn | representedIn;
        }

        blingMutations.onRepresentedInChanged(this.representedIn, originalRepresentedIn);
    }

    public boolean hasPriorityOverBling(Bling2 bling) {
        return hasPriorityOverBling(bling.getType());
    }

    /**
     * By default no type has priority; subclasses override this to tighten the comparison in
     * updateBlingStart.
     */
    public boolean hasPriorityOverBling(final String blingType) {
        return false;
    }

    void updateBlingStart(Bling2 bling, double delta) {
        // Moves this bling by delta only if its shifted start lands after the other bling's end:
        // strictly after when this bling has priority, at or after otherwise. Example: start 10,
        // delta 2 and other end 12 move the start to 12 without priority, but leave it at 10 with
        // priority.
        if (hasPriorityOverBling(bling) ? start + delta > bling.getEnd() : start + delta >= bling.getEnd()) {
            start += delta;
            blingMutations.onStartChanged();
        }
    }

    public String getCydarioId() {
        return cydarioId;
    }

    public void onAudioBlingDurationChange(Bling bling, double delta) {
        // NOP
    }

    public void onDynamicAudioBlingDurationChange(DynamicAudioBling bling, double delta) {
        // The cast requires the DynamicAudioBling to also implement Bling2.
        updateBlingStart((Bling2) bling, delta);
    }

    public void reloadBling() {
        // NOP
    }

    public void handleProgressBlingAdded(ProgressBling progressBling) {
        // NOP
    }

    @Override
    public boolean isLoaded() {
        // Tests bit 1, which load sets.
        return (playstate & 1) > 0;
    }

    @Override
    public boolean isReady() {
        // ready flag set and error flag not set
        return (playstate & 2) > 0 && (playstate & 0x20) == 0;
    }

    @Override
    public boolean isActive() {
        return (playstate & 4) > 0;
    }

    protected void setActive(final boolean active) {
        if (active) {
            setPlaystate(4);
        } else {
            setPlaystate(-5);
        }
    }

    @Override
    public boolean isStalled() {
        return (playstate & 8) > 0;
    }

    public boolean canReportProgress() {
        // Tests bit 0x40.
        return (playstate & 0x40) > 0;
    }

    @Override
    public boolean isRepresentedIn(int containers) {
        // Every requested flag must be set, so an argument of 0 always returns true.
        return (representedIn & containers) == containers;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getEnd() {
        return start + duration;
    }

    public double getDuration() {
        return duration;
    }

    protected void setDuration(final double duration) {
        this.duration = duration;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getPlaystate() {
        return playstate;
    }

    /**
     * Reports the bling, the resulting bit set, the raw argument (negative for a clear) and the
     * previous bit set.
     */
    public void setPlaystate(final int playstate) {
        int originalPlaystate = this.playstate;
        setPlaystateSilently(playstate);
        blingMutations.onPlaystateChanged(this, this.playstate, playstate, originalPlaystate);
    }

    public void setCydarioPlaystate(final int playstate, final int changedPlaystate) {
        // NOP
    }

    public void seek(final double absoluteProgress, double playbackSpeed) {
        // NOP
    }

    /**
     * Container flags, each a separate bit, combined with | and passed to setRepresentedIn or
     * isRepresentedIn.
     */
    public static class RepresentedIn {
        public static final int FEED = 0x1;
        public static final int TIMELINE = 0x2;
        public static final int MINIFIED = 0x4;
        public static final int LOCKSCREEN = 0x8;
    }
}
