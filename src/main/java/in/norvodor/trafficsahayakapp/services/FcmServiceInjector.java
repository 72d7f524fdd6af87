/*
 * HiltFcmService casts its Hilt component to this type to fill an FcmService's members.
 */
package in.norvodor.trafficsahayakapp.services;

public interface FcmServiceInjector {
    void injectService(FcmService fcmService);
}
