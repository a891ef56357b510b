/*
 * Holds the resume state for CommunityStateCollector.emit, with two saved slots, a result and a
 * state label.
 */
package com.evdanor.itb.business.ui.progress;

import com.evdanor.itb.business.ui.community.CommunityStateCollector;

public final class ProgressFoodEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	Object L$0;
	Object L$1;
	int label;
	Object result;
	final CommunityStateCollector collector;

	public ProgressFoodEmitContinuation(CommunityStateCollector collector, kotlin.coroutines.Continuation continuation) {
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
