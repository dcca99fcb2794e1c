/*
 * Inserts a MappingCollector between an upstream Flow and whatever collector asks for values, so
 * every upstream value passes through that wrapper before it reaches the caller. The int given at
 * construction only picks which mode number the wrapper is built with. Each collect call builds a
 * new wrapper and collects the source into it. The result follows the coroutine convention: a
 * suspended marker is passed back unchanged so the caller resumes later, and any other result is
 * reported as Unit.
 */
package app.flow.ops;

import app.mapping2.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class BufferedCollector implements Flow {
  /**
   * Read only in collect. Values 0 to 2 give modes 2 to 4, values 3 to 14 give modes 6 to 17, 15
   * gives 19, and any other value, negatives included, gives 20, so modes 5 and 18 are never
   * produced.
   */
  public final int stage;
  /**
   * Upstream flow, collected again on every collect call; nothing from an earlier collection is
   * kept here.
   */
  public final Flow source;

  public BufferedCollector(Flow source, int stage) {
    this.stage = stage;
    this.source = source;
  }

  // Each stage wraps the downstream collector with its own mapping mode.
  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    // Example: stage 3 builds MappingCollector(collector, 6), while stage 16 or stage -1 reaches
    // the default branch and uses mode 20.
    switch (this.stage) {
      case 0: {
        // A new wrapper per collect means two concurrent collections of this flow never share one
        // MappingCollector instance.
        MappingCollector mapping = new MappingCollector(collector, 2);
        Object result = this.source.collect(mapping, continuation);
        // A suspended result must go back as is so the continuation can resume later; any other
        // value means the source finished, and that value is replaced by Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 1: {
        MappingCollector mapping = new MappingCollector(collector, 3);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 2: {
        MappingCollector mapping = new MappingCollector(collector, 4);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 3: {
        MappingCollector mapping = new MappingCollector(collector, 6);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 4: {
        MappingCollector mapping = new MappingCollector(collector, 7);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 5: {
        MappingCollector mapping = new MappingCollector(collector, 8);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 6: {
        MappingCollector mapping = new MappingCollector(collector, 9);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 7: {
        MappingCollector mapping = new MappingCollector(collector, 10);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 8: {
        MappingCollector mapping = new MappingCollector(collector, 11);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 9: {
        MappingCollector mapping = new MappingCollector(collector, 12);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 10: {
        MappingCollector mapping = new MappingCollector(collector, 13);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 11: {
        MappingCollector mapping = new MappingCollector(collector, 14);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 12: {
        MappingCollector mapping = new MappingCollector(collector, 15);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 13: {
        MappingCollector mapping = new MappingCollector(collector, 16);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 14: {
        MappingCollector mapping = new MappingCollector(collector, 17);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      case 15: {
        MappingCollector mapping = new MappingCollector(collector, 19);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
      // Catch-all branch, so no stage value is rejected; every out-of-range stage shares mode 20.
      default: {
        MappingCollector mapping = new MappingCollector(collector, 20);
        Object result = this.source.collect(mapping, continuation);
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
      }
    }
  }
}
