/*
 * Groups four per-screen Configuration2 settings (chart, habits, home and post-survey), each
 * defaulting to a fresh Configuration2(), under a discriminator name.
 */
package belsarel

import kotlinx.serialization.Serializable

@Serializable(with = PaywallFlowResponseSerializer::class)
class PaywallFlowResponse(
	val chart: Configuration2 = DEFAULT_CHART,
	val habits: Configuration2 = DEFAULT_HABITS,
	val home: Configuration2 = DEFAULT_HOME,
	val postSurvey: Configuration2 = DEFAULT_POST_SURVEY,
	override val discriminatorName: String = DEFAULT_DISCRIMINATORNAME,
) : SerialNamed {

	/**
	 * The four DEFAULT_* screens are separate instances, but they compare equal through
	 * Configuration2.equals.
	 */
	companion object {

		 val DEFAULT_CHART = Configuration2()

		 val DEFAULT_HABITS = Configuration2()

		 val DEFAULT_HOME = Configuration2()

		 val DEFAULT_POST_SURVEY = Configuration2()

		 val DEFAULT_DISCRIMINATORNAME = "PaywallFlowResponse"
	}

	/**
	 * discriminatorName is left out of equality, hashCode and toString; only the four screens
	 * count.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PaywallFlowResponse) return false
		if (chart != other.chart) return false
		if (habits != other.habits) return false
		if (home != other.home) return false
		if (postSurvey != other.postSurvey) return false
		return true
	}

	override fun hashCode(): Int = (((chart.hashCode() * 31 + habits.hashCode()) * 31 + home.hashCode()) * 31 + postSurvey.hashCode())
 	override fun toString(): String = "PaywallFlowResponse(chart=$chart, habits=$habits, home=$home, postSurvey=$postSurvey)"
}
