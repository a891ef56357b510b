/*
 * Holds the Health Connect UI state as state flows: whether the SDK can be used and whether all
 * required permissions are granted. refreshStatus maps the SDK status to an availability value. It
 * then clears the permission flag, or queries the repository in a coroutine when the SDK is
 * installed. onPermissionResult updates the flag from the set that the request contract returns.
 */
package com.selrovan.health

import androidx.activity.result.contract.ActivityResultContract
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class HealthConnectViewModel(
    healthRepository: HealthConnectRepository
) : ViewModel() {
    val repository = healthRepository
    val hasAllPermissions = MutableStateFlow(false)
    /**
     * The contract takes the permissions to request and yields the subset the user granted.
     */
    val permissionRequestContract: ActivityResultContract<Set<String>, Set<String>> = PermissionController.createRequestPermissionResultContract()
    /**
     * Stays NOT_SUPPORTED until refreshStatus runs.
     */
    val availability = MutableStateFlow(HealthConnectAvailability.NOT_SUPPORTED)

    fun refreshStatus() {
        val ava = when {
            repository.isSdkAvailable() -> {
                HealthConnectAvailability.INSTALLED
            }
            // Any status other than unavailable, such as one needing a provider update, maps to
            // NOT_INSTALLED.
            HealthConnectClient.getSdkStatus(repository.context) != HealthConnectClient.SDK_UNAVAILABLE -> {
                HealthConnectAvailability.NOT_INSTALLED
            }
            else -> {
                HealthConnectAvailability.NOT_SUPPORTED
            }
        }
        availability.value = ava
        if (ava != HealthConnectAvailability.INSTALLED) {
            hasAllPermissions.value = false
        } else {
            // Until this coroutine finishes, the flag keeps its previous value.
            viewModelScope.launch {
                hasAllPermissions.value = repository.hasAllPermissions()
            }
        }
    }

    /** The permissions the host granted from the request; all of the required ones connect. */
    fun onPermissionResult(granted: Set<String>) {
        hasAllPermissions.value = granted.containsAll(HealthConnectRepository.requiredPermissions)
    }
}
