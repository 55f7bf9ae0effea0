/*
 * A navigation drawer view that inflates its layout through data binding, gets its dependencies
 * from the application's injection component, and shows page items with counts next to a logout
 * panel. Each constructor goes through initView, which injects fields, binds the view into the
 * layout and header, sets the initial item visibility and wires the header's expand button to swap
 * the two panels with fades. setSelectedItem marks one page, stores its index, tracks it and
 * reports page and title to the listener. Whenever the view becomes visible, refresh reloads the
 * user's counts, header and account items.
 */
package com.cydario.app.widgets

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.cydario.app.databinding.DrawerLayoutBinding
import com.cydario.app.base.CydarioApplication
import com.cydario.app.state.AppStateManager
import com.cydario.app.fragments.drawer.DrawerFragment.DrawerHost
import com.cydario.app.repositories.FavoriteRepository
import com.cydario.base.interfaces.user.ProviderType
import com.cydario.nativeapp.R
import com.cydario.playerapi.analytics.EventTracker
import com.cydario.playerapi.settings.AppSettings
import com.cydario.playerapi.manager.AnalyticsTracker
import com.cydario.playerapi.manager.PlaybackManager
import com.cydario.playerphone2.downloads.DownloadManager
import javax.inject.Inject

/**
 * Serves as the DrawerHost, so the drawer fragment can call logout, setSelectedItem, updateCounts,
 * refresh and refreshFavorites.
 */
class CydarioDrawer : RelativeLayout, DrawerHost
{
    // Supplies the current user, its providers, tokens and following list; read by
    // updateAccountItems, updateCounts and refresh.
    @Inject
    lateinit var userManager: PlaybackManager

    // Used only to record a path string when a page other than home is selected.
    @Inject
    lateinit var pathManager: AnalyticsTracker

    @Inject
    lateinit var downloadManager: DownloadManager

    // Gives the favorites count shown in updateCounts and is synced by refreshFavorites.
    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    // Stays null until setDrawerItemSelectedListener is called; until then selections are not
    // reported.
    private var drawerItemSelectedListener: DrawerItemSelectedListener? = null

    // Assigned in initView; reading it before inflation throws because it is lateinit.
    private lateinit var cydarioDrawerViewBinding: DrawerLayoutBinding

    // All three constructors call initView, so the view is injected and inflated whether built
    // from code or from XML.
    constructor(context: Context): super(context)
    {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)
    {
        initView(context)
    }

    // Page indices: 0 home, 1 downloads, 2 following, 3 continue, 4 favorites, 5 supporting
    val selectedItem: Int
        get() {
            // Returns -1 when no item is selected, for example before setSelectedItem runs. Since
            // setSelectedItem leaves at most one item selected, the order of these checks matters
            // only if selection is changed elsewhere.
            return when {
                cydarioDrawerViewBinding.homeItem.isSelected -> 0
                cydarioDrawerViewBinding.downloadItem.isSelected -> 1
                cydarioDrawerViewBinding.continueItem.isSelected -> 3
                cydarioDrawerViewBinding.followingItem.isSelected -> 2
                cydarioDrawerViewBinding.favoritesItem.isSelected -> 4
                cydarioDrawerViewBinding.supportingItem.isSelected -> 5
                else -> -1
            }
        }

    private fun initView(context: Context)
    {
        // The `as` cast throws if the application context is not an Application.
        val component = CydarioApplication.component(context.applicationContext as Application)

        // Must run before updateAccountItems, which reads the injected userManager.
        component.inject(this)

        // attachToRoot is true, so the inflated views become children of this RelativeLayout.
        cydarioDrawerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.drawer_layout, this, true)

        // Gives layout expressions this drawer to call back into; the header binding gets the
        // drawer and its own header view.
        cydarioDrawerViewBinding.drawer = this

        cydarioDrawerViewBinding.drawerHeader.drawerHeaderBinding.drawer = this
        cydarioDrawerViewBinding.drawerHeader.drawerHeaderBinding.header = cydarioDrawerViewBinding.drawerHeader

        // Hide settings item if in release mode
        if (AppSettings.getInstance().isReleaseBuild())
        {
            cydarioDrawerViewBinding.devSettingsItem.visibility = View.GONE
        }

        updateAccountItems()

