/*
 * Fetches a URL's body synchronously on the calling thread and hands it to the callback's parser;
 * I/O exceptions go to the caller.
 */
package com.yymobile.core.utils

import java.net.URL

object HttpRequest {
    fun sendRequest(url: String, callback: JsonArrayResponseCallback<*>) {
        callback.onResponse(URL(url).readText())
    }
}
