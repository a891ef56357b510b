package com.evdanor.itb.business.compose

import androidx.compose.ui.text.input.OffsetMapping

class SuffixOffsetMapping(val offset: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = offset
    /**
     * offset is the original text's length: positions inside the appended suffix map back to its
     * end.
     */
    override fun transformedToOriginal(offset: Int): Int = minOf(offset, this.offset)
}
