// Stands in for the app's backend, with BackendServer.kt: the state it keeps in memory and the
// rules that compute each reply from what the app sent and from backend-data.json, whose top
// comment states them.
package server

import app.health.CalneTecCategory
import app.health.RemoteCalneTec
import app.network.resources.DefaultResponse
import app.network.user.CheckVersionResponse
import app.network.user.RefreshAccessTokenResponse
import app.network.user.RemoteUser
import app.network.user.ReviewOption
import app.socket.RemoteMessage
import content.Content
import content.MainContent
import content.RecommendationContent
import content.RemoteRecommendation
import content.Simple
import content.SingleMessage
import content.Subcategory
import health.document.CategoryType
import health.document.RemoteHealthDocument
import health.survey.SurveyCategory
import io.ktor.http.HttpStatusCode
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import network.remote.Item
import recommendations.RecommendationProvider
import serialization.JsonProvider
import survey3.CreateSurveyResponse
import survey3.Question
import survey3.RemoteSummaryResult
import survey3.RemoteSurveyResults
import survey3.ResponseOption
import app.health.ResponseOption as ProfileOption
import health.document.Category as DocumentCategory
import network.remote.Category as EvaluationCategory
import survey3.Category as SurveyQuestions
import app.paywall2.Product

/** What only the real service knows, from backend-data.json; the app's own DTOs where they fit. */
@Serializable
internal class BackendData(
    val minVersion: String,
    val maintenance: Boolean,
    val lifeExpectancy: Double,
    val surveyId: Int,
    val completedLabel: String,
    val validationText: String,
    val profileName: String,
    val profile: Map<String, String>,
    val categories: List<Category>,
    val chatFallback: String,
    val reviewOptions: List<ReviewOption>,
    val documentTypes: List<CategoryType>,
    val products: List<Product>,
) {
    @Serializable
    class Category(
        val id: Int,
        val name: String,
        val image: String,
        val keywords: List<String>,
        val chat: String,
        val questions: List<Question>,
        val plan: List<SurveyCategory.Action>,
        val evaluation: List<Item>,
        val recommendations: List<Subcategory>,
    )

    @Serializable
    class Question(val id: Int, val text: String, val info: String, val options: List<Option>)

    @Serializable
    class Option(val id: Int, val text: String, val years: Float)

    companion object {
        /** The app's Json format, reading the data file's comments too. */
        @OptIn(ExperimentalSerializationApi::class)
        private val format = Json(JsonProvider.json) { allowComments = true }

        fun load(): BackendData =
            format.decodeFromString(serializer(), BackendData::class.java.getResource("/server/backend-data.json")!!.readText())
    }
}

/** A call the backend refuses: [status] and the error text the app shows. */
internal class Refused(val status: HttpStatusCode, message: String) : Exception(message)

/** One account: the properties the app sent for it, and what the user did. */
internal class Account(val id: Int, val uuid: String, val createdAt: String) {
    val properties = mutableMapOf<String, JsonElement>()
    var updatedAt = createdAt
    var code: String? = null
    /** "email" or "sms", in the order the user verified them. */
    val verified = linkedSetOf<String>()
    /** Question id to the id of the option chosen. */
    val answers = mutableMapOf<Int, Int>()
    /** Plan action id to the state the app last sent for it. */
    val actions = mutableMapOf<Int, JsonObject>()
    val documents = mutableListOf<Document>()
    val reviews = mutableListOf<JsonObject>()
    /** Whether the user asked for the onboarding call (the zoom opt-in's yes). */
    var onboardingCall = false
    val chat = mutableListOf<RemoteMessage>()

    fun text(key: String) = properties[key].text()
}

internal class Document(val id: Int, val type: String, val name: String, val contentType: String, val bytes: ByteArray)

internal class Invite(val id: Int, val code: String, val inviterId: Int, val phone: String?, val createdAt: String) {
    var updatedAt = createdAt
    var conversions = 0
}

private fun JsonElement?.text() = (this as? JsonPrimitive)?.contentOrNull

private fun JsonObject.text(key: String) = get(key).text()

private fun JsonObject.number(key: String) = text(key)?.toIntOrNull()

private fun JsonObject?.flag(key: String) = (this?.get(key) as? JsonPrimitive)?.booleanOrNull ?: false

/** The backend's state; callers run one call at a time. [log] prints the verification codes and the reviews. */
internal class Backend(val data: BackendData, private val log: (String) -> Unit) {
    private val accounts = mutableListOf<Account>()
    private val accessTokens = mutableMapOf<String, Account>()
    /** Refresh token to its account and the access token issued with it. */
    private val refreshTokens = mutableMapOf<String, Pair<Account, String>>()
    private val invites = mutableListOf<Invite>()
    private val questions = data.categories.flatMap { it.questions }
    private val random = SecureRandom()
    private var lastId = 0

