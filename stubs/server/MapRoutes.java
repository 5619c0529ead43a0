/*
 * Stand-in backend (see BackendServer): heat maps, stations and empty cars, rights centre, service records (jobs 47–55).
 */
package server;

final class MapRoutes {

    private MapRoutes() {
    }

    static void register(BackendServer s) {
    }
}
