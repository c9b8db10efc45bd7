/*
 * Runs VivoChatNotice.getChatNotice against a local HTTP server that replies with the shared body
 * string. Each case sets the JSON reply and checks the single emitted title or the error.
 */
package com.yy.mobile.ui.publicchat.model

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.test.Test

class VivoChatNoticeTest {
    companion object {
        var body = ""

        init {
            // Port 0 lets the system choose a free port.
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            server.start()
            // This must run before UriProvider is first initialized, because UriProvider reads
            // uri.host only once.
            System.setProperty("uri.host", "http://127.0.0.1:${server.address.port}")
        }
    }

    /**
     * body is assigned before test() subscribes, so the fetch sees it only if it runs at
     * subscription.
     */
    private fun notice(json: String) = VivoChatNotice().getChatNotice().also { body = json }.test()

    // Entry i of the type-10005 config has showTarget targets[i] and title "i".
    private fun config(vararg targets: Int) = """{"code":0,"data":[{"type":10005,"data":[${
        targets.withIndex().joinToString(",") { (i, target) -> """{"showTarget":$target,"title":"$i"}""" }
    }]}]}"""

    @Test
    fun firstAudienceOnlyTitleWins() {
        // Entries 2 and 3 both have showTarget 4, and the earlier one wins, giving "2".
        notice(config(2, 3, 4, 4)).assertValue("2").assertComplete()
    }

    @Test
    fun fallsBackToAnchorAndAudienceThenDefaultText() {
        // With no showTarget 4, the first 3 (index 1) is chosen; a lone 2 falls back to the
        // default text; a type other than 10005 yields "".
        notice(config(2, 3, 3)).assertValue("1")
        notice(config(2)).assertValue { it.startsWith("平台正对直播内容") }
        notice("""{"code":0,"data":[{"type":1,"data":[]}]}""").assertValue("")
    }

    @Test
    fun failureCodeReachesOnErrorWithMessage() {
        notice("""{"code":1,"msg":"denied"}""").assertErrorMessage("denied")
    }
}
