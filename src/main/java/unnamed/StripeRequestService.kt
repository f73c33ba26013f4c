/*
 * Declares suspending account, session and setup calls that return untyped results, plus an
 * error-handler setter; create in the companion builds the StripeRequestServiceImpl implementation
 * from an executor, request factory, options, logger, locale and an optional initial session.
 */
package unnamed

import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse
import java.util.Date
import java.util.Locale

internal interface StripeRequestService {

    fun setErrorHandler(errorHandler: Function1<*, *>)

    /**
     * Results are typed Any?, so callers must cast them to the expected type.
     */
    suspend fun fetchAccountPage(accountId: String): Any?

    suspend fun fetchAccounts(sessionId: String): Any?

    suspend fun createAccountSetup(sessionId: String, sessionPhase: Date, parameters: String, parameters2: List<String>): Any?

    suspend fun createAccountSession(sessionId: String, clientSecret: String, institution: FinancialConnectionsInstitution): Any?

    suspend fun updateAccount(sessionId: String, clientSecret: String, parameters: String): Any?

    suspend fun createSession(sessionId: String, clientSecret: String): Any?

    suspend fun fetchAccountsForSession(sessionId: String, clientSecret: String): Any?

    suspend fun detachAccount(sessionId: String, clientSecret: String): Any?

    companion object {

        fun create(requestExecutor: RequestExecutor, apiRequestFactory: ApiRequest.Factory, apiOptions: ApiRequest.Options, logger: DebugLogger, locale: Locale, initialSession: SynchronizeSessionResponse?): StripeRequestService {
            // The implementation takes locale before logger, so the arguments are reordered
            // relative to this method's parameters.
            return StripeRequestServiceImpl(requestExecutor, apiRequestFactory, apiOptions, locale, logger, initialSession)
        }
    }
}
