/*
 * Connects a destination plugin to Amplitude. setup builds a paused AnalyticsTracker, starts its
 * flush loop on the network dispatcher and its event loop on the storage dispatcher, then creates
 * the identify interceptor. process runs an event through the timeline's Before and Enrichment
 * plugins and hands the result to sendEvent. sendEvent queues the event on the pipeline. setup
 * must run before process or sendEvent, because amplitude and pipeline are lateinit.
 */
package analytics.plugin

import analytics.core.Amplitude
import analytics.intercept.InterceptorRunner
import analytics.queue.AnalyticsTracker
import analytics.queue.Plugin
import analytics.queue.PluginType
import app.dispatch2.StartupStep
import app.dispatch2.Timeline
import app.options.EventOptions
import app.options.IdentifyEvent
import app.options.RevenueEvent
import kotlinx.coroutines.launch

/**
 * Destination 类型的插件, 通过事件管道处理事件.
 */
class DestinationPlugin : Plugin {

    override val type: PluginType = PluginType.Destination
    private val enabled = true
    internal lateinit var identifyInterceptor: InterceptorRunner
    internal lateinit var pipeline: AnalyticsTracker
    lateinit var amplitude: Amplitude
    private val timeline = Timeline(12)

    override fun setup(amplitude: Amplitude) {
        // The timeline and this plugin keep the same Amplitude instance.
        timeline.amplitude = amplitude
        this.amplitude = amplitude
        val eventPipeline = AnalyticsTracker(amplitude)
        // The tracker is paused before either of its loops is launched.
        eventPipeline.paused = true
        pipeline = eventPipeline

        // Each loop runs in its own coroutine in the Amplitude scope, so setup returns without
        // waiting for either loop.
        amplitude.scope.launch(amplitude.networkIODispatcher) {
            eventPipeline.flushLoop()
        }
        amplitude.scope.launch(amplitude.storageIODispatcher) {
            eventPipeline.eventLoop()
        }

        identifyInterceptor = InterceptorRunner(
            storage = amplitude.identifyInterceptStorage,
            amplitude = amplitude,
            logger = amplitude.logger,
            configuration = amplitude.configuration,
            plugin = this,
        )

        timeline.add(StartupStep(1))
    }

    /**
     * Returns null for every raw event.
     */
    override fun enrich(rawEvent: EventOptions): EventOptions? = null

    /**
     * 发送事件. 先验证 EventOptions 的 title 或 subtitle 字段, 两者都缺失时丢弃事件.
     *
     * @param event EventOptions
     */
    fun sendEvent(event: EventOptions) {
        // An event is kept if either title or subtitle is set. It is logged and dropped only when
        // both are null.
        if (event.title == null && event.subtitle == null) {
            val message =
                "${event.eventType}Event is invalid for missing " +
                        "information like userId and deviceId. Dropping event: "
            amplitude.logger.log(message)
        } else {
            // The put runs in a new coroutine, so sendEvent returns before the event reaches the
            // pipeline.
            amplitude.scope.launch(amplitude.networkIODispatcher) {
                pipeline.put(event)
            }
        }
    }

    /**
     * 处理事件. 根据 Before 和 Enrichment 类型的 Plugin 插件处理事件.
     */
    fun process(event: EventOptions?) {
        if (!enabled) {
            return
        }
        val beforeResult = timeline.apply(PluginType.Before, event)
        val enrichmentResult = timeline.apply(PluginType.Enrichment, beforeResult)

        // When Enrichment yields null, nothing is sent.
        enrichmentResult?.let {
            when (it) {
                is IdentifyEvent -> sendEvent(it)
                is RevenueEvent  -> sendEvent(it)
                else             -> sendEvent(it)
            }
        }
    }
}
