// Stand-in for the AWS SDK's AmazonS3Client (aws-android-sdk-s3, not served by Maven Central): only
// handed to the TransferUtility stand-in, which keeps uploads on the device.
package com.amazonaws.services.s3;

import com.amazonaws.mobile.client.AWSMobileClient;

public class AmazonS3Client {
    public AmazonS3Client(AWSMobileClient credentialsProvider) {
    }
}
