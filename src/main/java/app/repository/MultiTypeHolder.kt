package app.repository

import app.habit.SuggestedHabitRepository
import app.longevity.LongevityPlanRepository
import app.model.Category
import app.sync.SyncCoordinator
import app.sync2.SyncStore
import dispatch.SyncPlanSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import app.model.User as UserProfile
import com.fenlerex.core.entities.User

/**
 * One holder class serves many unrelated roles; kind selects the role and target holds the object
 * that role works on. Each method casts target to its own type, so a method called on a holder of
 * another kind throws ClassCastException.
 */
class MultiTypeHolder : SyncCoordinator {
    /** Kind 6 (the new user's sync role, as CreateUserViewModel's client holds it): the held service. */
    override val client: Any get() = target!!

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(observeSurveyResults: ObserveSurveyResults) {
        kind = 3
        target = observeSurveyResults
    }

    constructor(suggestedHabitRepository: SuggestedHabitRepository) {
        kind = 2
        target = suggestedHabitRepository
    }

    constructor(longevityPlanRepository: LongevityPlanRepository) {
        kind = 5
        target = longevityPlanRepository
    }

    /**
     * Kind 4 takes the first user from the user repository's flow. Any other kind hands off to a nested holder and
     * maps User.NotFoundException to a null profile.
     */
    suspend fun awaitResult(): Any? {
        when (kind) {
            4 -> return De.g0_2.m((target as UserActionService).userRepository.userFlow)
            else -> {
                return try {
                    (target as MultiTypeHolder).awaitResult() as UserProfile
                } catch (e: User.NotFoundException) {
                    null
                }
            }
        }
    }

    /** Kind 5 (the checklist's plan repository, the plan store): the stored category named [name], as it changes. */
    fun observePlan(name: String): Flow<Category> =
        SyncPlanSource(target as SyncStore, PageSource(null)).planCategories().mapNotNull { plans -> plans.firstOrNull { it.name == name } }
}
