package com.braleno.taxidriver.mvp.main.ui.activity

/**
 * A failed lookup leaves the previous distribution info beans as they were.
 */
private suspend fun MainViewModel.onDistributionInfoError(e: Exception) {
    // Failures are ignored.
}
