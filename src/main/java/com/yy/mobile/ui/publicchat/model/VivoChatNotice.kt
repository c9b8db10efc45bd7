/*
 * Fetches the chat notice for the VIVO variant: each subscription to the returned Flowable sends
 * one request for a JSON array of config entries. The success callback reduces entries of the
 * notice config type to one title, emits it and completes, while a failure result becomes an
 * error.
 */
package com.yy.mobile.ui.publicchat.model

import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.VIVO

import com.yy.mobile.ui.publicchat.model.data.ChatNoticeInfoWrapper
import com.yymobile.core.UriProvider
import com.yymobile.core.utils.HttpRequest
import com.yymobile.core.utils.JsonArrayResponseCallback

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

@SpdtActual(VIVO::class)
class VivoChatNotice : SpdtChatNotice {

    override fun getChatNotice(): Flowable<String> {
        return Flowable.create<String>({
            HttpRequest.sendRequest(UriProvider.LIVE_ROOM_CONFIG_VIVO,
                object : JsonArrayResponseCallback<ChatNoticeInfoWrapper>(ChatNoticeInfoWrapper::class.java) {
                    override fun onSuccess(datas: MutableList<ChatNoticeInfoWrapper>?) {
                        // Stays empty when the list is null or no entry has the notice type, so an
                        // empty string is then emitted.
                        var tips = ""
                        datas?.forEach { chatNoticeInfoWrapper ->
                            if (chatNoticeInfoWrapper.type == NOTICE_CHAT_CONFIG_TYPE) {
                                val audienceOnlyNotices = chatNoticeInfoWrapper.data.filter { it.showTarget == ONLY_AUDIENCE_SHOW_TYPE }
                                val chatNotice = audienceOnlyNotices.getOrNull(0)?.title
                                // Audience-only titles win over anchor-and-audience ones, and with
                                // neither the built-in notice text is used. A later matching entry
                                // overwrites an earlier one's result.
                                tips = chatNotice ?: chatNoticeInfoWrapper.data.filter { it.showTarget == ANCHOR_AND_AUDIENCE_SHOW_TYPE }
                                    .getOrNull(0)?.title ?:"平台正对直播内容进行24小时巡查，任何传播违法、违规、低俗、色情、暴力等不良信息将会被封停账号；请勿轻信他人，谨防上当受骗。"
                            }
                        }
                        it.onNext(tips)
                        it.onComplete()
                    }

                    override fun onResultFailure(code: Int, msg: String?) {
                        // The error carries only the message, and the code is dropped.
                        it.onError(Throwable(msg))
                    }
                })

        }, BackpressureStrategy.BUFFER)
    }

    companion object {
        const val NOTICE_CHAT_CONFIG_TYPE = 10005 // 公屏弹窗配置
        const val ONLY_ANCHOR_SHOW_TYPE = 2 // 仅主播端显示
        const val ANCHOR_AND_AUDIENCE_SHOW_TYPE = 3 // 主播端、观众端显示
        const val ONLY_AUDIENCE_SHOW_TYPE = 4 // 仅观众端显示

    }
}
