/*
 * Turns a string-keyed provider map into the class-keyed view-model provider map that a factory
 * looks up by class. byClass maps each entry's key through the companion's classes table and casts
 * its provider to Provider<ViewModel>. The table is fixed and is built once, together with the
 * companion object.
 */
package providers

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * The view-model component's providers under Hilt's lazy class keys (dagger's LazyClassKeyMap): the
 * keys are the view models' class names as R8 wrote them, [classes] names each key's class here.
 */
class ProviderMap(val map: Map<String, Provider<*>>, val kind: Int) {
    /**
     * getValue throws NoSuchElementException for a key that is missing from classes, so every key
     * in map needs an entry there. The cast is unchecked, so a provider of another type fails only
     * when its value is used as a ViewModel. If two keys name the same class, associate keeps only
     * the later provider.
     */
    @Suppress("UNCHECKED_CAST")
    fun byClass(): Map<Class<*>, Provider<ViewModel>> =
        map.entries.associate { (key, provider) -> classes.getValue(key) to (provider as Provider<ViewModel>) }

    /**
     * Lookups use the exact string, case and dots included. If a key were listed twice, mapOf
     * would keep the last pair.
     */
    companion object {
        /** R8's class names of the view models (DependencyContainer's keys, DependencyProvider's ids in order). */
        val classes: Map<String, Class<*>> = mapOf(
            "A7.c" to app.profile.ProfileViewModel::class.java,
            "Q6.g" to accountprofile.AccountProfileViewModel::class.java,
            "A7.d" to profile.ProfileDefaults::class.java,
            "S6.o" to app.chat.screen.ChatViewModel::class.java,
            "X6.c" to account.AccountSettings::class.java,
            "b7.a" to app.paywall2.StateHolderModel::class.java,
            "X6.g" to account.AccountPresenter::class.java,
            "A7.e" to app.profile.SettingsViewModel::class.java,
            "k7.c" to app.documents2.DocumentViewModel::class.java,
            "w7.f" to ui.observers.NotificationViewModel::class.java,
            "w7.l" to ui.observers.ReminderViewModel::class.java,
            "c7.h" to talmeren.TalmeRenInputViewModel::class.java,
            "A7.h" to app.profile.ProfileViewModel2::class.java,
            "A7.k" to app.profile.DisclaimerViewModel::class.java,
            "A7.n" to app.profile.ContinueState::class.java,
            "e7.k" to app.async.CreateUserViewModel::class.java,
            "g7.c" to healthprofile.HealthProfileLoader::class.java,
            "l7.L" to app.account2.AccountViewModel::class.java,
            "b7.h" to app.paywall2.PaywallViewModel::class.java,
            "q7.b" to app.account3.EmailViewModel::class.java,
            "q7.d" to app.account3.PhoneViewModel::class.java,
            "b7.n" to app.paywall2.ProductViewModel::class.java,
            "com.fenlerex.w" to com.fenlerex.w::class.java,
            "r7.c" to state.StateHolder::class.java,
            "k7.j" to app.documents2.DocumentListViewModel::class.java,
            "B7.c0" to app.checklist.ui.PlanDetailViewModel::class.java,
            "A7.q" to app.profile.NotificationsViewModel::class.java,
            "A7.t" to app.profile.RaceViewModel::class.java,
            "D7.F" to app.guide.ui.RecommendationViewModel::class.java,
            "F7.z0" to app.review.ReviewViewModel::class.java,
            "L7.i" to app.viewmodel.MainViewModel::class.java,
            "b7.o" to app.paywall2.DetailViewModel::class.java,
            "M7.g" to app.belbenia.BelbeNiaViewModel::class.java,
            "b7.v" to app.paywall2.SummaryViewModel::class.java,
            "k7.r" to app.documents2.InsightsViewModel::class.java,
            "N7.V" to survey2.SurveyViewModel::class.java,
            "P7.h" to app.conversion.ConversionViewModel::class.java,
            "A7.w" to app.profile.NavigationState::class.java,
        )
    }
}
