/*
 * Groups the message types that calendar pages post to each other on the event bus. Each message
 * holds values through getters and has no setters, so its contents are fixed at construction. Most
 * messages carry a type of TYPE_WEEK or TYPE_MONTH, so a subscriber can ignore messages meant for
 * the other calendar. A direction is a signed step: the month page adds it as months, and the week
 * page adds it as days.
 */
package com.evdanor.itb.widget.calendar.event;

import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

public class Event {
    /**
     * Subscribers compare getType() against these tags to handle only the week (1) or month (2)
     * calendar.
     */
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * Holds the first day of a week, a calendar type and a forward flag, all final.
     */
    public static class OnWeekChange {
        private final DateTime firstDayOfTheWeek;
        private final int type;
        private final boolean forward;


        public OnWeekChange(DateTime firstDayOfTheWeek, int type, boolean forward) {
            this.firstDayOfTheWeek = firstDayOfTheWeek;
            this.type = type;
            this.forward = forward;
        }

        public int getChangeType() {
            return type;
        }

        public DateTime getFirstDayOfTheWeek() {
            return firstDayOfTheWeek;
        }

        public boolean isForward() {
            return forward;
        }
    }

    /**
     * Bundles the same four values IDayDecorator.decorate takes (cell root, label, cell date,
     * selected date), plus the calendar type.
     */
    public static class OnDayDecorateEvent {
        private final View view;
        private final TextView dayTextView;
        private final DateTime dateTime;
        private DateTime selectedDateTime;
        private int type;

        public OnDayDecorateEvent(View view, TextView dayTextView, DateTime dateTime, DateTime selectedDateTime, int type) {
            this.view = view;
            this.dayTextView = dayTextView;
            this.dateTime = dateTime;
            this.selectedDateTime = selectedDateTime;
            this.type = type;
        }

        public DateTime getDateTime() {
            return dateTime;
        }

        public TextView getDayTextView() {
            return dayTextView;
        }

        public DateTime getSelectedDateTime() {
            return selectedDateTime;
        }

        public int getType() {
            return type;
        }

        public View getView() {
            return view;
        }
    }

    public static class SetSelectedDateEvent {
        private DateTime selectedDate;
        private int type;

        public SetSelectedDateEvent(DateTime selectedDate, int type) {
            this.selectedDate = selectedDate;
            this.type = type;
        }

        public DateTime getSelectedDate() {
            return selectedDate;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Asks for a page turn. The fragments post it with the same direction they just applied to the
     * selected date, for example -1 for one step back.
     */
    public static class SetCurrentPageEvent {
        private int direction;
        private int type;

        public SetCurrentPageEvent(int direction, int type) {
            this.direction = direction;
            this.type = type;
        }

        public int getDirection() {
            return direction;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Requests that the selected date move by direction steps. Only the visible fragment of the
     * matching type acts on it.
     */
    public static class UpdateSelectedDateEvent {
        private int direction;
        private int type;

        public UpdateSelectedDateEvent(int direction, int type) {
            this.direction = direction;
            this.type = type;
        }

        public int getDirection() {
            return direction;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Posted when a day cell is tapped, carrying the tapped date.
     */
    public static class OnDateClickEvent {
        private DateTime dateTime;
        private int type;

        public OnDateClickEvent(DateTime dateTime, int type) {
            this.dateTime = dateTime;
            this.type = type;
        }

        public DateTime getDateTime() {
            return dateTime;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Carries no data. Posting it makes every subscribed week page refresh its grid.
     */
    public static class OnUpdateUi {
    }
}
