/*
 * Relays speech recognizer callbacks to a VoiceTrackingFragment. Partial results store the top
 * candidate and mark listening as having data. A final result either marks the session finished
 * and tracks a successful capture, or, as any error does, hides the listening view, shows the
 * not-caught hint and tracks a failed capture. Loudness updates drive the volume view, speech
 * start and end are only logged, and the other callbacks are ignored.
 */
package app.voice;

import android.os.Bundle;
import android.speech.RecognitionListener;

import app.analytics2.AnalyticsTracker2;
import app.logging.Logger2;

import com.evdanor.itb.business.databinding.VoiceTrackingBinding;
import com.evdanor.itb.business.ui.voice.VoiceTrackingFragment;
import com.google.common.base.Strings;

import java.util.List;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceTrackingFragment fragment;

    public VoiceRecognitionListener(VoiceTrackingFragment voiceTrackingFragment) {
        this.fragment = voiceTrackingFragment;
    }

    @Override // android.speech.RecognitionListener
    public final void onBeginningOfSpeech() {
        Logger2.withTag("VoiceTracking").debug("onBeginningOfSpeech() called");
    }

    @Override // android.speech.RecognitionListener
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override // android.speech.RecognitionListener
    public final void onEndOfSpeech() {
        Logger2.withTag("VoiceTracking").debug("onEndOfSpeech() called");
    }

    @Override // android.speech.RecognitionListener
    public final void onError(int error) {
        String str;
        // Codes 1 to 9 match the SpeechRecognizer ERROR_ constants; any other value, such as 11,
        // logs as Unknown error.
        switch (error) {
            case 1:
                str = "Network operation timed out";
                break;
            case 2:
                str = "Other network related errors";
                break;
            case 3:
                str = "Audio recording error";
                break;
            case 4:
                str = "Server sends error status";
                break;
            case 5:
                str = "Other client side errors";
                break;
            case 6:
                str = "No speech input";
                break;
            case 7:
                str = "No recognition result matched";
                break;
            case 8:
                str = "RecognitionService busy";
                break;
            case 9:
                str = "Insufficient permissions";
                break;
            default:
                str = "Unknown error";
                break;
        }
        Logger2.withTag("VoiceTracking").error("error = " + error + ", " + str);
        // Every error takes the same failure path as an empty final result: 8 is View.GONE, the
        // hint reports that the speech was not caught, and the capture is tracked with no text.
        VoiceTrackingFragment voiceTrackingFragment = this.fragment;
        ((VoiceTrackingBinding) voiceTrackingFragment.binding).listeningView.setVisibility(8);
        voiceTrackingFragment.updateHint(VoiceHint.DID_NOT_CATCH);
        AnalyticsTracker2.INSTANCE.trackVoiceInputCaptured(null, false);
    }

    @Override // android.speech.RecognitionListener
    public final void onEvent(int eventType, Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onPartialResults(Bundle partialResults) {
        // The bundle holds recognition candidates under the RESULTS_RECOGNITION key, and only the
        // first candidate is used.
        List<String> stringArrayList = partialResults.getStringArrayList("results_recognition");
        // A missing or empty list returns early, leaving the stored text and the state unchanged.
        if (stringArrayList == null || stringArrayList.size() <= 0) {
            return;
        }
        String recognizedText = stringArrayList.get(0);
        VoiceTrackingFragment voiceTrackingFragment = this.fragment;
        // The text is stored even when empty, replacing any earlier partial, but the state moves
        // to LISTENING_WITH_DATA only for non-empty text.
        voiceTrackingFragment.recognizedText = recognizedText;
        if (Strings.isNullOrEmpty(recognizedText)) {
            return;
        }
        voiceTrackingFragment.updateRecordingState(ListeningState.LISTENING_WITH_DATA);
    }

    @Override // android.speech.RecognitionListener
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override // android.speech.RecognitionListener
    public final void onResults(Bundle results) {
        List<String> stringArrayList = results.getStringArrayList("results_recognition");
        // A missing or empty list returns with no hint, state change or tracking, unlike an empty
        // first candidate.
        if (stringArrayList == null || stringArrayList.size() <= 0) {
            return;
        }
        String recognizedText = stringArrayList.get(0);
        VoiceTrackingFragment voiceTrackingFragment = this.fragment;
        voiceTrackingFragment.recognizedText = recognizedText;
        // Non-empty text finishes with data and is tracked as a success; the tracked text is read
        // back from the fragment field that was just set.
        if (!Strings.isNullOrEmpty(recognizedText)) {
            voiceTrackingFragment.updateRecordingState(ListeningState.FINISHED_WITH_DATA);
            AnalyticsTracker2.INSTANCE.trackVoiceInputCaptured(voiceTrackingFragment.recognizedText, true);
            return;
        }
        ((VoiceTrackingBinding) voiceTrackingFragment.binding).listeningView.setVisibility(8);
        // A null or empty candidate falls through to the same failure handling as onError.
        voiceTrackingFragment.updateHint(VoiceHint.DID_NOT_CATCH);
        AnalyticsTracker2.INSTANCE.trackVoiceInputCaptured(null, false);
    }

    @Override // android.speech.RecognitionListener
    public final void onRmsChanged(float rmsdB) {
        // The int cast drops the fraction toward zero, so 7.9 dB passes 7 and -2.5 dB passes -2.
        VoiceTrackingFragment voiceTrackingFragment = this.fragment;
        ((VoiceTrackingBinding) voiceTrackingFragment.binding).volumeView.setVolume((int) rmsdB);
    }
}
