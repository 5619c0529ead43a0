/*
 * Builds a new MainRepository on each call, with no caching.
 */
package com.braleno.taxidriver.mvp.main.ui.activity

fun MainViewModel.createMainRepository(): MainRepository {
    return MainRepository()
}
