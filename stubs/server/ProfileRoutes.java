/*
 * Stand-in backend (see BackendServer): the driver's profile, settings and registration (jobs 39–45).
 */
package server;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
    }
}
