package com.braleno.taxidriver.mvp.main.ui.activity

/**
 * A failed switch query leaves the previous switch values in place.
 */
private suspend fun MainViewModel.onChannelListenSwitchError(e: Exception) {
    // Failures are ignored.
}
