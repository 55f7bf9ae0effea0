package com.cydario.app.fragments.viewmodel

/** The rating dialog's view model is ChannelPlaybackViewModel (its binding and factory use that name). */
typealias ChannelRatingDialogViewModel = app.deeplink.ChannelPlaybackViewModel
