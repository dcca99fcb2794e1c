/*
 * Converts each value passing through a flow into the form that downstream collectors expect,
 * using one conversion picked by an integer kind fixed at construction. Each emit casts the
 * incoming value to the type that kind expects. It then does one of four things: maps stored,
 * transfer or protobuf-style objects field by field into model objects, sorts a list with
 * ItemComparator, pulls a single field out of an OnboardingBundle, or unwraps a DataStore State.
 * The result goes to the wrapped collector. The mapper keeps no mutable state. Each emit forwards
 * at most one value, because kind 4 can return without emitting and kind 10 can throw. Any kind
 * outside 0 to 28 is handled the same way as kind 27.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.analytics

import app.plan.ActionDto
import app.plan.CategoryDto
import androidx.datastore.core.Final
import androidx.datastore.core.Data
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import app.account.AuthTokens
import app.account.Section2
import app.account.InsightGroup
import app.account.InviteLink
import app.account.ItemGroup
import app.account.OnboardingBundle
import app.account.RiskCategory
import app.account.Section
import app.account.SubscriptionList
import deeplink.model.LinkResponse
import network.remote.Item
import app.model.RiskItem
import app.flags.LocalUser
import app.flags.OnboardingDetails
import app.flow.ops.LocalRecommendation
import app.mapping2.LocalSurveyResults
import app.model.ActionItem
import app.model.Category
import app.model.OnboardingCheckpoint
import app.model.Preferences
import app.model.Question
import app.model.Recommendation
import app.model.Response
import app.model.Subcategory
import app.model.Subscription
import app.model.SteplerData
import app.model.SurveyResults
import app.model.User
import app.socket.RemoteMessage
import app.survey2.QuestionWithResponses
import health.LocalHealthDocument
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps exactly one downstream collector, and kind decides which branch every emit takes. The
 * caller must pair a kind with an upstream that emits the matching type, or the cast throws
 * ClassCastException. Casts to generic List types are unchecked at runtime, so a wrong element
 * type only fails when the mapping first reads an element.
 */
