package app.ui.listeners.viewmodel

/** The episode menu's view model is VelneNexViewModel (its binding and factory use that name). */
typealias EpisodeContextViewModel = app.deeplink.VelneNexViewModel
