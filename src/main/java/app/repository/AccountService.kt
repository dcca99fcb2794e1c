package app.repository

import app.billing.jobs.FetchByPropertiesTask
import app.billing.jobs.FetchPairTask
import app.billing.jobs.FetchCustomerInfoOnce
import app.billing.jobs.FetchPairWithIdsTask
import app.billing.jobs.RestoreWithOptions
import app.billing.jobs.SyncContext
import app.time.TimeZoneProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * When kind is 0, submitPhoneCode sends email and external_id; any other value sends phone and
 * code.
 */
class AccountService(
    val userRepository: SyncContext,
    private val timeZoneProvider: TimeZoneProvider,
    private val context: MultiTypeHolder,
    private val kind: Int,
) {

    /** 构建问卷参数: tz_offset + version + survey_id（随机选取一份问卷） */
    private suspend fun buildSurveyParams(version: String): Map<String, Any?> {
        // Throws ClassCastException unless context.target is a QuestionRepositoryProvider.
        val questionRepo = (context.target as QuestionRepositoryProvider).questionRepository
        // Takes only the first emitted survey list and stops collecting, so later updates are not
        // seen here.
        val surveys = questionRepo.flow.first()
        // random() throws NoSuchElementException on an empty list; this path does not catch it.
        val question = surveys.random()
        return mapOf(
            "tz_offset" to timeZoneProvider.currentOffset(),
            "version" to version,
            "survey_id" to question.surveyId,
        )
    }

    /**
     * 提交问卷参数与手机号
     *
     * @param version  版本号
     * @param phone    手机号码
     */
    suspend fun sendPhoneCode(version: String, phone: String) {
        // Copied to a mutable map so phone can be added beside tz_offset, version and survey_id.
        val params = buildSurveyParams(version).toMutableMap()
        params["phone"] = phone
        // The third argument is false here and true in the kind 0 submit path.
        withContext(this.userRepository.dispatcher) { RestoreWithOptions(userRepository, params.toMap(), false).execute() }
    }

    /**
     * kind 为 0 时提交 email 与 external_id，否则提交手机号与验证码
     *
     * @param version   版本号
     * @param phone     手机号码（kind 为 0 时作为 email）
     * @param code      验证码（kind 为 0 时作为 external_id）
     */
    suspend fun submitPhoneCode(version: String, phone: String, code: String) {
        when (this.kind) {
            0 -> {
                val params = buildSurveyParams(version).toMutableMap()
                params["email"] = phone
                params["external_id"] = code
                withContext(this.userRepository.dispatcher) { RestoreWithOptions(userRepository, params.toMap(), true).execute() }
            }
            else -> {
                val searchResult = (context.target as QuestionRepositoryProvider).questionRepository

                // An empty survey list yields a null survey_id instead of failing, unlike
                // buildSurveyParams.
                var surveyId: Int? =
                    try {
                        searchResult.flow.first().random().surveyId
                    } catch (e: NoSuchElementException) {
                        null
                    }

                // Built inline rather than through buildSurveyParams so the empty list case can be
                // caught.
                val params = mapOf(
                    "tz_offset" to timeZoneProvider.currentOffset(),
                    "version" to version,
                    "survey_id" to surveyId,
                    "phone" to phone,
                    "code" to code)
                withContext(this.userRepository.dispatcher) { userRepository.FetchPairWithIdsTask(params) }
            }
        }
    }

    // The user-update role the log-in view models call.

    /** The parameters every account request starts from: the time zone, the app [version] and a survey. */
    suspend fun authHeaders(version: String): Map<String, Any?> = buildSurveyParams(version)

    /**
     * Asks the server for the account [params] name (/v1/user/register): a known phone or email gets a
     * new code to sign in with, as a new one does. A Google email ([sso]) logs in at once (/v1/user/login),
     * the session's tokens kept, as no code follows it.
     */
    suspend fun publish(params: Map<String, Any?>, sso: Boolean) {
        val properties = params.mapValues { it.value?.toString() }
        withContext(userRepository.dispatcher) { if (sso) userRepository.FetchPairTask(properties) else userRepository.FetchByPropertiesTask(properties) }
    }

    /** Fetches the signed-in user again. */
    suspend fun sync() {
        FetchCustomerInfoOnce(userRepository).execute()
    }

    /** Verifies the code sent to [phone]; the user and their tokens are kept, as on sign-in. */
    suspend fun verifyContact(invitationId: String, phone: String, code: String) {
        val params = mapOf("tz_offset" to timeZoneProvider.currentOffset(), "invitation_id" to invitationId, "phone" to phone, "code" to code)
        withContext(userRepository.dispatcher) { userRepository.FetchPairWithIdsTask(params) }
    }
}
