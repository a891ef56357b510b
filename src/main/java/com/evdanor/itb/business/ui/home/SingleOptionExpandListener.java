/*
 * Implements the expandable layout's expand listener with empty start and end callbacks, so an
 * expansion triggers no action from this listener.
 */
package com.evdanor.itb.business.ui.home;

import com.evdanor.itb.widget.SingleOptionExpandableLayout;

public final class SingleOptionExpandListener implements SingleOptionExpandableLayout.OnExpandListener {
    @Override
    public final void onExpandStart(SingleOptionExpandableLayout layout) {
    }

    @Override
    public final void onExpandEnd(SingleOptionExpandableLayout layout) {
    }
}
