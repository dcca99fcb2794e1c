/*
 * Per-call resume state for a MappingCollector's emit: it keeps the resumed value and a label,
 * then hands itself back to emit when invokeSuspend runs.
 */
package app.flow.ops;

import app.mapping2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingCollector upstream;

  public EmitContinuation(MappingCollector upstream, Continuation completion) {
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
