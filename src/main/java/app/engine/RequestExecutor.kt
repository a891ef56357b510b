/*
 * Receives requests and runs each BrazeRequest by launching a coroutine on d.b, which builds and
 * executes a RequestTask with this executor's connector, event publishers, storage providers and
 * manager; any other request type is logged and dropped.
 */
package app.engine

import com.braze.coroutine.d
import com.braze.support.BrazeLogger.Priority.W
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0

internal class RequestExecutor(
  private val httpConnector: HttpConnector,
  private val internalEventPublisher: EventMessenger,
  private val externalEventPublisher: EventMessenger,
  private val feedStorageProvider: FeedStorageProvider,
  private val serverConfigStorageProvider: ServerConfigStorageProvider,
  private val contentCardsStorageProvider: ContentCardsStorageProvider,
  private val brazeManager: BrazeManager
) : IRequestExecutor {

  private fun runRequest(request: BrazeRequest) {
    // A new RequestTask is built for every request, but all tasks share the same injected
    // dependencies.
    RequestTask(
      request,
      httpConnector,
      internalEventPublisher,
      externalEventPublisher,
      feedStorageProvider,
      brazeManager,
      serverConfigStorageProvider,
      contentCardsStorageProvider
    ).execute()
  }

  override fun execute(request: Request) {
    // Smart-casts to BrazeRequest so runRequest can accept it; any other Request only produces a
    // warning.
    if (request !is BrazeRequest) {
      brazelog(W) {
        NullRequestMessage()
      }
      return
    }

    // Run the request off the caller's thread
    d.b.launch {
      runRequest(request)
    }
  }

  /**
   * Supplies the warning text lazily, since brazelog takes a String-producing function.
   */
  private object NullRequestMessage : Function0<String> {
    override fun invoke(): String {
      return "Request is null. Cannot execute request."
    }
  }
}
