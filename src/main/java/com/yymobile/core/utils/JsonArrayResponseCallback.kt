/*
 * Parses a {code, msg, data} JSON envelope. A code of 0 maps each data element to clazz and passes
 * the list to onSuccess; any other code calls onResultFailure with the code and msg.
 */
package com.yymobile.core.utils

import com.google.gson.Gson
import com.google.gson.JsonObject

abstract class JsonArrayResponseCallback<T>(private val clazz: Class<T>) {
    abstract fun onSuccess(datas: MutableList<T>?)

    abstract fun onResultFailure(code: Int, msg: String?)

    fun onResponse(body: String) {
        val gson = Gson()
        val json = gson.fromJson(body, JsonObject::class.java)
        val code = json["code"].asInt
        // A missing data array makes onSuccess receive null rather than an empty list.
        if (code == 0) onSuccess(json.getAsJsonArray("data")?.mapTo(ArrayList()) { gson.fromJson(it, clazz) })
        else onResultFailure(code, json["msg"]?.asString)
    }
}