    private fun nextId() = ++lastId

    private fun now() = Instant.now().toString()

    fun register(body: JsonObject): RemoteUser {
        val identifier = IDENTIFIERS.firstNotNullOfOrNull { body.text(it) }
            ?: throw Refused(HttpStatusCode.BadRequest, "An email or a phone number is needed")
        // Registering again sends a new code: the app asks for one the same way to sign in.
        val account = find(body) ?: newAccount(body)
        issueCode(account, identifier)
        return remote(account)
    }

    fun create(body: JsonObject): RemoteUser {
        if (find(body) != null) throw Refused(HttpStatusCode.Conflict, "An account has this email or phone number")
        val account = newAccount(body)
        issueCode(account, IDENTIFIERS.firstNotNullOfOrNull { body.text(it) } ?: "account ${account.id}")
        return remote(account, signIn(account))
    }

    fun verify(body: JsonObject): RemoteUser {
        val account = find(body) ?: throw Refused(HttpStatusCode.NotFound, "No account has this email or phone number")
        if (account.code == null || body.text("code") != account.code) {
            throw Refused(HttpStatusCode.BadRequest, "The verification code is not valid")
        }
        account.code = null
        account.verified += if (body.text("email") != null) "email" else "sms"
        update(account, JsonObject(body - "code"))
        return remote(account, signIn(account))
    }

    fun logIn(body: JsonObject): RemoteUser {
        val account = find(body)?.takeIf { account -> CREDENTIALS.all { account.text(it) in listOf(null, body.text(it)) } }
            ?: throw Refused(HttpStatusCode.Unauthorized, "Wrong email, phone number or password")
        if (account.verified.isEmpty()) throw Refused(HttpStatusCode.Unauthorized, "The account is not verified yet")
        return remote(account, signIn(account))
    }

    /**
     * The refresh token is spent and a new pair is issued; the old access token keeps working (as an
     * unexpired access token does): the app's signed-in client keeps the header it read when built.
     */
    fun refresh(body: JsonObject): RefreshAccessTokenResponse {
        val (account, _) = refreshTokens.remove(body.text("refresh_token"))
            ?: throw Refused(HttpStatusCode.Unauthorized, "The refresh token is not valid")
        val (access, refresh) = signIn(account)
        return RefreshAccessTokenResponse(access, refresh)
    }

    /** The account whose access token one of the Authorization [headers] carries as a bearer. */
    fun account(headers: List<String>): Account =
        headers.flatMap { it.split(',') }.firstNotNullOfOrNull { accessTokens[it.trim().removePrefix("Bearer").trim()] }
            ?: throw Refused(HttpStatusCode.Unauthorized, "Unauthorized")

    fun update(account: Account, body: JsonObject): RemoteUser {
        if (find(body).let { it != null && it !== account }) {
            throw Refused(HttpStatusCode.Conflict, "Another account has this email or phone number")
        }
        account.properties += body
        account.updatedAt = now()
        return remote(account)
    }

    /** The account is removed with its sessions: its tokens stop working and its email or phone is free again. */
    fun delete(account: Account): DefaultResponse {
        accounts.remove(account)
        accessTokens.values.removeAll { it === account }
        refreshTokens.values.removeAll { it.first === account }
        return DefaultResponse("Deleted")
    }

    fun remote(account: Account, tokens: Pair<String, String>? = null) = with(account) {
        RemoteUser(
            accessToken = tokens?.first ?: "", age = text("age")?.toIntOrNull(), createdAt = createdAt,
            email = text("email"), emailVerified = "email" in verified, externalId = text("external_id"),
            gender = text("gender"), id = id, lastVerificationType = verified.lastOrNull() ?: "",
            latestVersion = text("version") ?: "", phone = text("phone"), phoneVerified = "sms" in verified,
            race = text("race"), refreshToken = tokens?.second ?: "", tzOffset = text("tz_offset")?.toIntOrNull() ?: 0,
            updatedAt = updatedAt, userType = "standard", uuid = uuid, firstName = text("first_name") ?: "",
            // The app asks for a review once the user has answered the survey and not rated it yet.
            reviewPrompt = reviews.isEmpty() && answers.isNotEmpty(),
        )
    }

    private fun find(body: JsonObject) =
        accounts.firstOrNull { account -> IDENTIFIERS.any { body.text(it) != null && body.text(it) == account.text(it) } }

