package com.evdanor.itb.business.bean;

import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.enums.WeightUnit;

/**
 * A weigh-in as the progress screens show it, with the user's weight unit; flag marks a day that
 * the range filled in without a weigh-in of its own.
 */
public class ProgressCompat extends Progress {
	public WeightUnit weightUnit;
	public boolean flag;
	/** The change from the weigh-in before it (or from the start weight), in pounds. */
	public double changedWeightLbs;
	/** The user's start weight, and the loss from it to this weigh-in, in pounds. */
	public double startWeightLbs;
	public double totalLostLbs;
	/** The weight unit's label ("kg" or "lbs"). */
	public String unitStr;

	public static ProgressCompat create(Progress progress) {
		ProgressCompat item = new ProgressCompat();
		item.id = progress.id;
		item.trackerDate = progress.trackerDate;
		item.userId = progress.userId;
		item.weightLbs = progress.weightLbs;
		item.isSynced = progress.isSynced;
		item.isDeleted = progress.isDeleted;
		item.dateCreated = progress.dateCreated;
		item.hitMilestones = progress.hitMilestones;
		item.milestoneType = progress.milestoneType;
		return item;
	}

	public ProgressCompat copy() {
		ProgressCompat item = create(this);
		item.weightUnit = this.weightUnit;
		item.flag = this.flag;
		item.changedWeightLbs = this.changedWeightLbs;
		item.startWeightLbs = this.startWeightLbs;
		item.totalLostLbs = this.totalLostLbs;
		item.unitStr = this.unitStr;
		return item;
	}
}
