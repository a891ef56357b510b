package com.selrovan.health

/** Whether Health Connect can be used on this device, as HealthConnectViewModel.refreshStatus finds it. */
enum class HealthConnectAvailability {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED,
}