        // Loaded once and shared by both branches below, each panel fading in or out as it is
        // shown or hidden.
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        cydarioDrawerViewBinding.drawerHeader.setExpandCollapseButtonListener { expanded ->
            if (expanded)
            {
                showLogout()
                cydarioDrawerViewBinding.logoutContainer.startAnimation(fadeIn)
                cydarioDrawerViewBinding.drawerContainer.startAnimation(fadeOut)
            }
            else
            {
                showDrawer()
                cydarioDrawerViewBinding.logoutContainer.startAnimation(fadeOut)
                cydarioDrawerViewBinding.drawerContainer.startAnimation(fadeIn)
            }
        }
    }

    private fun updateAccountItems()
    {
        // Exactly one of the two account items ends up visible for any provider type.
        val type = userManager.user.providers.providerType

        // If the user has email as login, show account settings
        cydarioDrawerViewBinding.accountSettings.visibility = if (type == ProviderType.EMAIL) View.VISIBLE else View.GONE

        // If the user does not have email as login, show delete account
        cydarioDrawerViewBinding.deleteAccount.visibility = if (type != ProviderType.EMAIL) View.VISIBLE else View.GONE
    }

    private fun showDrawer()
    {
        // INVISIBLE keeps each container's layout space, so swapping panels does not change the
        // layout size.
        cydarioDrawerViewBinding.logoutContainer.visibility = View.INVISIBLE
        cydarioDrawerViewBinding.drawerContainer.visibility = View.VISIBLE
    }

    private fun showLogout()
    {
        cydarioDrawerViewBinding.logoutContainer.visibility = View.VISIBLE
        cydarioDrawerViewBinding.drawerContainer.visibility = View.INVISIBLE
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int)
    {
        super.onVisibilityChanged(changedView, visibility)

        // Only a change to VISIBLE refreshes; changes to INVISIBLE or GONE do nothing here.
        // changedView may be this view or an ancestor.
        if (visibility == View.VISIBLE)
        {
            if (userManager != null)
            {
                refresh()
            }
        }
    }

    override fun logout()
    {
        // Returns without logging out when the view has no context.
        val context = context ?: return

        AppStateManager.getInstance().logout(context)
    }

    fun setDrawerItemSelectedListener(listener: DrawerItemSelectedListener)
    {
        drawerItemSelectedListener = listener
    }

    override fun setSelectedItem(position: Int)
    {
        val resources = resources

        // Clearing all six first keeps at most one item selected after the switch.
        cydarioDrawerViewBinding.homeItem.isSelected = false
        cydarioDrawerViewBinding.downloadItem.isSelected = false
        cydarioDrawerViewBinding.continueItem.isSelected = false
        cydarioDrawerViewBinding.followingItem.isSelected = false
        cydarioDrawerViewBinding.favoritesItem.isSelected = false
        cydarioDrawerViewBinding.supportingItem.isSelected = false

        // Stored before the switch, so an index outside 0 to 5 is also saved.
        AppSettings.getInstance().selectedItem = position

        var title: String? = null

        when (position)
        {
            0 ->
            {
                // Home sets only the selection and title; unlike the other pages, it records no
                // path and no event.
                cydarioDrawerViewBinding.homeItem.isSelected = true
                title = resources.getString(R.string.page_home_title)
            }

            1 ->
            {
                cydarioDrawerViewBinding.downloadItem.isSelected = true
                // Each non-home page records a path and an event tagged with the current screen
                // orientation.
                pathManager.trackPath(".lists.download")
                EventTracker.getInstance().track(
                    R.string.event_page_downloads,
                    resources.configuration.orientation
                )
                title = resources.getString(R.string.page_download_title)
            }

            2 ->
            {
                cydarioDrawerViewBinding.followingItem.isSelected = true
                pathManager.trackPath(".lists.following")
                EventTracker.getInstance().track(
                    R.string.event_page_my_shows,
                    resources.configuration.orientation
                )
                title = resources.getString(R.string.page_following_title)
            }

            3 ->
            {
                cydarioDrawerViewBinding.continueItem.isSelected = true
                pathManager.trackPath(".lists.continue")
                EventTracker.getInstance().track(
                    R.string.event_page_continue,
                    resources.configuration.orientation
                )
                title = resources.getString(R.string.page_continue_title)
            }

            4 ->
            {
                cydarioDrawerViewBinding.favoritesItem.isSelected = true
                pathManager.trackPath(".lists.favorites")
                EventTracker.getInstance().track(
                    R.string.event_page_listen_later,
                    resources.configuration.orientation
                )
                title = resources.getString(R.string.page_favorites_title)
            }

            5 ->
            {
                cydarioDrawerViewBinding.supportingItem.isSelected = true
                pathManager.trackPath(".lists.supporting")
                EventTracker.getInstance().track(
                    R.string.event_page_supported_shows,
                    resources.configuration.orientation
                )
                title = resources.getString(R.string.page_supporting_title)
            }
        }

        // title stays null for an index outside 0 to 5, so no item is selected and the listener is
        // not called. For example, position 7 clears every item and stops here.
        title?.let {
            notifyItemSelected(position, it)
        }
    }

    private fun notifyItemSelected(page: Int, title: String)
    {
        drawerItemSelectedListener?.onPageSelected(page, title)
    }

    // Pushes each count into its item: followed list size, consumable list size, favorites count,
    // token count and downloads count.
    override fun updateCounts()
    {
        val following = userManager.getFollowing().size
        cydarioDrawerViewBinding.followingItem.setCount(following)

        val user = userManager.user

        val continueCount = user.consumableAcasts.size
        cydarioDrawerViewBinding.continueItem.setCount(continueCount)

        val favoritesCount = favoriteRepository.favoritesCount
        cydarioDrawerViewBinding.favoritesItem.setCount(favoritesCount)

        // A null token list counts as 0.
        val supportingCount = user.tokens?.size ?: 0
        cydarioDrawerViewBinding.supportingItem.setCount(supportingCount)

        val downloadsCount = downloadManager.getDownloads().size
        cydarioDrawerViewBinding.downloadItem.setCount(downloadsCount)
    }

    override fun refresh()
    {
        val user = userManager.user

        val tokens = user.tokens
        // The supporting item shows only with at least one token; a null or empty list hides it.
        val shouldDisplaySupporting = tokens != null && tokens.size > 0

        cydarioDrawerViewBinding.supportingItem.visibility = if (shouldDisplaySupporting) View.VISIBLE else View.GONE

        // Switches back to the page list, so a logout panel left open is hidden when the drawer
        // reappears.
        showDrawer()
        updateCounts()

        cydarioDrawerViewBinding.drawerHeader.setLoggedIn(user)

        updateAccountItems()
    }

    override fun refreshFavorites()
    {
        // Only starts a sync; the favorites count shown is updated by the next updateCounts.
        favoriteRepository.sync()
    }

    // Of these callbacks, this view itself calls only onPageSelected.
    interface DrawerItemSelectedListener
    {
        fun onPageSelected(page: Int, title: String)
        fun onHome()
        fun onDownloads()
        fun onFollowing()
        fun onContinue()
        fun onFavorites()
        fun onSettings()
        fun onSupporting()
    }
}
