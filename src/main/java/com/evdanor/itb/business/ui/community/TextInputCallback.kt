package com.evdanor.itb.business.ui.community

/**
 * A one-value callback of the community screens' compiled lambdas: a form field's new text, a type
 * tab's flag or a privacy label's index (0 private, 1 public), handed on as it comes.
 */
interface TextInputCallback : (Any?) -> Unit
