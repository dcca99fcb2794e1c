package callbacks

/** A one-argument callback of the nav graph (NavHostBuilder's k 1 takes a destinations.NextScreen). */
typealias Function1 = (Any) -> Any

/** An argument-less callback of the nav graph (NavigateAction, CampaignTriggerAction, GatedHomeNavigator). */
typealias Callback2 = () -> Unit
