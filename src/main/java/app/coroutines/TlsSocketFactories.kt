/*
 * Builds an OkHttpClient whose TLS sockets come from an SSLContext set up with the platform's
 * default trust managers.
 */
package app.coroutines

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

object TlsSocketFactories {

    @JvmStatic
    fun createHttpClient(): OkHttpClient {
        try {
            // Server certificates are checked against the platform's default trust store
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())

            val socketFactory: SSLSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // OkHttp takes the trust manager together with the factory; the first default manager
            // is cast to X509TrustManager, and a different type would throw.
            builder.sslSocketFactory(socketFactory, trustManagers[0] as X509TrustManager)
            return builder.build()
        } catch (e: Exception) {
            // Any setup failure, including an unknown algorithm or a failed cast, reaches the
            // caller as an unchecked RuntimeException.
            throw RuntimeException(e)
        }
    }
}
