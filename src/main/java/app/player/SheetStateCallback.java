/*
 * Ties a bottom sheet to its activity: sliding to the hidden position finishes the activity with
 * no animation, and some settle and hide events are pushed back to expanded. The drag offset and
 * the last state live in Ref holders passed in by the caller, so the caller sees every update.
 */
package app.player;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Ref;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
	public final Activity activity;
	public final Ref.FloatRef dragOffset;
	public final BottomSheetBehavior behavior;
	public final Ref.IntRef stateRef;

	@Override
	public final void onSlide(View bottomSheet, float slideOffset) {
		// An offset of exactly -1 is the hidden position. Passing 0, 0 removes the exit
		// transition.
		if (slideOffset == -1.0F) {
			this.activity.finish();
			this.activity.overridePendingTransition(0, 0);
		}

		this.dragOffset.element = slideOffset;
	}

	@Override
	public final void onStateChanged(View bottomSheet, int newState) {
		// keep the sheet expanded when it was dragged far enough or hidden from the expanded state
		if (newState == BottomSheetBehavior.STATE_SETTLING) {
			// The offset saved by onSlide decides where a release lands. Released at 0.7, the
			// sheet is forced to expanded; at 0.5 it settles normally and stateRef records
			// STATE_SETTLING.
			if (this.dragOffset.element > 0.6F) {
				this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				this.stateRef.element = BottomSheetBehavior.STATE_EXPANDED;
				return;
			}
		} else if (newState == BottomSheetBehavior.STATE_HIDDEN && this.stateRef.element == BottomSheetBehavior.STATE_EXPANDED) {
			// A hide starting from the expanded state is undone. A swipe can hide the sheet only
			// when the last recorded state was not expanded.
			this.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			this.stateRef.element = BottomSheetBehavior.STATE_EXPANDED;
			return;
		}

		this.stateRef.element = newState;
	}

	public SheetStateCallback(Activity activity, Ref.FloatRef dragOffset,
						BottomSheetBehavior behavior, Ref.IntRef stateRef) {
		this.activity = activity;
		this.dragOffset = dragOffset;
		this.behavior = behavior;
		this.stateRef = stateRef;
	}
}
