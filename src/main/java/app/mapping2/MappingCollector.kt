/*
 * Converts each value arriving from an upstream flow into an app model and forwards it to one
 * downstream collector. Related upstream shapes share a branch family: account records become
 * local user, onboarding and recommendation models; remote category, risk, document and insight
 * lists become model types; two modes only sort; one turns a Compose size into an image-loader
 * size; one filters websocket frames; and the fallback handles deep-link responses. Only the
 * downstream collector and the mode are held, so nothing carries over between calls and each emit
 * finishes only after the downstream emit returns.
 */
package app.mapping2

import androidx.compose.ui.geometry.Size
import app.account.ActivityEntry
import app.account.OnboardingBundle
import app.account.RecommendationProto
import app.account.ScoreResult
import app.account.SubscriptionList
import app.account.UserPreferences
import app.account.UserProfile
import app.analytics.ItemComparator
import app.account2.items.CategoryItem
import health.Category as DocumentCategoryEntity
import app.insights.Category as InsightCategoryEntity
import app.insights.InsightType
import network.remote.Category as CategoryEntity
import app.account.RiskCategory as RiskEntity
import app.flags.AddressDetails
import app.flags.LocalUser
import app.flags.OnboardingDetails
import app.flags.ProductDetails
import app.flow.ops.LocalRecommendation
import app.longevity.CategoryUiModel
import app.model.Category
import app.model.DocumentCategory
import app.model.CalneTec
import app.model.ImageInvite
import app.model.InputType
import app.model.InsightCategory
import app.model.HealthDocument
import app.model.Item
import app.model.KeyNameId
import app.model.MultipleResponses
import app.model.QuestionIdentifier
import app.model.Response2
import app.model.RiskItem
import app.model.SingleResponse
import app.model.SuggestedHabit
import app.model.UnknownId
import coil.size.Dimension
import com.fenlerex.core.entities.User.NotFoundException
import deeplink.model.LinkResponse
import deeplink.model.LinkType
import io.ktor.websocket.Frame
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

