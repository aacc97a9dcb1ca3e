/* Part of the backend stand-in (see BackendServer): the endpoints of one area of the app. */
package backend;

final class ReleaseRoutes {
    private ReleaseRoutes() {
    }

    static void register(BackendServer server) {
    }
}
