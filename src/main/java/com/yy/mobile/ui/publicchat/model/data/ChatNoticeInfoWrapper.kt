/*
 * Gson-mapped holders: a typed group of notices, each with a showTarget and an optional title.
 */
package com.yy.mobile.ui.publicchat.model.data

class ChatNoticeInfoWrapper(val type: Int = 0, val data: List<ChatNoticeInfo> = emptyList())

class ChatNoticeInfo(val showTarget: Int = 0, val title: String? = null)
