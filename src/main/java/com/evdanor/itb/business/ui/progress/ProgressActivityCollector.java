/*
 * Applies flow values to the activity progress screen. Id 0 takes a Pair of (Boolean, User) and
 * switches the step display on or off. Any other id takes the activity list, fills the chart card,
 * and either shows the list or the empty layout. The adapter is read from the fragment on every
 * use and may still be null, so each write to it is guarded.
 */
package com.evdanor.itb.business.ui.progress;

import android.view.View;

import com.evdanor.itb.business.adapter.progress.ActivityAdapter;
import com.evdanor.itb.common.db.entities.User;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.FlowCollector;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class ProgressActivityCollector implements FlowCollector {
	public final int collectorId;
	public final ProgressActivityFragment fragment;
	public final CoroutineScope scope;

	public ProgressActivityCollector(CoroutineScope scope, ProgressActivityFragment fragment, int collectorId) {
		this.collectorId = collectorId;
		this.fragment = fragment;
		this.scope = scope;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		boolean fitbitConnected = true;
		switch (collectorId) {
			case 0: {
				Pair pair = (Pair) value;
				boolean isConnected = (Boolean) pair.component1();
				CharSequence fitbitToken = ((User) pair.component2()).fitbitToken;
				// without a token the user counts as connected only if the flag says so
				if ((fitbitToken == null || fitbitToken.length() == 0) && !isConnected) {
					fitbitConnected = false;
				}

				// The card and the adapter receive the same flag, so the chart and the rows stay
				// in step.
				this.fragment.getBinding().layoutActivity.setFitbitConnected(fitbitConnected);
				ActivityAdapter adapter = this.fragment.adapter;
				if (adapter != null) {
					adapter.showSteps = fitbitConnected;
					// The adapter's rows must be rebuilt after showSteps changes, so a full
					// notifyDataSetChanged follows.
					adapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			}
			default: {
				List list = (List) value;
				int type = this.fragment.getBinding().dateRangeLayout.getDateRangeType();

				// The card is filled before the null check, so it also receives a null or empty
				// list.
				this.fragment.getBinding().layoutActivity.setFilledData(list, type);
				if (list == null || list.isEmpty()) {
					this.fragment.getBinding().rvData.setVisibility(View.GONE);
					this.fragment.getBinding().layoutEmpty.setVisibility(View.VISIBLE);
				} else {
					this.fragment.getBinding().rvData.setVisibility(View.VISIBLE);
					this.fragment.getBinding().layoutEmpty.setVisibility(View.GONE);

					if (this.fragment.adapter != null) {
						this.fragment.adapter.timeRange = type;
					}

					DateTime startDate = this.fragment.getBinding().dateRangeLayout.getStartDate();
					DateTime endDate = this.fragment.getBinding().dateRangeLayout.getEndDate();
					if (this.fragment.adapter != null) {
						// The day count is inclusive. A start of Monday 00:00 and an end of Sunday
						// 23:59:59.999 give daysBetween 6, plus 1, which is 7.
						this.fragment.adapter.rangeDays = Days.daysBetween(startDate, endDate).getDays() + 1;
					}

					ActivityAdapter adapter = this.fragment.adapter;
					if (adapter != null) {
						adapter.items = list;
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}

				// The menu is rebuilt after every list emission, whether the list is empty or not.
				this.fragment.requireActivity().invalidateMenu();
				return Unit.INSTANCE;
			}
		}
	}
}
