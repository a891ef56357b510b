package com.evdanor.itb.business.bean;

import java.util.List;

/**
 * The weigh-ins of a progress range: as tracked with their milestones, filled to one a day, and
 * simplified to one a period for long ranges.
 */
public class DeluxeWeight {
	public List<ProgressCompat> withMilestones;
	public List<ProgressCompat> filled;
	public List<ProgressCompat> simplified;
}
