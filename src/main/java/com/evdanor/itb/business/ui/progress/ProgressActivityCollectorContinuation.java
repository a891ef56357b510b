package com.evdanor.itb.business.ui.progress;

/**
 * Holds the suspended state of an emit call on the activity flow collector.
 */
public final class ProgressActivityCollectorContinuation extends xf.c {
	Object L$0;
	int label;
	Object result;
	final ProgressActivityFlowCollector collector;

	public ProgressActivityCollectorContinuation(ProgressActivityFlowCollector collector, wf.a_2 continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Re-enters emit with a null value; the state to continue from lives in this object's
		// fields.
		return this.collector.emit(null, this);
	}
}
