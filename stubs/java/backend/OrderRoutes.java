/* Part of the backend stand-in (see BackendServer): the endpoints of one area of the app. */
package backend;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(BackendServer server) {
    }
}
