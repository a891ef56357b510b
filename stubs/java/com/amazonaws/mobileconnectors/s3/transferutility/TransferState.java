// Stand-in for the AWS Mobile SDK's TransferState (aws-android-sdk-s3, not served by Maven Central):
// the states the local TransferUtility stand-in reports.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED,
    WAITING_FOR_NETWORK
}
