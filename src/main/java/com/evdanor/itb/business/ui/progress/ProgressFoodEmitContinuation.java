package com.evdanor.itb.business.ui.progress;

/**
 * Holds the suspended state of an emit call on the food emit collector, with two saved locals.
 */
public final class ProgressFoodEmitContinuation extends xf.c {
	Object L$0;
	Object L$1;
	int label;
	Object result;
	final ProgressFoodEmitCollector collector;

	public ProgressFoodEmitContinuation(ProgressFoodEmitCollector collector, wf.a_2 continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Re-enters emit with a null value; resumption state comes from this object.
		return this.collector.emit(null, this);
	}
}
