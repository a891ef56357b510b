package com.evdanor.itb.business.ui.progress;

/**
 * Holds the suspended state of an emit call on the weight flow collector.
 */
public final class ProgressWeightCollectorContinuation extends xf.c {
	Object L$0;
	int label;
	Object result;
	final ProgressWeightFlowCollector collector;

	public ProgressWeightCollectorContinuation(ProgressWeightFlowCollector collector, wf.a_2 continuation) {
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
