package com.braleno.taxidriver.mvp.main.ui.activity

/**
 * Changes no state, so observers keep their last value.
 */
private suspend fun MainViewModel.onBindingDriverError(e: Exception) {
    // Failures are ignored.
}
