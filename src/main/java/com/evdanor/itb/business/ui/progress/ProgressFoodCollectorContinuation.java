/*
 * Holds the resume state for FoodUserFlowCollector.emit: the result, a state label and one saved
 * slot.
 */
package com.evdanor.itb.business.ui.progress;

public final class ProgressFoodCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	Object L$0;
	int label;
	Object result;
	final FoodUserFlowCollector collector;

	public ProgressFoodCollectorContinuation(FoodUserFlowCollector collector, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The top bit of label is set. emit is then called again with a null value and this object
		// as its continuation, so the pending state lives here.
		this.label |= Integer.MIN_VALUE;
		return this.collector.emit(null, this);
	}
}
