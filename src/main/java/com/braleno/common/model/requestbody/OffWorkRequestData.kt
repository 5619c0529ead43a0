package com.braleno.common.model.requestbody

/**
 * 下线（收班）请求体：司机由 common 与 token 识别，data 为 {}
 */
class OffWorkRequestData
