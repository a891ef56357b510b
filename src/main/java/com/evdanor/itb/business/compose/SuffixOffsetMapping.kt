package com.evdanor.itb.business.compose

import androidx.compose.ui.text.input.OffsetMapping

class SuffixOffsetMapping(val offset: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset + this.offset
    /**
     * Positions inside the first offset characters map back to 0, so the result never goes
     * negative.
     */
    override fun transformedToOriginal(offset: Int): Int = if (offset < this.offset) 0 else offset - this.offset
}
