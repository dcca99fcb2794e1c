/*
 * A Flow that maps another flow. Collecting it wraps the downstream collector in a
 * MappingCollector built with the view model and the disk cache, then collects the upstream into
 * that wrapper. Nothing runs until collect is called.
 */
package app.repository;

import De.Flow;
import Ee.MappingCollector;
import app.dispatch2.DiskCache;
import kotlin.coroutines.Continuation;
import De.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class CollectingFlow implements Flow {
    public final DiskCache cache;
    public final RaceViewModel viewModel;
    public final Flow upstream;

    public CollectingFlow(Flow upstream, RaceViewModel viewModel, DiskCache cache) {
        this.upstream = upstream;
        this.viewModel = viewModel;
        this.cache = cache;
    }
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object target = upstream.collect(new MappingCollector(collector, viewModel, cache, 1), continuation);
        // The suspension marker is passed back unchanged so that the caller suspends too; any
        // other return means upstream finished, and that is reported as Unit.
        return target == CoroutineSingletons.COROUTINE_SUSPENDED ? target : Unit.INSTANCE;
    }
}
