/* Part of the backend stand-in (see BackendServer): the endpoints of one area of the app. */
package backend;

final class PayRoutes {
    private PayRoutes() {
    }

    static void register(BackendServer server) {
    }
}
