/*
 * Resume frame for a suspended MappingCollector emit. invokeSuspend keeps the result, flags the
 * label and calls emit again on the same collector.
 */
package app.paywall2;

import app.mapping2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SinkContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector upstream;

  public SinkContinuation(MappingCollector upstream, Continuation completion) {
    super(completion);
    this.upstream = upstream;
  }

  // Marks the call as resumed and re-enters emit.
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.upstream.emit(null, this);
  }
}
