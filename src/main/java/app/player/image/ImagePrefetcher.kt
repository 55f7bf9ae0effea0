package app.player.image

/**
 * The receiver of the player's image prefetches: ad images are fetched into Picasso's cache
 * before their marker is shown.
 */
object ImagePrefetcher
