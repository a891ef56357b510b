package com.evdanor.itb.business.ui.progress;

/**
 * Declares no methods; implementing it adds no obligations.
 */
public interface ProgressEventListener {
}
