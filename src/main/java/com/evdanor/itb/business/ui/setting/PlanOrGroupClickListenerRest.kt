// PlanOrGroupClickListener's line that waits for a class not in the build (verbatim): kind 1's
// AppHolder.instance.onTaskCompleted(), which no file holds and no caller tells the work of. It moves back as its
// class builds. Not compiled (sources-out.txt).
// Import this adds: com.evdanor.itb.common.utils.AppHolder.

                AppHolder.instance.onTaskCompleted()
