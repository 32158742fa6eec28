/*
 * Builds a Retrofit API for the view model's speed test URL and loads the server list according to
 * the repository's mode. Premium mode collects one flow straight into ServerResponseCollector.
 * Public mode, and every other mode, first resolves the client's provider through a lookup flow,
 * then collects the server flow into ServersCollector with that provider. Each flow runs on the IO
 * dispatcher and sends failures to LoadErrorHandler with its own index.
 */
package app.speedtest

import app.holder.ModelHolder
import app.holder.SourceBCollector
import app.holder.SourceCCollector
import app.infowifi.SpeedTestServerHandler
import app.prefs.ServerResponseCollector
import com.alnero.speedtest.models.STProvider
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServerLoadLambda(
    private val serverRepo: ServerListParser,
    private val resultCallback: SpeedTestServerHandler,
    // Launch blocks are built with their completion, as PremiumToggleCoroutine does; it is unused.
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the object be run as a suspend block on a scope; the scope argument itself is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val client = OkHttpClient.Builder().build()
        // Retrofit's baseUrl throws if speedTestUrl is not a valid URL, so it must be set before
        // load runs.
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(resultCallback.viewModel.speedTestUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(SpeedTestApi::class.java)
        val fetcher = ModelHolder(api)
        val mode = serverRepo.mode
        // The comparison is exact and case-sensitive, so any other value, including null, takes
        // the last path.
        if (mode == "premium") {
            flow(SourceBCollector(fetcher)).flowOn(Dispatchers.IO).catch { throwable ->
                LoadErrorHandler(resultCallback, 0).handleError(this, throwable)
            }.collect(ServerResponseCollector(1, serverRepo, resultCallback))
            return
        }
        // Other modes resolve the client's provider first, then load the server list for it
        if (mode == "public") {
            val providerRef = Ref.ObjectRef<STProvider?>()
            // The fetch already writes into providerRef, and assigning the awaited return stores
            // the same value. Awaiting guarantees the provider is set before the server flow
            // starts.
            providerRef.element = CoroutineScope(Dispatchers.IO).async { PublicServersFetchLambda(fetcher, providerRef).fetch() }.await()
            flow(SourceCCollector(fetcher)).flowOn(Dispatchers.IO).catch { throwable ->
                LoadErrorHandler(resultCallback, 1).handleError(this, throwable)
            }.collect(ServersCollector(serverRepo, providerRef, resultCallback, 0))
            return
        }
        val providerRef = Ref.ObjectRef<STProvider?>()
        // Here the lookup uses PrivateServersFetchLambda, and the collector gets case index 1.
        providerRef.element = CoroutineScope(Dispatchers.IO).async { PrivateServersFetchLambda(fetcher, providerRef).fetch() }.await()
        flow(SourceCCollector(fetcher)).flowOn(Dispatchers.IO).catch { throwable ->
            LoadErrorHandler(resultCallback, 2).handleError(this, throwable)
        }.collect(ServersCollector(serverRepo, providerRef, resultCallback, 1))
    }
}
