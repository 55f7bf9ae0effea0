/*
 * Draws a collage of channel artwork inside an inflated container. setEntities reduces episodes to
 * distinct channels and seeds a Random, and each layout change posts refreshColumns, which
 * rebuilds the columns container. refreshColumns shows one center-cropped image when there are too
 * few channels for the grid. Otherwise addColumns places square cells sized to the view height,
 * then columns of smaller tiles that cycle through the channel list. entities and random are
 * shared state: when shuffling, addColumns reorders the list in place, so random must be assigned
 * through setEntities before any refresh with shuffling enabled.
 */
package com.cydario.app.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.cydario.app.R.styleable
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.nativeapp.R
import com.squareup.picasso.Picasso
import app.storage.ImageUrls
import app.ui.ImageLoader
import kotlin.random.Random

class TiledCollageImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    var entities: ArrayList<ChannelEntity> = arrayListOf()
    lateinit var random: Random
    @JvmField
    var tileSize: Int
    @JvmField
    var shuffleEnabled: Boolean = false

    init {
        // Attaching the layout to this view supplies the columns container that refreshColumns
        // looks up.
        LayoutInflater.from(context).inflate(R.layout.widget_tiled_playlist_image, this, true)
        tileSize = -1
        shuffleEnabled = false
        if (attrs != null) {
            val attributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.TiledCollageImageView)
            // Styleable index 1 toggles shuffling and index 0 gives the tile size; -1 means no
            // fixed size, so tiles fall back to half the available height.
            shuffleEnabled = attributes.getBoolean(1, false)
            tileSize = attributes.getDimensionPixelSize(0, -1)
            attributes.recycle()
        }
    }

    val numUniqueImages: Int
        get() = entities.size

    private val fullWidth: Int
        get() {
            // Both size getters require margin-aware layout params, because the cast throws
            // otherwise; the margins are subtracted from the measured size.
            val marginLayoutParams: MarginLayoutParams = layoutParams as MarginLayoutParams
            return width - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin
        }

    private val fullHeight: Int
        get() {
            val marginLayoutParams: MarginLayoutParams = layoutParams as MarginLayoutParams
            return height - marginLayoutParams.topMargin - marginLayoutParams.bottomMargin
        }

    fun addCell(linearLayout: LinearLayout, index: Int, fillWidth: Boolean) {
        val inflate = LayoutInflater.from(context).inflate(R.layout.widget_tiled_playlist_image_cell, linearLayout, false)
        val imageView: ImageView = inflate as ImageView
        if (fillWidth) {
            // Fill mode spans the whole view, and Picasso is called only for absolute, non-empty
            // image URLs.
            imageView.layoutParams = LinearLayout.LayoutParams(width, height)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val entity = entities[index]
            val imageUrl: String? = entity.image
            if (!(imageUrl == null || imageUrl.isEmpty() || ImageUrls.isRelativeUrl(imageUrl))) {
                Picasso.with(context).load(ImageUrls.buildUrl(imageUrl, 20, 20, 100, false)).into(imageView, null)
            }
        } else {
            imageView.layoutParams = LinearLayout.LayoutParams(height, height)
            ImageLoader.loadChannelImage(context, entities[index], imageView, height, height)
        }
        linearLayout.addView(imageView, index)
    }

    fun columnCountFor(rows: Int): Int {
        // Takes the width left after the row of large square cells, divides it by the tile width
        // and rounds up. For example, 1000x200 with no margins and no tile size gives
        // ceil(800/100)=8 columns for one row and ceil(600/100)=6 for two.
        return Math.ceil(((fullWidth - (fullHeight * rows)).toDouble()) / (if (tileSize > 0) tileSize.toDouble() else (fullHeight.toDouble() / 2))).toInt()
    }

    fun addColumns(linearLayout: LinearLayout, rows: Int, columns: Int) {
        for (row in 0 until rows) {
            addCell(linearLayout, row, false)
        }
        for (column in 0 until columns) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.widget_tiled_playlist_image_column, linearLayout, false)
            val columnLayout: LinearLayout = inflate as LinearLayout
            val numRows = if (tileSize > 0) Math.ceil((height.toDouble()) / tileSize).toInt() else 2
            val cells = (0 until numRows).map {
                LayoutInflater.from(context).inflate(R.layout.widget_tiled_playlist_image_cell, columnLayout, false) as ImageView
            }.toMutableList()
            for (cellIndex in cells.indices) {
                val imageView = cells.get(cellIndex)
                // Numbering continues after the large cells and wraps modulo the list size, so
                // channels repeat once the grid outgrows the list.
                val entityIndex = (column * numRows + rows + cellIndex) % entities.size
                // Reshuffle whenever the tiles wrap around to the first entity
                if (shuffleEnabled && entityIndex == 0) {
                    val shuffleRandom = random
                    // A Fisher-Yates shuffle from the last index down to 1 using the seeded
                    // generator. It runs before the wrapped tile loads, so that tile already shows
                    // the reordered entry; a list with one entry is left alone.
                    if (1 <= entities.lastIndex) {
                        var index: Int = entities.lastIndex
                        while (true) {
                            val swapIndex = shuffleRandom.nextInt(index + 1)
                            val swapped = entities.set(index, entities[swapIndex])
                            entities[swapIndex] = swapped
                            if (index == 1) {
                                break
                            }
                            index--
                        }
                    }
                }
                imageView.layoutParams = LinearLayout.LayoutParams(if (tileSize > 0) tileSize else fullHeight / 2, if (tileSize > 0) tileSize else fullHeight / 2)
                ImageLoader.loadChannelImage(context, entities[entityIndex], imageView, -1, -1)
            }
            for (cell in cells) {
                columnLayout.addView(cell)
            }
            linearLayout.addView(columnLayout, rows + column)
        }
    }

    fun refreshColumns() {
        if (entities.isEmpty()) {
            return
        }
        val linearLayout = findViewById<View>(R.id.columns) as LinearLayout
        linearLayout.removeAllViews()
        if (entities.size < 6) {
            addCell(linearLayout, 0, true)
        } else if (tileSize < 0) {
            var rows = 1
            var columns = columnCountFor(1)
            // Tries one row, then two, where each layout needs rows + 2*columns channels. With a
            // 1000x200 view, 15 channels fall short of the 17 needed for one row but fit the 14
            // needed for two.
            while (rows < 2 && entities.size < (columns * 2) + rows) {
                rows++
                columns = columnCountFor(rows)
            }
            if (entities.size < (2 * columns) + rows) {
                addCell(linearLayout, 0, true)
            } else {
                addColumns(linearLayout, rows, columns)
            }
        } else {
            // A fixed tile size skips the large cells and fills the full width with
            // ceil(width/tileSize) columns.
            addColumns(linearLayout, 0, Math.ceil((width.toDouble()) / tileSize).toInt())
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Posting defers rebuilding the children until after the current layout pass, when
            // width and height are final.
            post { refreshColumns() }
        }
    }

    fun setEntities(episodes: List<CydarioEntity>) {
        val channels = episodes.map { it.channel }
        val uniqueChannels = channels.distinctBy { it.id }

        var changed = false
        // A zero height means the view has not been laid out yet, and onLayout will refresh it
        // then.
        if (uniqueChannels != this.entities && this.height > 0) {
            changed = true
        }

        this.entities = ArrayList(uniqueChannels)

        // Seed the shuffle from the channel ids so the same set of channels keeps the same order
        val seed: Int = uniqueChannels.map { it.id }.toString().hashCode()
        this.random = Random(seed)
        if (changed) {
            this.refreshColumns()
        }
    }
}