    private fun newAccount(body: JsonObject) =
        Account(nextId(), UUID.randomUUID().toString(), now()).also { it.properties += body; accounts += it }

    private fun issueCode(account: Account, identifier: String) {
        account.code = "%06d".format(random.nextInt(1_000_000))
        log("Verification code for $identifier: ${account.code}")
    }

    private fun signIn(account: Account): Pair<String, String> {
        val tokens = UUID.randomUUID().toString() to UUID.randomUUID().toString()
        accessTokens[tokens.first] = account
        refreshTokens[tokens.second] = account to tokens.first
        return tokens
    }

    /** Down for maintenance as the data file says, or while the setting fenlerex.server.maintenance is true (its operator's switch). */
    fun version() = CheckVersionResponse(data.maintenance || java.lang.Boolean.getBoolean("fenlerex.server.maintenance"), data.minVersion)

    /** The onboarding call the user asks for: kept on the account; asking again is the same call. */
    fun onboardingCall(account: Account): DefaultResponse {
        val again = account.onboardingCall
        account.onboardingCall = true
        return DefaultResponse(if (again) "Your onboarding call was already requested" else "Your onboarding call is requested")
    }

    fun review(account: Account, body: JsonObject): DefaultResponse {
        val option = data.reviewOptions.firstOrNull { it.id == body.number("option_id") }
            ?: throw Refused(HttpStatusCode.BadRequest, "Unknown review option")
        account.reviews += body
        log("Review from ${account.id}: option ${option.id}, \"${body.text("feedback_text").orEmpty()}\"")
        return DefaultResponse("Thanks for rating us \"${option.label}\"")
    }

    fun survey() = CreateSurveyResponse(
        data.categories.map { category ->
            SurveyQuestions(category.id, category.name, category.questions.mapIndexed { i, question ->
                Question(
                    id = question.id, imageTag = category.image, infoText = question.info, questionText = question.text, sortOrder = i + 1,
                    validationText = data.validationText,
                    responseOptions = question.options.mapIndexed { j, option -> ResponseOption(option.id, option.text, j + 1) },
                )
            })
        },
        data.surveyId,
    )

    /** Stores one answer, {survey_id, question_id, response_id}; a later answer to the question replaces it. */
    fun answer(account: Account, body: JsonObject): DefaultResponse {
        checkSurvey(body.number("survey_id"))
        val question = questions.firstOrNull { it.id == body.number("question_id") }
            ?: throw Refused(HttpStatusCode.NotFound, "Unknown question")
        val option = question.options.firstOrNull { it.id == body.number("response_id") }
            ?: throw Refused(HttpStatusCode.BadRequest, "Not an option of this question")
        account.answers[question.id] = option.id
        return DefaultResponse("Saved \"${option.text}\"")
    }

    private fun checkSurvey(id: Int?) {
        if (id != data.surveyId) throw Refused(HttpStatusCode.NotFound, "Unknown survey")
    }

    private fun Account.chosen(question: BackendData.Question) = question.options.firstOrNull { it.id == answers[question.id] }

    /** The years of the options chosen in [category]; null when none of its questions is answered. */
    private fun Account.years(category: BackendData.Category) =
        category.questions.mapNotNull { chosen(it)?.years }.takeIf { it.isNotEmpty() }?.sum()

    /** Over the answered questions of [category], the best option's years less the chosen one's. */
    private fun Account.room(category: BackendData.Category) =
        category.questions.sumOf { question -> chosen(question)?.let { question.options.maxOf { it.years } - it.years }?.toDouble() ?: 0.0 }.toFloat()

    fun summary(account: Account, surveyId: Int?): List<RemoteSummaryResult> {
        checkSurvey(surveyId)
        return data.categories.mapNotNull { category -> account.years(category)?.let { RemoteSummaryResult(category.name, category.id, it) } }
    }

    /**
     * The survey's results; [body], when the app sends one, names the survey ({survey_id}) and may
     * carry answers ({responses: [{question_id, response_id}]}), stored as [answer] stores them.
     */
    fun results(account: Account, body: JsonObject? = null): RemoteSurveyResults {
        if (body != null) checkSurvey(body.number("survey_id"))
        (body?.get("responses") as? JsonArray)?.forEach { answer(account, JsonObject((it as JsonObject) + ("survey_id" to body["survey_id"]!!))) }
        val age = account.text("age")?.toIntOrNull() ?: 0
        val years = data.categories.sumOf { (account.years(it) ?: 0f).toDouble() }
        val best = questions.sumOf { question -> question.options.maxOf { it.years }.toDouble() }
        val worst = questions.sumOf { question -> question.options.minOf { it.years }.toDouble() }
        val base = data.lifeExpectancy - age
        val score = ((years - worst) / (best - worst) * 100).roundToInt()
        fun date(remaining: Double) = LocalDate.now().plusDays((remaining * 365.25).toLong()).toString()
        return RemoteSurveyResults(
            age, age - years, date(base + years), date(base + best), account.text("gender") ?: "", score, data.surveyId,
            score, account.text("race") ?: "", if (account.answers.size == questions.size) "complete" else "in_progress",
            account.id, base + years, base, base + best, base + worst,
        )
    }

