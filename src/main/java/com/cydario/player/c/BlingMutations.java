package com.cydario.player.c;

import app.cast.audio.Chapter;

import com.cydario.player.blings.Bling;

import java.util.ArrayList;

/**
 * Where a bling reports its changes: the episode's observer hub, given to each bling in
 * initBeforeLoad.
 */
public interface BlingMutations {

    /**
     * playstate is the resulting state, changedPlaystate the bits set (or the negative mask
     * applied), originalPlaystate the state before.
     */
    void onPlaystateChanged(Bling bling, int playstate, int changedPlaystate, int originalPlaystate);

    void onRepresentedInChanged(int representedIn, int originalRepresentedIn);

    void onStartChanged();

    void onDynamicAudioBlingDurationChanged(DynamicAudioBling bling, double delta);

    void onAudioBlingDurationChanged(Bling bling, double delta);

    void onAudioBlingAdded(Bling bling);

    void onChaptersAdded(ArrayList<Chapter> chapters);
}