internal class ResponseMapper(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Conversion runs synchronously in the collecting coroutine before the suspending
     * downstream.emit. Any exception from a cast or constructor propagates to the collector,
     * except the IllegalArgumentException caught in kinds 20 and 23.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 rebuilds each CategoryDto as a Category, including its nested actions, and
            // keeps list order. An empty list is forwarded as an empty list.
            0 -> {
                val categories = value as List<CategoryDto>
                downstream.emit(
                    categories.map { item ->
                        Category(
                            actions = item.actions.map { action ->
                                ActionItem(
                                    yearsCompensation = action.yearsCompensation,
                                    id = action.id,
                                    description = action.description,
                                    actionName = action.actionName,
                                    subcategoryName = action.subcategoryName,
                                    completedAt = action.completedAt,
                                    completed = action.completed,
                                    experimental = action.experimental,
                                    added = action.added
                                )
                            },
                            hasCompleted = item.hasCompleted,
                            id = item.id,
                            imageId = item.imageId,
                            name = item.name,
                            sortOrder = item.sortOrder,
                            completedLabel = item.completedLabel,
                        )
                    }
                )
            }
            // Kind 1 sorts with ItemComparator(0). sortedWith returns a new list and is stable, so
            // elements the comparator treats as equal keep their upstream order.
            1 -> {
                val categories = value as List<Any?>
                downstream.emit(categories.sortedWith(ItemComparator(0)))
            }
            // Kind 2 forwards the result of RemoteMessage.toMessage unchanged.
            2 -> downstream.emit((value as RemoteMessage).toMessage())
            // Kind 3 flattens each QuestionWithResponses into one Question. It copies the
            // question's fields and converts its responses.
            3 -> {
                val items = value as List<QuestionWithResponses>
                val result = items.map { item ->
                    val question = item.question
                    // Responses are mapped to Response objects before sorting, so
                    // ItemComparator(7) compares Response instances rather than the raw response
                    // rows.
                    Question(
                        categoryId = question.categoryId,
                        categoryName = question.categoryName,
                        id = question.id,
                        imageTag = question.imageTag,
                        impactScore = question.impactScore,
                        infoIcon = question.infoIcon,
                        infoText = question.infoText,
                        responses = item.responses.map { response -> Response(response.id, response.text, response.percentageSelected) }
                            .sortedWith(ItemComparator(7)),
                        sortOrder = question.sortOrder,
                        sourceLabel = question.sourceLabel,
                        sourceUrl = question.sourceUrl,
                        surveyId = question.surveyId,
                        text = question.text,
                        validationText = question.validationText,
                    )
                }
                downstream.emit(result)
            }
            // Kind 4 accepts a nullable LocalSurveyResults.
            4 -> {
                // A null input returns early, so nothing reaches downstream for that upstream
                // value. No null SurveyResults is ever emitted.
                val results = value as LocalSurveyResults?
                if (results == null) return
                downstream.emit(
                    SurveyResults(
                        age = results.age,
                        biologicalAge = results.biologicalAge,
                        deathDateCurrent = results.deathDateCurrent,
                        deathDateMax = results.deathDateMax,
                        gender = results.gender,
                        healthScore = results.healthScore,
                        id = results.id,
                        percentile = results.percentile,
                        race = results.race,
                        status = results.status,
                        userId = results.userId,
                        yearsRemainingCurrent = results.yearsRemainingCurrent,
                        yearsRemainingDefault = results.yearsRemainingDefault,
                        yearsRemainingMax = results.yearsRemainingMax,
                        yearsRemainingMin = results.yearsRemainingMin
                    )
                )
            }
            // Kind 5 maps each LocalRecommendation and its subcategories one to one, preserving
            // the order of both lists.
            5 -> {
                downstream.emit(
                    (value as List<LocalRecommendation>).map {
                        Recommendation(
                            id = it.id,
                            name = it.name,
                            subcategories = it.subcategories.map { subcategory ->
                                Subcategory(
                                    id = subcategory.id,
                                    promptId = subcategory.promptId,
                                    sortOrder = subcategory.sortOrder,
                                    itemName = subcategory.itemName
                                )
                            },
                            years = it.years
                        )
                    }
                )
            }
            // Kind 6 forwards only the selected plan category name from Preferences, whatever its
            // value.
            6 -> { downstream.emit((value as Preferences).longevityPlanCategoryNameSelected) }
            // Kind 7 is a stable sort with ItemComparator(4), returning a new list.
            7 -> downstream.emit((value as List<Any?>).sortedWith(ItemComparator(4)))
            // Kind 8 builds a User from a LocalUser. The cast in the first argument smart-casts
            // value for every later argument, so if arguments are reordered that cast must stay on
            // the first use of value.
            8 -> {
                downstream.emit(
                    User(
                        age = (value as LocalUser).age,
                        createdAt = value.createdAt,
                        email = value.email,
                        emailVerified = value.emailVerified,
                        externalId = value.externalId,
                        gender = value.gender,
                        id = value.id,
                        lastVerificationType = value.lastVerificationType,
                        latestVersion = value.latestVersion,
                        phone = value.phone,
                        phoneVerified = value.phoneVerified,
                        productId = value.productId,
                        race = value.race,
                        status = value.status,
                        tzOffset = value.tzOffset,
                        updatedAt = value.updatedAt,
                        userType = value.userType,
                        uuid = value.uuid,
                        allowedCategories = value.allowedCategories,
                        subscription = value.subscription.let { sub -> Subscription(sub.productId, sub.active, sub.periodType, sub.lastPaywallAt, sub.showPaywall, sub.unsubscribedAt) },
                        firstName = value.firstName,
                        reviewPrompt = value.reviewPrompt,
                    )
                )
            }
            // Kind 9 builds Preferences from OnboardingDetails. The checkpoint name is matched
            // case-sensitively against the enum entry names, and anything unmatched, including
            // null, falls back to Credentials. For example, a stored name that equals an entry's
            // name yields that entry, while a misspelled name yields Credentials.
            9 -> {
                val preferences = value as OnboardingDetails
                downstream.emit(
                    Preferences(
                        questionAnsweredIds = preferences.questionAnsweredIds,
                        lastQuestionIdLeftWith = preferences.lastQuestionIdLeftWith,
                        onboardingCheckpoint = OnboardingCheckpoint.entries.find { checkpoint -> checkpoint.name == preferences.onboardingCheckpointName }
                            ?: OnboardingCheckpoint.Credentials,
                        userLogged = preferences.userLogged,
                        longevityPlanCategoryNameSelected = preferences.longevityPlanCategoryNameSelected,
                        steplerData = preferences.addressDetails.let { address ->
                            SteplerData(
                                language = address.language,
                                userId = address.userId,
                                partnerAppCampaignId = address.partnerAppCampaignId
                            )
                        },
                        talmeRenSkipped = preferences.talmeRenSkipped,
                        talmeRenUri = preferences.talmeRenUri,
                    )
                )
            }
            // Kind 10 unwraps a DataStore State of nullable Preferences. A Data state holding null
            // is forwarded as null, unlike kind 4, which drops nulls.
            10 -> {
                // Only the Data state carries data to forward; ReadException rethrows the error it
                // holds, and Final or UnInitialized reaching this point means the store's own state
                // machine broke, so the flow is failed rather than silently skipped.
                when (val state = value as androidx.datastore.core.State<Preferences?>) {
                    is ReadException -> throw state.readException
                    is Final, is UnInitialized -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                    is Data -> downstream.emit(state.value)
                }
            }
            // Kind 11 forwards just the access token string from AuthTokens.
            11 -> downstream.emit((value as AuthTokens).accessToken)
            // Kind 12 forwards just the refresh token string from AuthTokens.
            12 -> downstream.emit((value as AuthTokens).refreshToken)
            // Kinds 13, 15, 17, 19, 22, 24 and 27 only project one field of an OnboardingBundle
            // and do no conversion.
            13 -> downstream.emit((value as OnboardingBundle).evaluationByItemsList)
            // Kind 14 maps each RiskCategory to a RiskItem. A null categoryName, id or riskTag
            // becomes an empty string, while yearsPotential is copied as is.
            14 -> {
                downstream.emit(
                    (value as List<RiskCategory>).map {
                        RiskItem(
                            categoryName = it.categoryName.orEmpty(),
                            id = it.id.orEmpty(),
                            riskTag = it.riskTag.orEmpty(),
                            yearsPotential = it.yearsPotential
                        )
                    }
                )
            }
            // Kind 15 projects the category evaluations from the bundle.
            15 -> downstream.emit((value as OnboardingBundle).evaluationByCategoriesList)
            // Kind 16 maps each ItemGroup to a network.remote.Category, keeping group and item
            // order.
            16 -> {
                downstream.emit(
                    (value as List<ItemGroup>).map {
                        // The title and image link default to empty strings; item fields are copied
                        // without defaults.
                        network.remote.Category(
                            id = it.id,
                            title = it.title.orEmpty(),
                            items = it.items.map { item ->
                                Item(
                                    id = item.id,
                                    description = item.description,
                                    itemName = item.itemName,
                                    riskTag = item.riskTag
                                )
                            },
                            sortOrder = it.sortOrder,
                            imageLink = it.imageLink.orEmpty()
                        )
                    }
                )
            }
            // Kind 17 projects the health documents grouped by category.
            17 -> downstream.emit((value as OnboardingBundle).healthDocumentsByCategoriesList)
            // Kind 18 maps each Section2 to a health.Category. A null name or type becomes an
            // empty string, and every document field is copied through LocalHealthDocument
            // unchanged.
            18 -> {
                val docCategories = value as List<Section2>
                downstream.emit(
                    docCategories.map { category ->
                        health.Category(
                            id = category.id,
                            name = category.name.orEmpty(),
                            sortOrder = category.sortOrder,
                            type = category.type.orEmpty(),
                            documents = category.documents.map { document ->
                                LocalHealthDocument(
                                    id = document.id,
                                    comments = document.comments,
                                    name = document.name,
                                    size = document.size,
                                    tags = document.tags,
                                    type = document.type
                                )
                            }
                        )
                    }
                )
            }
            // Kind 19 projects the health insights grouped by category.
            19 -> downstream.emit((value as OnboardingBundle).healthInsightsByCategoriesList)
            // Kind 20 drops every InsightGroup that the app.insights.Category constructor rejects.
            // For example, if three groups arrive and only the second is rejected, a two-element
            // list is emitted in the original order.
            20 -> {
                val insightDtos = value as List<InsightGroup>
                downstream.emit(
                    insightDtos.mapNotNull {
                        // Only IllegalArgumentException is swallowed here. Any other exception
                        // from the constructor still fails the flow.
                        try {
                            app.insights.Category(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                )
            }
            21 -> downstream.emit((value as List<Any?>).sortedWith(ItemComparator(9)))
            // Kind 22 projects the invitation response from the bundle.
            22 -> downstream.emit((value as OnboardingBundle).invitationResponse)
            // Kind 23 emits null when LinkResponse rejects the InviteLink with
            // IllegalArgumentException, so downstream must accept null. This differs from kind 20,
            // where a rejected element is simply left out.
            23 -> {
                downstream.emit(
                    try {
                        LinkResponse(value as InviteLink)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                )
            }
            // Kind 24 projects the longevity plan categories from the bundle.
            24 -> downstream.emit((value as OnboardingBundle).longevityPlanByCategoriesList)
            // Kind 25 turns stored Section objects into CategoryDto, the same type kind 0
            // consumes. A null name, description, subcategory name, image id or completed label
            // becomes an empty string.
            25 -> {
                val categories = value as List<Section>
                downstream.emit(
                    categories.map { category ->
                        CategoryDto(
                            actions = category.actions.map { action ->
                                ActionDto(
                                    yearsCompensation = action.yearsCompensation,
                                    id = action.id,
                                    actionName = action.name.orEmpty(),
                                    description = action.description.orEmpty(),
                                    subcategoryName = action.subcategoryName.orEmpty(),
                                    completedAt = action.completedAt.orEmpty().takeIf(String::isNotEmpty),
                                    added = action.isAdded,
                                    completed = action.isCompleted,
                                    experimental = action.isExperimental
                                )
                            },
                            hasCompleted = category.isHasCompleted,
                            id = category.id,
                            imageId = category.imageId.orEmpty(),
                            name = category.name.orEmpty(),
                            sortOrder = category.sortOrder,
                            completedLabel = category.completedLabel.orEmpty()
                        )
                    }
                )
            }
            // Kind 26 is a stable sort with ItemComparator(11), returning a new list.
            26 -> {
                val prompts = value as List<Any?>
                downstream.emit(prompts.sortedWith(ItemComparator(11)))
            }
            // Kind 27 projects survey results from the bundle, which is also what any unlisted
            // kind does.
            27 -> downstream.emit((value as OnboardingBundle).surveyResults)
            // Kind 28 treats any SubscriptionList equal to its default instance as no data and
            // emits null. Only other values are copied into LocalSurveyResults. Fed into kind 4,
            // that null would then be dropped without any emission.
            28 -> {
                val status = value as SubscriptionList
                downstream.emit(
                    if (status == SubscriptionList.getDefaultInstance()) null
                    else LocalSurveyResults(
                        age = status.age,
                        biologicalAge = status.biologicalAge,
                        deathDateCurrent = status.deathDateCurrent,
                        deathDateMax = status.deathDateMax,
                        gender = status.gender,
                        healthScore = status.healthScore,
                        id = status.id,
                        percentile = status.percentile,
                        race = status.race,
                        status = status.status,
                        userId = status.userId,
                        yearsRemainingCurrent = status.yearsRemainingCurrent,
                        yearsRemainingDefault = status.yearsRemainingDefault,
                        yearsRemainingMax = status.yearsRemainingMax,
                        yearsRemainingMin = status.yearsRemainingMin
                    )
                )
            }
            else -> downstream.emit((value as OnboardingBundle).surveyResults)
        }
    }

}
