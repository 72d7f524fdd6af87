/*
 * Lists the three destinations the splash check can route the user to.
 */
package `in`.norvodor.trafficsahayakapp.ui.splash

enum class NextScreen {
    LOGIN,
    MAIN,
    UPDATE
}
