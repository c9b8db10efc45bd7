/*
 * Declares an expected source that emits chat notice text as a Flowable.
 */
package com.yy.mobile.ui.publicchat.model

import com.unionyy.mobile.spdt.annotation.SpdtExpect

import io.reactivex.Flowable

@SpdtExpect
interface SpdtChatNotice {
    fun getChatNotice(): Flowable<String>
}
