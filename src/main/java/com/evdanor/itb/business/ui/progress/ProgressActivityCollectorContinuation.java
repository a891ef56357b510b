package com.evdanor.itb.business.ui.progress;

/**
 * Holds the resume state for ProgressActivityCollector.emit: the result, a state label and one
 * saved slot.
 */
public final class ProgressActivityCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	Object L$0;
	int label;
	Object result;
	final ProgressActivityCollector collector;

	public ProgressActivityCollectorContinuation(ProgressActivityCollector collector, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The top bit of label is set before emit is called again with a null value and this
		// object as its continuation.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