    fun plan(account: Account) = data.categories.mapIndexed { i, category ->
        val actions = category.plan.map { action ->
            val state = account.actions[action.id]
            action.copy(
                surveyCategoryName = category.name, surveyCategoryYears = account.room(category),
                added = state.flag("added"), completed = state.flag("completed"), completedAt = state?.text("completed_at"),
            )
        }
        SurveyCategory(
            category.name, i + 1, category.image, account.years(category) != null, actions.any { it.completed },
            data.completedLabel, actions,
        )
    }

    /** Keeps what the app sent for the action ({added, completed}); completing it stamps completed_at. */
    fun updateAction(account: Account, id: Int?, body: JsonObject): DefaultResponse {
        val action = data.categories.flatMap { it.plan }.firstOrNull { it.id == id }
            ?: throw Refused(HttpStatusCode.NotFound, "Unknown action")
        val state = JsonObject((account.actions[action.id] ?: JsonObject(emptyMap())) + body)
        val completedAt = if (state.flag("completed")) state.text("completed_at") ?: now() else null
        account.actions[action.id] = JsonObject(state + ("completed_at" to JsonPrimitive(completedAt)))
        return DefaultResponse("Updated ${action.itemName}")
    }

    private fun tag(years: Float) = when {
        years <= -1 -> "HIGH"
        years < 0 -> "MODERATE"
        years < 1 -> "LOW"
        else -> "STRENGTH"
    }

    private fun Account.items(category: BackendData.Category) =
        years(category)?.let { years -> category.evaluation.map { it.copy(riskTag = tag(years)) } }.orEmpty()

    fun evaluation(account: Account) = data.categories.mapIndexed { i, category ->
        EvaluationCategory(category.id, category.image, account.items(category), i + 1, category.name)
    }

    fun reportCard(account: Account) = data.categories.flatMap { account.items(it) }

    fun recommendations(account: Account) = data.categories.map { category ->
        RemoteRecommendation(category.id, category.name, category.recommendations, account.room(category))
    }

    /**
     * A subcategory's recommendation (the `content` resource): the answered questions of its category
     * whose best option gives more years than the chosen one, each with that option and the years
     * it adds; a single message when no question there is answered or none can gain.
     */
    fun content(account: Account, subcategoryId: Int?): JsonElement {
        val category = data.categories.firstOrNull { c -> c.recommendations.any { it.id == subcategoryId } }
            ?: throw Refused(HttpStatusCode.NotFound, "No recommendation has this id")
        val gains = category.questions.mapNotNull { question ->
            val chosen = account.chosen(question) ?: return@mapNotNull null
            val best = question.options.maxBy { it.years }
            if (best.years <= chosen.years) null
            else MainContent(String.format(Locale.US, "%s: %.1f more years than your answer.", best.text, best.years - chosen.years), question.text)
        }
        val content: RecommendationContent = when {
            account.years(category) == null -> SingleMessage(SingleMessage.Content("Answer the ${category.name} questions of the survey to get this recommendation."))
            gains.isEmpty() -> SingleMessage(SingleMessage.Content("Your answers in ${category.name} already give the most years."))
            else -> Simple(Content(gains), subcategoryId!!)
        }
        return RecommendationProvider.contentJson.encodeToJsonElement(PolymorphicSerializer(RecommendationContent::class), content)
    }

    fun profile(account: Account) = listOf(
        CalneTecCategory(data.profileName, 1, data.profile.entries.mapIndexed { i, (key, name) ->
            RemoteCalneTec(currentValue = account.text(key), itemOrder = i + 1, keyName = key, name = name, source = "user")
        }),
    ) + data.categories.mapIndexed { i, category ->
        CalneTecCategory(category.name, i + 2, category.questions.mapIndexed { j, question ->
            RemoteCalneTec(
                currentValue = account.chosen(question)?.text, itemOrder = j + 1, name = question.text,
                responseOptions = question.options.map { ProfileOption(it.id, it.text) }, source = "survey_question",
                surveyQuestionId = question.id,
            )
        })
    }

