// Stand-in for the app's remote servers (unreachable here): one HTTP server on this machine, one route per backend by path prefix.
package standin.server

import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object StandInServer {
    /** Path prefix -> backend. */
    private val routes: Map<String, HttpHandler> = mapOf("/graphql" to ContentHub) + restBackends.associateBy { it.prefix }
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

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.let { StandInServer.start(it.toInt()) } ?: StandInServer.start()
    println("Stand-in server listening on http://localhost:$port (ContentHub at /graphql, REST backends at ${restBackends.joinToString { it.prefix }})")
}