// Maps each upstream value to the model selected by mode before passing it downstream.
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Dispatches on mode, which is fixed at construction, so one instance always applies the same
     * mapping. Each branch casts the value to its expected type, so an upstream value of another
     * type throws ClassCastException. Branch 12 can drop a value, and branch 18 drops values that
     * are not text frames; every other branch emits exactly one value per upstream value.
     */
    override suspend fun emit(value: Any?) {
        // Any mode outside 0 to 19, negative values included, falls to the else branch and is
        // treated as a deep-link response.
        when (mode) {
            // Forwards one field of the subscription list as it is, with no conversion.
            0 -> downstream.emit((value as SubscriptionList).summaryResultsList)
            // A cast to List<ScoreResult> checks only that the value is a List, so a wrong element
            // type fails later, inside map. An empty list emits an empty list.
            1 -> downstream.emit(
                (value as List<ScoreResult>).map { rec ->
                    LocalSummaryResult(id = rec.id, years = rec.years, category = rec.category)
                }
            )
            // Modes 2, 6, 8 and 10 each pick one field out of the same OnboardingBundle type and
            // forward it unchanged.
            2 -> downstream.emit((value as OnboardingBundle).recommendations)
            // The constructor reference builds one LocalRecommendation per proto and keeps the
            // list order.
            3 -> downstream.emit((value as List<RecommendationProto>).map(::LocalRecommendation))
            // Modes 4 and 16 differ only in the comparator argument. sortedWith returns a new
            // sorted list and keeps equal elements in their input order.
            4 -> downstream.emit((value as List<Any?>).sortedWith(ItemComparator(13)))
            // Mode 13 takes the same List<Category> input but wraps each element in CategoryItem.
            5 -> downstream.emit(
                (value as List<Category>).map { CategoryUiModel(it) }.toImmutableList()
            )
            6 -> downstream.emit((value as OnboardingBundle).belbeNia)
            // Copies four fields into each SuggestedHabit by position, so the argument order must
            // match the constructor.
            7 -> downstream.emit(
                (value as List<ActivityEntry>).map { SuggestedHabit(it.id, it.name, it.category, it.incrementalYears) }
            )
            8 -> downstream.emit((value as OnboardingBundle).user)
            9 -> {
                val user = value as UserProfile
                // A profile equal to the default instance, where every field is unset, counts as
                // no user, and NotFoundException leaves emit without emitting anything.
                if (user == UserProfile.getDefaultInstance()) throw NotFoundException()
                // Empty strings become null through takeIf, so an unset email gives null, not "".
                // age keeps only positive values: 0 gives null and 34 stays 34. externalId goes
                // the other way and becomes "" when null.
                downstream.emit(
                    LocalUser(
                        firstName = user.firstName,
                        email = user.email.takeIf { it.isNotEmpty() },
                        phone = user.phone.takeIf { it.isNotEmpty() },
                        age = user.age.takeIf { it > 0 },
                        phoneVerified = user.phoneVerified,
                        emailVerified = user.emailVerified,
                        productId = user.productId.takeIf { it.isNotEmpty() },
                        status = user.status.takeIf { it.isNotEmpty() },
                        id = user.id,
                        userType = user.userType,
                        externalId = user.externalId.orEmpty(),
                        race = user.race.takeIf { it.isNotEmpty() },
                        gender = user.gender.takeIf { it.isNotEmpty() },
                        tzOffset = user.tzOffset,
                        createdAt = user.createdAt,
                        updatedAt = user.updatedAt,
                        lastVerificationType = user.lastVerificationType,
                        subscription = user.subscription.run {
                            // run makes the subscription the receiver, so productId and the other
                            // names here read subscription fields. This productId is not turned
                            // into null when empty, unlike the user-level one.
                            ProductDetails(
                                productId = productId,
                                active = active,
                                periodType = periodType.takeIf { it.isNotEmpty() },
                                lastPaywallAt = lastPaywallAt.takeIf { it.isNotEmpty() },
                                showPaywall = showPaywall,
                                unsubscribedAt = unsubscribedAt.takeIf { it.isNotEmpty() }
                            )
                        },
                        reviewPrompt = user.reviewPrompt,
                        uuid = user.uuid,
                        allowedCategories = user.allowedCategoriesMap.keys,
                        latestVersion = user.latestVersion
                    ),
                )
            }
            10 -> downstream.emit((value as OnboardingBundle).userPreferences)
            11 -> {
                val pb = value as UserPreferences
                // Negative lastQuestionIdLeftWith values become 0: -1 gives 0 and 7 stays 7. A
                // null steplerData still yields an AddressDetails with three empty strings. An
                // empty talmeRenUri becomes null.
                downstream.emit(
                    OnboardingDetails(
                        questionAnsweredIds = pb.questionAnsweredIdsMap.keys,
                        lastQuestionIdLeftWith = pb.lastQuestionIdLeftWith.takeIf { it >= 0 } ?: 0,
                        onboardingCheckpointName = pb.onboardingCheckpointName,
                        userLogged = pb.userLogged,
                        longevityPlanCategoryNameSelected = pb.longevityPlanCategoryNameSelected.orEmpty(),
                        addressDetails = pb.steplerData.let { data ->
                            AddressDetails(
                                language = data?.language.orEmpty(),
                                userId = data?.userId.orEmpty(),
                                partnerAppCampaignId = data?.partnerAppCampaignId.orEmpty()
                            )
                        },
                        talmeRenSkipped = pb.talmeRenSkipped,
                        talmeRenUri = pb.talmeRenUri?.ifEmpty { null },
                    ),
                )
            }
            12 -> {
                // An unspecified size requests the original image size; sizes below half a pixel are skipped.
                val size = value as Size
                // Unspecified is checked first because its components are NaN, and NaN fails the
                // >= 0.5 test below, which would drop the value.
                val imageSize = if (size == Size.Unspecified) {
                    coil.size.Size.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // Each finite side is rounded half up, and an infinite side becomes Undefined.
                    // For example, 300.6 by infinity gives Pixels(301) and Undefined, and 0.5
                    // rounds to 1.
                    coil.size.Size(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                } else {
                    // Reached when either side is below 0.5, negative or NaN.
                    null
                }
                // Because null is not forwarded, a size change upstream can produce no downstream
                // value.
                if (imageSize != null) downstream.emit(imageSize)
            }
            13 -> downstream.emit(
                (value as List<Category>).map { CategoryItem(it) }.toImmutableList()
            )
            // One RiskItem per risk entity, with the fields passed by name.
            14 -> downstream.emit(
                (value as List<RiskEntity>).map {
                    RiskItem(riskTag = it.riskTag, yearsPotential = it.yearsPotential, categoryName = it.categoryName, id = it.id)
                },
            )
            15 -> downstream.emit(
                (value as List<CategoryEntity>).map {
                    // The remote id is turned into text with toString, and each nested item is
                    // mapped separately, so order is kept at both levels.
                    Category(
                        id = it.id.toString(),
                        sortOrder = it.sortOrder,
                        imageLink = it.imageLink,
                        title = it.title,
                        items = it.items.map { item ->
                            Item(id = item.id, description = item.description, itemName = item.itemName, riskTag = item.riskTag)
                        },
                    )
                },
            )
            16 -> downstream.emit((value as List<Any?>).sortedWith(ItemComparator(23)))
            17 -> downstream.emit(
                (value as List<DocumentCategoryEntity>).map {
                    // Each document category maps its documents into HealthDocument objects in
                    // their original order.
                    DocumentCategory(id = it.id, sortOrder = it.sortOrder, name = it.name, type = it.type, documents = it.documents.map { doc ->
                        HealthDocument(name = doc.name, type = doc.type, size = doc.size, comments = doc.comments, tags = doc.tags, id = doc.id)
                    })
                },
            )
            // Values that are not text frames are silently dropped rather than cast, so this mode
            // filters the stream instead of failing on other types.
            18 -> if (value is Frame.Text) downstream.emit(value)
            19 -> downstream.emit(
                (value as List<InsightCategoryEntity>).map {
                    // The source type is chosen in order: keyName first, then questionId, then
                    // UnknownId. An insight with both a keyName and a questionId therefore gets a
                    // KeyNameId.
                    InsightCategory(
                        name = it.name,
                        order = it.order,
                        insights = it.insights.map { insight ->
                            CalneTec(
                                sourceType = insight.keyName?.let { KeyNameId(insight.source, it) }
                                    ?: insight.questionId?.let { QuestionIdentifier(insight.source, it) }
                                    ?: UnknownId(insight.source),
                                name = insight.name,
                                order = insight.order,
                                value = insight.value,
                                responseType = when (insight.type) {
                                    // valueOf throws IllegalArgumentException when inputType does
                                    // not exactly match an InputType constant name, and that
                                    // failure ends the emit.
                                    InsightType.SINGLE_SELECTION -> SingleResponse(InputType.valueOf(insight.inputType))
                                    // Responses are mapped first and then sorted, so the
                                    // comparator sees Response2 objects, not source objects.
                                    InsightType.MULTI_SELECTION -> MultipleResponses(
                                        insight.responses.map { Response2(text = it.text, order = it.order, id = it.id) }.sortedWith(ItemComparator(10)),
                                    )
                                },
                            )
                        },
                    )
                },
            )
            else -> {
                // The nullable cast lets a null upstream value through, and the safe call then
                // emits null downstream.
                downstream.emit(
                    (value as LinkResponse?)?.run {
                        // The when is the result of run, so the emitted value is the model built
                        // for the link's type.
                        when (type) {
                            // Every argument reads from the LinkResponse receiver set up by run.
                            LinkType.SHARE_IMAGE -> ImageInvite(
                                channel = channel,
                                creationSource = creationSource,
                                id = id,
                                shareCard = shareCard,
                                inviteCode = inviteCode,
                                referringLink = referringLink,
                            )
                        }
                    },
                )
            }
        }
    }
}
