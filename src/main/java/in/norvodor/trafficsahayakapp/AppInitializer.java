/*
 * Lets BaseApplication inject an App through its component without knowing the component's
 * concrete type.
 */
package in.norvodor.trafficsahayakapp;

public interface AppInitializer {
    void initialize(App app);
}
