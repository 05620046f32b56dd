// Stand-in for the app's remote servers and image host (unreachable here): one HTTP server on this machine, one route per backend by path prefix.
package standin.server

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection

object StandInServer {
    /** Path prefix -> backend. */
    private val routes: Map<String, HttpHandler> = mapOf("/graphql" to ContentHub) + restBackends.associateBy { it.prefix } + ("/images/" to images)
    private var server: HttpServer? = null

    /** Starts the server (once) on [port], 0 for any free one; returns the port it listens on. */
    @Synchronized
    fun start(port: Int = Integer.getInteger("standin.port", 8765)): Int = (server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        routes.forEach { (prefix, handler) -> createContext(prefix, handler) }
        start()
        server = this
    }).address.port

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}

/** The image host: GET /images/<name> (any query ignored) answers the placeholder file images/<name> beside the data, an unknown name 404. */
private val images = HttpHandler { exchange ->
    exchange.use {
        val name = it.requestURI.path.removePrefix("/images/")
        val type = URLConnection.guessContentTypeFromName(name)
        val bytes = type?.let { StandInServer::class.java.getResourceAsStream("images/$name")?.use { s -> s.readBytes() } }
        if (bytes != null) it.responseHeaders.add("Content-Type", type)
        it.sendResponseHeaders(if (bytes != null) 200 else 404, bytes?.size?.toLong() ?: -1)
        if (bytes != null) it.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.let { StandInServer.start(it.toInt()) } ?: StandInServer.start()
    println("Stand-in server listening on http://localhost:$port (ContentHub at /graphql, REST backends at ${restBackends.joinToString { it.prefix }}, images at /images/)")
}
