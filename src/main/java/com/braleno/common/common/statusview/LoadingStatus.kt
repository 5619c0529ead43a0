/*
 * Two states for whether loading is still in progress or has finished.
 */
package com.braleno.common.common.statusview

/**
 * 加载状态：加载中 / 加载完成
 */
enum class LoadingStatus {
    LOADING,
    COMPLETED
}
