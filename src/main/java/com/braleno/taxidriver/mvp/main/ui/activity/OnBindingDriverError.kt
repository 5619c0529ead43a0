package com.braleno.taxidriver.mvp.main.ui.activity

/**
 * Changes no state, so observers keep their last value.
 */
suspend fun MainViewModel.getBindingDriverError() {
    // Failures are ignored.
}
