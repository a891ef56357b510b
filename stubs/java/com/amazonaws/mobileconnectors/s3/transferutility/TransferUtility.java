// Stand-in for the AWS Mobile SDK's TransferUtility (aws-android-sdk-s3, not served by Maven Central):
// no AWS account is reached. upload() copies the file on a background thread into the app's files
// folder, s3-uploads/BUCKET/KEY, and reports progress, then COMPLETED (or FAILED) to the observer.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TransferUtility {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private final File root;

    private TransferUtility(Context context) {
        this.root = new File(context.getFilesDir(), "s3-uploads");
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        TransferObserver observer = new TransferObserver(IDS.incrementAndGet());
        File target = new File(new File(root, bucket), key);
        WORKER.execute(() -> copy(file, target, observer));
        return observer;
    }

    private static void copy(File source, File target, TransferObserver observer) {
        long total = source.length();
        long done = 0;
        observer.update(TransferState.IN_PROGRESS, 0, total, null);
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                }
            }
            observer.update(TransferState.COMPLETED, done, total, null);
        } catch (IOException e) {
            observer.update(TransferState.FAILED, done, total, e);
        }
    }

    public static class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder awsConfiguration(Object configuration) {
            return this;
        }

        public Builder s3Client(AmazonS3Client client) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context);
        }
    }
}
