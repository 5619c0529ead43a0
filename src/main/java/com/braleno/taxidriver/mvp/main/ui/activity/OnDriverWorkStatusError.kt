package com.braleno.taxidriver.mvp.main.ui.activity

/**
 * A failed request leaves work status at its last loaded value.
 */
private suspend fun MainViewModel.onDriverWorkStatusError(e: Exception) {
    // Failures are ignored.
}
