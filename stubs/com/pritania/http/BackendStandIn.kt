/*
 * Serves the app's HTTP endpoints from in-memory maps on a loopback port picked when the server
 * starts. Each request merges form or JSON body fields with query fields, with query values
 * winning on duplicate keys, then dispatches on the path. Unknown paths get a 404 with a JSON null
 * body. A login creates a user for each new openId and issues a new random token on every call.
 */
package com.pritania.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pritania.entity.LoginBean
import com.pritania.entity.PreloadConfigBean
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.http.Result2
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1, at a port
 * chosen when it starts, that answers the app's requests from the data it holds. Point
 * HttpConfig.BASE_URL at [url].
 */
class BackendStandIn {

    class User(val userId: Int, val uid: String, val regTime: String, val name: String, var integral: Double, var activity: Int)

    /** Users by the openId they log in with; a first login creates one with no score. */
    val users = ConcurrentHashMap<String, User>()

    /** Ad configs by channel; a channel without one gets code 0. */
    val adConfigs = ConcurrentHashMap(mapOf("ks" to OpenAdBean(true, 30), "bytedance" to OpenAdBean(true, 30)))

    /** Preload configs by package. */
    val preloadConfigs = ConcurrentHashMap(mapOf("com.sw.app2" to PreloadConfigBean(mutableListOf("946958379"), mutableListOf("946958377"), 2, 5)))

    val commonConfig = ConcurrentHashMap(mapOf("customerServiceQQ" to "800000000", "shareUrl" to "https://www.share-host.example/app2"))

    val waterfallFlowGroups = mutableListOf(mapOf("id" to "1", "name" to "推荐"), mapOf("id" to "2", "name" to "皮肤"))

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private val gson = Gson()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/json") == true) {
            gson.fromJson<Map<String, String>>(body, object : TypeToken<Map<String, String>>() {}.type)
        } else {
            decode(body)
        } + decode(exchange.requestURI.rawQuery)
        val answer = when (exchange.requestURI.path.removePrefix("/")) {
            "config/showNewAd3" -> adConfigs[params["channel"]]?.let { Result2(1, it) } ?: Result2<OpenAdBean>(0)
            "app/appLogin" -> login(params)
            "config/get_preload_config" -> preloadConfigs[params["pkg"]]?.let { Result2(1, it) } ?: Result2<PreloadConfigBean>(0)
            "config/getCommonConfig" -> Result2(1, commonConfig)
            "config/getWaterfallFlowGroup" -> Result2(1, waterfallFlowGroups)
            else -> null
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun login(params: Map<String, String>): Result<LoginBean> {
        val openId = params["openId"] ?: return Result(0)
        val user = users.computeIfAbsent(openId) {
            val userId = users.size + 1
            User(userId, params["uid"] ?: "", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()), "游客$userId", 0.0, 0)
        }
        val token = UUID.randomUUID().toString()
        return Result(1, LoginBean(user.userId, user.uid, user.regTime, user.name, "", token, user.integral, user.activity))
    }

    private fun decode(form: String?): Map<String, String> =
        form.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
