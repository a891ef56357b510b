// OnboardingMessageHandler parts whose classes are not in the build: the transcoder kind 2 (its constructor and
// branch: com.google.firebase.messaging.TranscoderJobController, with onFinished, onError, onProgress, dialog and
// compressor, stands nowhere, and the built VideoCompressor has no onCompressionFinished) and the else branch, kind 1
// (a copy of the served Facebook SDK's own PlatformServiceClient handler, whose replyMessage, callback and context are
// private or protected there). Each moves back into OnboardingMessageHandler.kt when its classes build. Not compiled
// (sources-out.txt).

    constructor(looper: Looper, controller: TranscoderJobController) : super(looper) {
        this.kind = 2
        this.target = controller
    }

            2 -> {
                val argList = message.obj as List<*>?
                val data = message.data
                // Every transcoder message must carry "jobId". A message without it throws instead
                // of being dropped.
                val jobId = data.getString("jobId")
                    ?: throw IllegalArgumentException("Handler message doesn't contain an id!")
                // What codes: 0 shows the progress dialog reset to 0, 1 finished, 2 error, 3
                // progress, 4 canceled. Any other code is ignored.
                when (message.what) {
                    1 -> {
                        (target as TranscoderJobController).onFinished(jobId)
                    }

                    2 -> {
                        (target as TranscoderJobController).onError(
                            jobId,
                            data.getSerializable("throwable") as Throwable?
                        )
                    }

                    3 -> {
                        (target as TranscoderJobController).onProgress(
                            jobId,
                            data.getFloat("progress")
                        )
                    }

                    0 -> {
                        val tag = (target as TranscoderJobController).dialog as ProcessingProgressDialog?
                        if (tag != null) {
                            tag.setProgress(0)
                            tag.show()
                        }
                    }

                    4 -> {
                        ((target as TranscoderJobController).compressor as VideoCompressor).onCompressionFinished(
                            false,
                            "Transcoder canceled.",
                            (target as TranscoderJobController).dialog as ProcessingProgressDialog?,
                        )
                    }
                }
            }

            else -> {
                // Nothing runs while FensaTixHandler flags this object. Any throwable from the
                // block goes to it rather than up the looper.
                if (!FensaTixHandler.isObjectCrashing(this)) {
                    try {
                        val serviceConnection = this.target as PlatformServiceClient
                        // Only the reply message is acted on. Any other what is ignored and leaves
                        // the service bound.
                        if (message.what == serviceConnection.replyMessage) {
                            val data = message.data
                            // When a reply carries an error type, the callback gets null instead
                            // of the bundle.
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                                serviceConnection.callback(null)
                            } else {
                                serviceConnection.callback(data)
                            }
                            // Unbinding happens once per reply. An IllegalArgumentException here,
                            // such as from an already-unbound connection, is swallowed.
                            try {
                                serviceConnection.context.unbindService(serviceConnection)
                            } catch (e: IllegalArgumentException) {
                            }
                        }
                    } catch (throwable: Throwable) {
                        FensaTixHandler.handleThrowable(this, throwable)
                    }
                }
            }
