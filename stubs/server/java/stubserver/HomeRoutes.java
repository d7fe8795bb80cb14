package stubserver;

/**
 * The home feed, knowledge, follows and the H5 detail pages (issue #5).
 */
class HomeRoutes {

    static void register(StubServer s) {
    }
}
