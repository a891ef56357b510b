/*
 * Groups the message types that calendar components pass over the event bus. Each message carries
 * an int type, TYPE_WEEK or TYPE_MONTH, so subscribers can ignore messages meant for the other
 * calendar view. MonthFragment, for example, acts on an UpdateSelectedDateEvent only when its type
 * is TYPE_MONTH, and then posts a SetCurrentPageEvent with the same direction. The classes are
 * plain holders with getters and no behavior.
 */
package com.evdanor.itb.widget.calendarMonth.event;

import android.view.View;
import android.widget.TextView;

import org.joda.time.DateTime;

public class Event {
    public static final int TYPE_WEEK = 1;
    public static final int TYPE_MONTH = 2;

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
     * Carries no data; the class itself is the whole message.
     */
    public static class OnUpdateUi {
    }

    public static class OnWeekChange {
        private final DateTime firstDayOfTheWeek;
        private final int type;
        private final boolean forward;

        public OnWeekChange(DateTime firstDayOfTheWeek, int type, boolean forward) {
            this.firstDayOfTheWeek = firstDayOfTheWeek;
            this.type = type;
            this.forward = forward;
        }

        /**
         * Returns the type field under a different getter name than the other events use.
         */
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

    public static class OnDayDecorateEvent {
        private final View view;
        private final TextView dayTextView;
        private final DateTime dateTime;
        /**
         * Unlike the view and the date, these two fields are not final, though nothing here
         * changes them after construction.
         */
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

    public static class SetCurrentPageEvent {
        /**
         * MonthFragment fills this with the same value it received in an UpdateSelectedDateEvent.
         */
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

    public static class UpdateSelectedDateEvent {
        /**
         * MonthFragment adds this value as a month count to MonthPager.mSelectedDate, so 1 moves
         * the selection one month ahead and -1 moves it one month back.
         */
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


}
