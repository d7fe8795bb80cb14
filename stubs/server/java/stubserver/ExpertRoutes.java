package stubserver;

/**
 * Exhibitions, experts, person and company pages, private letters (issue #7).
 */
class ExpertRoutes {

    static void register(StubServer s) {
    }
}
