/*
 * Carries home-screen menu and onboarding signals. MenuOffStartEvent keeps a raw menu position,
 * while MenuOffEndEvent resolves a position to a MenuEvent by index, so positions follow MenuEvent
 * declaration order.
 */
package com.evdanor.itb.common.eventbus;

import com.evdanor.itb.common.db.enums.OnboardingTask;

public class HomeEvents {
    public static class MenuOffStartEvent {
        public int position;

        public MenuOffStartEvent(int position) {
            this.position = position;
        }
    }

    public static class MenuOffEndEvent {
        public MenuEvent menuEvent;

        public MenuOffEndEvent(int position) {
            // Indexes by declaration order: 0 gives ACTIVITY and 3 gives SCAN. A position outside
            // 0 to 20 throws IndexOutOfBoundsException. The cast is needed because getEntries
            // returns a raw type.
            menuEvent = (MenuEvent) MenuEvent.getEntries().get(position);
        }

        public MenuOffEndEvent(MenuEvent menuEvent) {
            this.menuEvent = menuEvent;
        }
    }

    public static class MenuOnEvent {
    }

    public static class CompleteTaskEvent {
        public OnboardingTask checkTask;

        public CompleteTaskEvent(OnboardingTask checkTask) {
            this.checkTask = checkTask;
        }
    }
}
