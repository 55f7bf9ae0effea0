/*
 * Describes the user record decoded from a network response: an identifier, a nested profile,
 * roles, the device with its push setting, and optional lists of linked providers, show ratings,
 * follows and episodes being or already consumed. The nested classes hold only values and carry no
 * logic.
 */
package com.cydario.user.network.models

import com.cydario.data.database.entities.ConsumableEpisode
import com.cydario.data.database.entities.ShowRating

data class UserResponse(
    val id: String,
    val profile: Profile,
    val roles: List<String>,
    val providers: List<Providers>?,
    val showRatings: List<ShowRating>?,
    val following: ArrayList<FollowingResponse.UserFollowing>?,
    val consuming: ArrayList<ConsumableEpisode>?,
    val consumed: ArrayList<ConsumableEpisode>?,
    val startDate: String,
    val device: Device,
    val userConsent: UserConsent?
) {

    class Profile(val consented: String?,
                  val firstName: String?,
                  val lastName: String?,
                  val public: Boolean,
                  val name: String?,
                  val gender: String,
                  val year: String,
                  val email: String,
                  val interests: List<String>?,
                  val country: String,
                  val image: String?
    )

    class Providers(val type: String, val id: String)
    class Settings(val newEpisodePushEnabled: Boolean)
    class Device(val id: String, val settings: Settings)

    class UserConsent(val consentText: String, val showAgeConfirmation: Boolean)
}