    /** {key_name, new_value} sets one of the user's profile properties; {question_id, response_id} answers the survey. */
    fun updateProfile(account: Account, body: JsonObject): DefaultResponse {
        val key = body.text("key_name") ?: return answer(account, JsonObject(body + ("survey_id" to JsonPrimitive(data.surveyId))))
        if (key !in data.profile) throw Refused(HttpStatusCode.BadRequest, "Unknown profile item")
        update(account, JsonObject(mapOf(key to (body["new_value"] ?: JsonNull))))
        return DefaultResponse("Saved ${data.profile[key]}")
    }

    fun upload(account: Account, type: String?, name: String, contentType: String, bytes: ByteArray): RemoteHealthDocument {
        if (data.documentTypes.none { it.type == type }) throw Refused(HttpStatusCode.BadRequest, "Unknown document type")
        return Document(nextId(), type!!, name, contentType, bytes).also { account.documents += it }.remote()
    }

    private fun Document.remote() =
        RemoteHealthDocument(fileSize = bytes.size.toLong(), fileType = contentType, originalFilename = name, userDocumentId = id)

    fun documents(account: Account) = data.documentTypes.map { type ->
        DocumentCategory(type.name, type.type, type.id, account.documents.filter { it.type == type.type }.map { it.remote() }, type.sortOrder)
    }

    fun document(account: Account, id: Int?) =
        account.documents.firstOrNull { it.id == id } ?: throw Refused(HttpStatusCode.NotFound, "No such document")

    fun deleteDocument(account: Account, id: Int?): DefaultResponse {
        account.documents -= document(account, id)
        return DefaultResponse("Deleted")
    }

    /** The invitation whose code the query names, else a new one from the user to the query's phone number. */
    fun invitation(account: Account, body: JsonObject): JsonObject {
        val invite = invites.firstOrNull { it.code == body.text("code") }
            ?: Invite(nextId(), inviteCode(), account.id, body.text("phone_number") ?: body.text("phone"), now()).also { invites += it }
        return buildJsonObject {
            put("id", invite.id)
            put("code", invite.code)
            put("inviter_user_id", invite.inviterId)
            put("phone_number", invite.phone)
            put("created_at", invite.createdAt)
            put("updated_at", invite.updatedAt)
        }
    }

    private fun inviteCode() = (1..8).map { CODE_LETTERS[random.nextInt(CODE_LETTERS.length)] }.joinToString("")

    /** Counts one conversion of the invitation whose code the body names. */
    fun conversion(body: JsonObject): JsonObject {
        val invite = invites.firstOrNull { it.code == body.text("code") }
            ?: throw Refused(HttpStatusCode.NotFound, "Unknown invitation")
        invite.conversions++
        invite.updatedAt = now()
        return buildJsonObject {
            put("status", true)
            put("latest_conversion_count", invite.conversions)
        }
    }

    /** {content_id, liked, disliked}: the reaction to the chat reply with that content id. */
    fun vote(account: Account, body: JsonObject): DefaultResponse {
        val index = account.chat.indexOfFirst { it.aiContentId != null && it.aiContentId == body.number("content_id") }
        if (index < 0) throw Refused(HttpStatusCode.NotFound, "Unknown content")
        account.chat[index] = account.chat[index].copy(liked = body.flag("liked"), disliked = body.flag("disliked"))
        return DefaultResponse("Vote saved")
    }

    /** The chat, newest message first. */
    fun history(account: Account) = account.chat.asReversed().toList()

    /** Keeps the user's [message] and the reply to it, which it returns. */
    fun chat(account: Account, message: String): RemoteMessage {
        account.chat += RemoteMessage(createdAt = now(), id = nextId(), message = message, sender = "user")
        val words = message.lowercase(Locale.ROOT).split(Regex("\\W+")).toSet()
        val category = data.categories.firstOrNull { category -> (category.keywords + category.name.lowercase(Locale.ROOT)).any { it in words } }
        val reply = category?.chat?.replace("{years}", "%+.1f".format(Locale.ROOT, account.years(category) ?: 0f))
            ?: data.chatFallback.replace("{message}", message).replace("{topics}", data.categories.joinToString { it.name })
        return RemoteMessage(aiContentId = nextId(), createdAt = now(), id = nextId(), message = reply, sender = "ai")
            .also { account.chat += it }
    }

    private companion object {
        val IDENTIFIERS = listOf("email", "phone")
        /** Properties that, once sent for an account, a log-in must repeat. */
        val CREDENTIALS = listOf("password", "external_id")
        const val CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
