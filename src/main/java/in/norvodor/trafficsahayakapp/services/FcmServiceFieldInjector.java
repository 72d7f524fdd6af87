/*
 * Static setters that write a DeviceIdProvider and a UserRepository straight into an FcmService's
 * fields, one field per call, with no checks and no required call order.
 */
package in.norvodor.trafficsahayakapp.services;

import in.norvodor.trafficsahayakapp.data.network.repository.UserRepository;
import in.norvodor.trafficsahayakapp.common.DeviceIdProvider;

/**
 * Field Hilt injector for FcmService
 */
public final class FcmServiceFieldInjector {

    public static void setDeviceUtil(FcmService instance, DeviceIdProvider deviceUtil) {
        instance.deviceUtil = deviceUtil;
    }

    public static void setRepository(FcmService instance, UserRepository repository) {
        instance.repository = repository;
    }
}
