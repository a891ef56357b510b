/*
 * Sends each value from a flow to one card of the home progress screen. The value's type and the
 * target card depend on collectorId, which is fixed at construction.
 */
package com.evdanor.itb.business.ui.progress;

import com.evdanor.itb.business.viewmodel.WeightProgress;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class HomeProgressCollector implements FlowCollector {
	public final int collectorId;
	public final HomeProgressFragment fragment;
	public final kotlinx.coroutines.CoroutineScope scope;

	public HomeProgressCollector(kotlinx.coroutines.CoroutineScope scope, HomeProgressFragment fragment, int collectorId) {
		this.collectorId = collectorId;
		this.fragment = fragment;
		this.scope = scope;
	}

	@Override
	public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
		// Id 0 expects a Pair of (List, WeightProgress) for the weight card's origin data. Ids 1,
		// 2 and any other id expect a List and fill the weight, activity or food card. Each reads
		// the date range type from dateRangeLayout when the value arrives, so the card uses the
		// range shown at that moment. Every case returns Unit.INSTANCE without suspending.
		switch (collectorId) {
			case 0: {
				Pair pair = (Pair) value;
				List list = (List) pair.component1();
				WeightProgress weightProgress = (WeightProgress) pair.component2();
				this.fragment.getBinding().layoutWeight.setOriginData(list, weightProgress);
				return Unit.INSTANCE;
			}
			case 1: {
				List list = (List) value;
				this.fragment.getBinding().layoutWeight.setFilledData(list, this.fragment.getBinding().dateRangeLayout.getDateRangeType());
				return Unit.INSTANCE;
			}
			case 2: {
				List list = (List) value;
				this.fragment.getBinding().layoutActivity.setFilledData(list, this.fragment.getBinding().dateRangeLayout.getDateRangeType());
				return Unit.INSTANCE;
			}
			default: {
				List list = (List) value;
				this.fragment.getBinding().layoutFood.setFilledData(list, this.fragment.getBinding().dateRangeLayout.getDateRangeType());
				return Unit.INSTANCE;
			}
		}
	}
}
