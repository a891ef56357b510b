package com.quabetro.search.fooddetail

/**
 * What a voice-tracked item does with the food picked for it: add it, update the spoken item, or
 * replace it; its ordinal is the VoiceTrackingEvent action.
 */
enum class FoodDetailMode {
    ADD,
    UPDATE,
    REPLACE;

    companion object {
        @JvmStatic
        fun toVoiceAction(itemId: Int): FoodDetailMode = VoiceActionMapper.toVoiceAction(itemId)
    }
}
