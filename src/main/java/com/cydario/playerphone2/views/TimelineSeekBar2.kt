/*
 * A custom ConstraintLayout that inflates a seek bar layout and keeps a time label above a
 * position on its track. A data-binding adapter receives a fractional position, which is scaled to
 * pixels, clamped so the label stays within the bar, and applied by moving a guideline that the
 * label is centred on.
 */
package com.cydario.playerphone2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import app.player.databinding.SeekBarBinding
import app.player.viewmodel.PlaybackViewModel
import com.cydario.playerphone2.R

class TimelineSeekBar2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    lateinit var timelineModel: PlaybackViewModel
    lateinit var viewBindings: SeekBarBinding

    init {
        viewBindings = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.timeline_seek_bar, this, true
        )
    }

    private fun setTimeMarkerPosition(viewportX: Float) {
        val totalWidth = viewBindings.seekBar.width.toFloat()
        // Scales the fraction to pixels, leaving a 2% margin: a 1000 px bar at 0.5 gives 1000 *
        // 0.5 * 0.98 = 490.
        var adjustedX = totalWidth * viewportX * MAX_TRACK_SIZE
        // Keep the time label fully inside the seek bar's bounds
        when {
            // With a 100 px label on a 1000 px bar, the guideline is kept between 50 and 950, so
            // half the label never crosses either edge.
            adjustedX < viewBindings.timeText.width / 2.0f -> adjustedX =
                viewBindings.timeText.width / 2.0f
            adjustedX > totalWidth - (viewBindings.timeText.width / 2.0f) -> adjustedX =
                totalWidth - (viewBindings.timeText.width / 2.0f)
        }

        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set below changes only
        // the label and guideline.
        constraintSet.clone(viewBindings.root as ConstraintLayout)

        // Centre the time label on the guideline, then move the guideline to the marker position
        constraintSet.connect(R.id.seekTimeTextView, ConstraintSet.END, R.id.guideline, ConstraintSet.START)
        // Tying both the label's start and end to the guideline's start centres the label
        // horizontally on it.
        constraintSet.connect(R.id.seekTimeTextView, ConstraintSet.START, R.id.guideline, ConstraintSet.START)
        // This also clears the other two guideline modes, so guideBegin alone positions it.
        constraintSet.setGuidelineBegin(R.id.guideline, adjustedX.toInt())

        constraintSet.applyTo(viewBindings.root as ConstraintLayout)
    }

    companion object {
        private const val MAX_TRACK_SIZE: Float = 0.98f

        @JvmStatic
        @BindingAdapter("android:positionInChunk")
        fun updateTimeMarker(seekBar: TimelineSeekBar2, percentage: Float) {
            seekBar.setTimeMarkerPosition(percentage)
        }
    }


}
