// Stands in for the app's backend (base URL fenlerex.api.baseUrl, chat host fenlerex.chat.baseUrl),
// which can't be reached here: one ktor server on 127.0.0.1 that answers the app's resources, at
// the paths their @Resource annotations in app.network.resources give, and the chat socket, from
// the state and rules in Backend.kt. main starts it alone, on the port fenlerex.server.port names
// (0, the default, takes any free port).
package server

import app.network.resources.ActionId
import app.network.resources.ChatHistory
import app.network.resources.CheckVersion
import app.network.resources.OnboardingCall
import app.network.resources.CompleteSurvey
import app.network.resources.Conversion
import app.network.resources.DocumentId
import app.network.resources.DocumentTypes
import app.network.resources.EvaluationByCategories
import app.network.resources.EvaluationByItems
import app.network.resources.Flag
import app.network.resources.HealthProfile
import app.network.resources.Invitation
import app.network.resources.LogIn
import app.network.resources.LongevityPlan
import app.network.resources.Recommendation
import app.network.resources.AIContent
import app.network.resources.RefreshAccessToken
import app.network.resources.Register
import app.network.resources.ResponseQuestion
import app.network.resources.Review
import app.network.resources.Product as ProductResource
import app.network.resources.Summary
import app.network.resources.Survey
import app.network.resources.UserCreate
import app.network.resources.UserDocument
import app.network.resources.UserDocuments
import app.network.resources.Verify
import app.socket.RemoteMessageSerializer
import health.document.RemoteHealthDocument
import io.ktor.http.ContentType
import io.ktor.http.defaultForFilePath
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.resources.serialization.ResourcesFormat
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.Application
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receiveMultipart
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.utils.io.toByteArray
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.serializer
import serialization.JsonProvider
import app.network.resources.User as UserResource

/** The stand-in on 127.0.0.1 at [port] (0: any free port); [log] gets its log lines, the verification codes among them. */
class BackendServer(port: Int = Integer.getInteger("fenlerex.server.port", 0), log: (String) -> Unit = ::println) : AutoCloseable {
    private val server = embeddedServer(CIO, port = port, host = "127.0.0.1") { backend(Backend(BackendData.load(), log)) }
        .start(wait = false)

    val port: Int = runBlocking { server.engine.resolvedConnectors().first().port }

    /** The base URL to set as fenlerex.api.baseUrl and fenlerex.chat.baseUrl. */
    val url = "http://127.0.0.1:${this.port}/"

    override fun close() = server.stop(0, 0)
}

fun main() {
    val server = BackendServer()
    println("Backend stand-in on ${server.url} (start the app with -Dfenlerex.api.baseUrl=${server.url} -Dfenlerex.chat.baseUrl=${server.url})")
    Runtime.getRuntime().addShutdownHook(Thread(server::close))
    Thread.currentThread().join()
}

private val json = JsonProvider.json

/** One call at a time reads or changes the state. */
private val lock = Mutex()

