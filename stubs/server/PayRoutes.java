/*
 * Stand-in backend (see BackendServer): collecting the fare and payments: collection types, Alipay binding (jobs 25, 26, 37, 62).
 */
package server;

final class PayRoutes {

    private PayRoutes() {
    }

    static void register(BackendServer s) {
    }
}
