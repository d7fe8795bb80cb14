package stubserver;

/**
 * The society pages and news (issue #9).
 */
class SocietyRoutes {

    static void register(StubServer s) {
    }
}
