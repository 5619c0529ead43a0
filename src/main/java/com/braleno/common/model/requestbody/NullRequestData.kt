package com.braleno.common.model.requestbody

/**
 * 空请求体：data 序列化为 {}
 */
class NullRequestData