private fun Application.backend(state: Backend) {
    install(ContentNegotiation) { json(json) }
    install(WebSockets)
    routing {
        answer(HttpMethod.Post, path<Register>()) { state.register(body()) }
        answer(HttpMethod.Post, path<UserCreate>()) { state.create(body()) }
        answer(HttpMethod.Post, path<Verify>()) { state.verify(body()) }
        answer(HttpMethod.Post, path<LogIn>()) { state.logIn(body()) }
        answer(HttpMethod.Post, path<RefreshAccessToken>()) { state.refresh(body()) }
        answer(HttpMethod.Get, path<UserResource>()) { state.remote(account(state)) }
        answer(HttpMethod.Put, path<UserResource>()) { state.update(account(state), body()) }
        answer(HttpMethod.Delete, path<UserResource>()) { state.delete(account(state)) }
        answer(HttpMethod.Get, path<CheckVersion>()) { state.version() }
        answer(HttpMethod.Get, path<Review>()) { account(state); state.data.reviewOptions }
        answer(HttpMethod.Post, path<Review>()) { state.review(account(state), body()) }
        answer(HttpMethod.Get, path<ProductResource>()) { account(state); state.data.products }
        answer(HttpMethod.Post, path<OnboardingCall>()) { state.onboardingCall(account(state)) }

        // The questions are the same for everyone and asked for before a sign-in too: the log-in sends a survey's id.
        answer(HttpMethod.Post, path<Survey>()) { state.survey() }
        answer(HttpMethod.Post, path<ResponseQuestion>()) { state.answer(account(state), body()) }
        answer(HttpMethod.Get, path<Summary>()) { state.summary(account(state), parameters["surveyId"]?.toIntOrNull()) }
        answer(HttpMethod.Get, path<CompleteSurvey>()) { state.results(account(state)) }
        answer(HttpMethod.Post, path<CompleteSurvey>()) { state.results(account(state), body()) }
        answer(HttpMethod.Get, path<HealthProfile>()) { state.profile(account(state)) }
        answer(HttpMethod.Put, path<HealthProfile>()) { state.updateProfile(account(state), body()) }

        answer(HttpMethod.Get, path<LongevityPlan>()) { state.plan(account(state)) }
        answer(HttpMethod.Patch, path<ActionId>()) { state.updateAction(account(state), parameters["id"]?.toIntOrNull(), body()) }
        answer(HttpMethod.Get, path<EvaluationByCategories>()) { state.evaluation(account(state)) }
        answer(HttpMethod.Get, path<EvaluationByItems>()) { state.reportCard(account(state)) }
        answer(HttpMethod.Get, path<Recommendation>()) { state.recommendations(account(state)) }
        answer(HttpMethod.Get, path<AIContent>()) { state.content(account(state), parameters["subcategory_id"]?.toIntOrNull()) }

        answer(HttpMethod.Get, path<DocumentTypes>()) { account(state); state.data.documentTypes }
        answer(HttpMethod.Post, path<UserDocument>()) { upload(state) }
        answer(HttpMethod.Get, path<UserDocuments>()) { state.documents(account(state)) }
        answer(HttpMethod.Get, path<DocumentId>()) {
            state.document(account(state), parameters["id"]?.toIntOrNull()).let { ByteArrayContent(it.bytes, ContentType.parse(it.contentType)) }
        }
        answer(HttpMethod.Delete, path<DocumentId>()) { state.deleteDocument(account(state), parameters["id"]?.toIntOrNull()) }

        answer(HttpMethod.Post, path<Invitation>()) { state.invitation(account(state), body()) }
        answer(HttpMethod.Put, path<Conversion>()) { account(state); state.conversion(body()) }

        answer(HttpMethod.Patch, path<Flag>()) { state.vote(account(state), body()) }
        answer(HttpMethod.Get, path<ChatHistory>()) { state.history(account(state)) }
        // ChatSocketClient opens /v1/chat on the chat host and sends {"message": text}; each reply goes back as a RemoteMessage.
        webSocket("/v1/chat") {
            val account = try {
                lock.withLock { call.account(state) }
            } catch (e: Refused) {
                return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, e.message!!))
            }
            for (frame in incoming) {
                val text = (frame as? Frame.Text)?.readText() ?: continue
                val message = runCatching { json.parseToJsonElement(text).jsonObject["message"]?.jsonPrimitive?.contentOrNull }
                    .getOrNull() ?: continue
                val reply = lock.withLock { state.chat(account, message) }
                send(Frame.Text(json.encodeToString(RemoteMessageSerializer, reply)))
            }
        }
    }
}

/** The route pattern of the app's resource class [T], e.g. /v1/survey/{surveyId}/summary. */
private inline fun <reified T> path() = ResourcesFormat().encodeToPathPattern(serializer<T>())

/** Answers [method] calls on [path] with [reply]; a refusal answers its status with {"error": text}, as the app reads it. */
private inline fun <reified R : Any> Route.answer(method: HttpMethod, path: String, crossinline reply: suspend ApplicationCall.() -> R) {
    route(path, method) {
        handle {
            try {
                call.respond(lock.withLock { call.reply() })
            } catch (e: Refused) {
                call.respond(e.status, buildJsonObject { put("error", e.message) })
            }
        }
    }
}

private fun ApplicationCall.account(state: Backend) = state.account(request.headers.getAll(HttpHeaders.Authorization).orEmpty())

private suspend fun ApplicationCall.body(): JsonObject {
    val text = receiveText()
    if (text.isBlank()) return JsonObject(emptyMap())
    return runCatching { json.parseToJsonElement(text).jsonObject }
        .getOrElse { throw Refused(HttpStatusCode.BadRequest, "The body is not a JSON object") }
}

/** The app's upload (RemoteDataSource.uploadHealthDocument): a form with the file and its document type. */
private suspend fun ApplicationCall.upload(state: Backend): RemoteHealthDocument {
    val account = account(state)
    var type: String? = null
    var name: String? = null
    var bytes = ByteArray(0)
    receiveMultipart().forEachPart { part ->
        when {
            part is PartData.FormItem && part.name == "type" -> type = part.value
            part is PartData.FileItem -> {
                name = part.originalFileName
                bytes = part.provider().toByteArray()
            }
        }
        part.dispose()
    }
    val fileName = name ?: throw Refused(HttpStatusCode.BadRequest, "No file")
    // The app sends every file as octet-stream: its name tells the type it is served back with.
    return state.upload(account, type, fileName, ContentType.defaultForFilePath(fileName).toString(), bytes)
}
